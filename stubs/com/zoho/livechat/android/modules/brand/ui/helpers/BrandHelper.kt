// Stand-in for com.zoho.livechat.android.modules.brand.ui.helpers.BrandHelper (the chat SDK, not served here):
// the brand's chat and call settings, which the chat service sends. None is received here, so chats and calls
// read as offline and unavailable.
package com.zoho.livechat.android.modules.brand.ui.helpers

import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.utils.CommonUtil
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType

object BrandHelper {
    @get:JvmName("generalBrandErrorValue")
    val generalBrandError: SalesIQError? get() = SalesIQError.ChatDisabled

    @JvmStatic
    fun getGeneralBrandError() = generalBrandError

    @JvmStatic
    fun getChatAppStatus(acknowledgementKey: String?, departmentId: String?, isNewChat: Boolean) = AppStatus.Offline

    @JvmStatic
    fun getCallAppStatus(departmentId: String?) = AppStatus.CallOffline

    @JvmStatic
    fun isCallsEnabled() = false

    @JvmStatic
    fun isHomePageCallEnabled() = false

    @JvmStatic
    fun isPreChatFormApiEnabled(component: BrandComponent) = false

    /** The current status, and whether its synced form has questions for this kind of conversation. */
    @JvmStatic
    fun areFormFieldsAvailableForCurrentAppStatus(type: ConversationType, acknowledgementKey: String?, isTriggered: Boolean): Result<Pair<AppStatus, Boolean>> =
        runCatching {
            val status = if (type == ConversationType.Chat) getChatAppStatus(acknowledgementKey, null, false) else getCallAppStatus(null)
            status to (CommonUtil.getForm(status)?.messages?.isNotEmpty() == true)
        }
}
