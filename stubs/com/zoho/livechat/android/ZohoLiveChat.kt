// Stand-in for com.zoho.livechat.android.ZohoLiveChat (Zoho SalesIQ Mobilisten SDK, not served here).
// Checks the visitor id and registers nothing: no chat service is reachable. APIImpl holds the calls the
// in-tree chat code makes to start and open chats; each start fails, since no chat service can be reached.
package com.zoho.livechat.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.zoho.livechat.android.constants.ChatOpenSource
import com.zoho.livechat.android.constants.SalesIQConstants
import com.zoho.livechat.android.listeners.RegisterListener
import com.zoho.livechat.android.modules.jwt.data.AuthenticationRepository
import com.zoho.livechat.android.modules.notifications.ui.helpers.NotificationsHelper
import com.zoho.livechat.android.operation.SalesIQApplicationManager
import com.zoho.livechat.android.modules.jwt.domain.entities.SalesIQAuth
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.utils.LiveChatUtil

object ZohoLiveChat {

    const val INVALID_VISITOR_ID = 1

    @JvmStatic
    fun getApplicationManager(): SalesIQApplicationManager = SalesIQApplicationManager

    object Notification {
        @JvmStatic
        fun getBadgeCount(): Int = NotificationsHelper.getBadgeCount()
    }

    @JvmStatic
    fun registerVisitor(uniqueId: String?, listener: RegisterListener) {
        if (uniqueId.isNullOrBlank()) {
            listener.onFailure(INVALID_VISITOR_ID, "The visitor id is empty.")
            return
        }
        listener.onSuccess()
    }

    /**
     * Clears the registered visitor's data: the chats kept here and the visitor's sign-in. Nothing is
     * re-initialised, since no chat service is reachable; onComplete runs once cleared.
     */
    @JvmStatic
    fun clearDataForRegisterVisitor(
        application: Application?, shouldReInitialise: Boolean, shouldClearTokens: Boolean, salesIQAuth: SalesIQAuth?,
        initListener: Any?, onComplete: () -> Unit
    ) {
        LiveChatUtil.clearChats()
        if (shouldClearTokens) AuthenticationRepository.getInstance().clear()
        onComplete()
    }

    object APIImpl {
        private val unreachable = SalesIQError.DynamicError(SalesIQConstants.ERROR_PERFORMING_ACTION, "No chat service is reachable")

        @Volatile
        private var tempSession = false

        @JvmStatic
        fun createTempSession() {
            tempSession = true
        }

        @JvmStatic
        @JvmOverloads
        fun clearChat(conversationsOnly: Boolean = false, instanceUpdate: Boolean = true) {
            tempSession = false
            LiveChatUtil.log("Chat cleared (conversations only: $conversationsOnly, instance update: $instanceUpdate)")
        }

        suspend fun canStartNewChat(
            customChatId: String?, customActionName: String?, isWidgetInteraction: Boolean,
            includeTriggerValidation: Boolean, departmentId: String?
        ): SalesIQResult<Boolean> = SalesIQResult.failure(unreachable)

        suspend fun startChat(question: String?, customChatId: String?, departmentId: String?, source: ChatOpenSource): SalesIQResult<VisitorChat> =
            SalesIQResult.failure(unreachable)

        suspend fun startChatWithTrigger(customChatId: String?, customActionName: String?, departmentId: String?, source: ChatOpenSource): SalesIQResult<VisitorChat> =
            SalesIQResult.failure(unreachable)

        /** Opens the chat screen over the given activity, if there is one. */
        @JvmStatic
        fun open(activity: Activity?) {
            activity?.startActivity(Intent(activity, ChatActivity::class.java))
        }

        @JvmStatic
        fun showChatScreen(activity: Activity?, isNewChat: Boolean) = open(activity)
    }
}
