/*
 * Ends the chat timer and restarts the fragment's end-chat timer from reloaded data. If the
 * current chat has a positive timer end time, the draft text from the input box is sent first
 * through a PredictMessageStatus request.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.api.PredictMessageStatus
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.toIntOrZero
import com.zoho.salesiqembed.ktx.toLongOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OptionsItemSelectedAction(
    private val fragment: ChatFragment,
    private val chat: SalesIQChat,
) {
    suspend fun execute() {
        if (fragment.salesIQChat?.timerEndTime.toIntOrZero() > 0) {
            PredictMessageStatus(
                fragment.salesIQChat?.visitorid,
                fragment.chatViewHolder.msgEditText.text?.toString(),
                LiveChatUtil.getSID(),
                fragment.salesIQChat?.chid,
            ).request()
        }

        fragment.chatViewModel.endChatTimer(chat.chid)
        // The chat is reread on the IO dispatcher after endChatTimer, so the timer values passed
        // below come from the stored chat rather than the fragment's previous copy.
        fragment.salesIQChat =
            withContext(Dispatchers.IO) {
                LiveChatUtil.getChat(chat.chid)
            }
        fragment.handleEndChatStartTimer(
            fragment.salesIQChat?.timerStartTime.toLongOrZero(),
            fragment.salesIQChat?.timerEndTime.toIntOrZero(),
        )
    }
}
