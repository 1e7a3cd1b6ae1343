/*
 * Starts an audio/video call for a chat through ZSIQAVCallHelper and, on success, hands the
 * returned listener to initiateCallUseCase. Only a no-internet failure is shown to the user, as an
 * info message.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import android.app.Application
import android.content.Context
import com.zoho.livechat.android.R
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener

internal suspend fun ChatViewModel.startCall(chat: SalesIQChat, context: Context) {
    // Chats without a visitor id are skipped, since initiateCallUseCase is called with a non-null
    // visitorid.
    if (chat.visitorid == null) return

    val result = ZSIQAVCallHelper.initiateCallWithSalesIQRtcpSDK(context, chat, false)

    if (result.isSuccess()) {
        // The cast is to a nullable type, so a null data value reaches initiateCallUseCase as
        // null.
        val data = result.data as ZSIQAVStartCallListener?
        initiateCallUseCase(chat.visitorid!!, chat.attenderName, data)
    } else {
        val error = result.error!!
        // Other error kinds end here without any message.
        if (error == SalesIQError.NoInternet) {
            val message = context.getString(R.string.livechat_common_nointernet)
            ZSIQAVCallHelper.updateInfoMessage(message)
        }
    }
}
