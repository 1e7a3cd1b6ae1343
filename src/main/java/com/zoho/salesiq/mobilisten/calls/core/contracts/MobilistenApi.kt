/*
 * Declares what a calls feature offers: fetching, starting and ending call conversations, naming
 * and showing its UI parts, reporting the current call's state and id to listeners, switching
 * between full-screen and floating display, and giving a status bar view.
 */
package com.zoho.salesiq.mobilisten.calls.core.contracts

import android.view.ViewGroup
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.conversations.models.SalesIQConversation
import com.zoho.salesiq.core.modules.conversations.models.SalesIQConversationAttributes
import com.zoho.zsiqcore.av.model.enumTypes.CallAction
import com.zoho.zsiqcore.av.model.enumTypes.CallState

interface MobilistenApi {

    fun isEnabled(): Boolean

    /**
     * These suspend lookups and end return a nullable SalesIQResult, so callers must handle null
     * as well as the result itself.
     */
    suspend fun getList(): SalesIQResult<List<SalesIQConversation>>?
    suspend fun get(id: String) : SalesIQResult<SalesIQConversation>?
    fun start(id : String? = null, displayActiveCall: Boolean, conversationAttributes: SalesIQConversationAttributes? = null, completion: ((SalesIQResult<SalesIQConversation>) -> Unit)? = null)
    suspend fun end() : SalesIQResult<CallAction>?

    fun setVisibility(componentName: String, visibility : Boolean)
    fun setTitle(online: String?, offline: String?)


    fun isIncomingCall(): Boolean?
    fun getCurrentState(): CallState?
    fun getCurrentCallId(): String?
    fun addOnCallStateChangeCallback(statusChangeListener: (CallState, CallAction) -> Unit)
    fun removeOnCallStateChangeCallback(statusChangeListener: (CallState, CallAction) -> Unit)

    fun enterFullScreen()
    fun enterFloatingMode()

    fun getStatusBarView(isDarkMode: Boolean): ViewGroup?

    fun setReplayMessages(messages: List<String>)
}
