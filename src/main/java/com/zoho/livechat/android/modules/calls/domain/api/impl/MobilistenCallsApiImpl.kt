package com.zoho.livechat.android.modules.calls.domain.api.impl

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.brand.ui.helpers.BrandHelper
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.conversations.models.SalesIQConversation
import com.zoho.livechat.android.operation.SalesIQApplicationManager
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiq.core.modules.conversations.models.SalesIQConversationAttributes
import com.zoho.salesiq.mobilisten.calls.core.contracts.MobilistenApi
import com.zoho.zsiqcore.av.model.enumTypes.CallAction
import com.zoho.zsiqcore.av.model.enumTypes.CallState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Internal implementation of MobilistenApi for handling call-related operations
 * 
 * This class provides the actual implementation of call management functionality
 * used by the public SDK APIs. It handles:
 * - Call state management and callbacks
 * - Call lifecycle operations (start, end)
 * - UI operations (floating mode, full screen, status bar)
 * - Configuration (titles, visibility, replies)
 * 
 */
internal class MobilistenCallsApiImpl : MobilistenApi {

    companion object {
        /**
         * Internal callback invoked when calls state changes
         * 
         * Forwards the state change to the call helper and the calls API helper
         * on the application main scope.
         * 
         * @param callState The current state of the call
         * @param callAction The specific action that triggered the state change
         */
        internal fun sendCallStateChangeCallback(callState: CallState?, callAction: CallAction?) {
            // Returns immediately; the callbacks run later on the main scope. Within the coroutine
            // the call helper is notified before MobilistenCallsApisHelper.
            MobilistenCoroutine.applicationMainScope.launch {
                ZSIQAVCallHelper.sendCallStateChangeCallback(callState, callAction)
                MobilistenCallsApisHelper.updateCallStateChange(callState, callAction)
            }
        }
    }

    // Checks brand state and calls availability first, then wraps the data in a success
    // result or, when no data is returned, the error from failureCompletion in a failure result.
    private suspend fun <T> buildSalesIQResultModel(
        dataCompletion: suspend () -> T?,
        failureCompletion: suspend () -> SalesIQError
    ): SalesIQResult<T> {
        // Every check and both completions run on the IO dispatcher, so callers may invoke the
        // suspend APIs from the main thread.
        return withContext(Dispatchers.IO) {
            // A brand-level error takes precedence over every other outcome, including the
            // calls-disabled check below.
            BrandHelper.generalBrandError?.let {
                return@withContext SalesIQResult.failure(it)
            }
            // Checked before dataCompletion, so when calls are disabled the helper is never
            // queried or asked to end anything.
            if (BrandHelper.isCallsEnabled().not()) {
                return@withContext SalesIQResult.failure(SalesIQError.CallsDisabled)
            }
            // Only a null value counts as failure. An empty list or other non-null value is still
            // returned as success.
            dataCompletion()?.let {
                return@withContext SalesIQResult.success(it)
            }
            // failureCompletion is evaluated lazily, only on this path, so its checks see state
            // after dataCompletion ran.
            return@withContext SalesIQResult.failure(failureCompletion())
        }
    }

    /**
     * Checks if the mobilisten calls feature is enabled
     * 
     * @return true if calls feature is enabled, false otherwise
     */
    override fun isEnabled(): Boolean {
        return ZSIQAVCallHelper.isCallsEnabled()
    }

    /**
     * Returns the current state of the active call
     * 
     * This provides internal access to call state information
     * 
     * @return current CallState if available, null otherwise
     */
    override fun getCurrentState(): CallState? {
        return ZSIQAVCallHelper.getCurrentState()
    }

    override fun getStatusBarView(isDarkMode: Boolean): ViewGroup? {
        // The status bar is built against the foreground activity. With none, this returns null
        // and only logs.
        val activity = SalesIQApplicationManager.getCurrentActivity()
        if (activity != null) {
            return ZSIQAVCallHelper.getCallStatusBar(activity, isDarkMode)
        } else {
            LiveChatUtil.log("Activity is null")
            return null
        }
    }

    /**
     * Unlike the suspend APIs, this does not pass through buildSalesIQResultModel's brand and
     * calls-enabled checks. The helper's result is forwarded unchanged, and it is dropped when
     * completion is null.
     */
    override fun start(id: String?, displayActiveCall: Boolean, conversationAttributes: SalesIQConversationAttributes?, completion: ((SalesIQResult<SalesIQConversation>) -> Unit)?) {
        ZSIQAVCallHelper.startCall(id, displayActiveCall, conversationAttributes) { result ->
            completion?.invoke(result)
        }
    }

    override suspend fun end(): SalesIQResult<CallAction> {
        return buildSalesIQResultModel(
            {
                ZSIQAVCallHelper.end()
            },
            {
                // Runs only after end() returned null, so the in-progress check reflects the state
                // after the end attempt. No call then maps to NoCallInProgress, and any other null
                // result maps to UnknownError.
                if (!ZSIQAVCallHelper.isCallInProgress()) {
                    return@buildSalesIQResultModel SalesIQError.NoCallInProgress
                }
                return@buildSalesIQResultModel SalesIQError.UnknownError
            }
        )
    }

    override fun enterFloatingMode() {
        ZSIQAVCallHelper.enterPiPMode()
    }

    override fun enterFullScreen() {
        val application = com.zoho.livechat.android.provider.MobilistenInitProvider.application()
        // Without an application context the call screen is not opened and the caller gets no
        // signal beyond the log.
        if (application != null) {
            ZSIQAVCallHelper.openCallScreen(application)
        } else {
            LiveChatUtil.log("Application context is null")
        }
    }

    override suspend fun getList(): SalesIQResult<List<SalesIQConversation>> {
            return buildSalesIQResultModel(
                {
                    ZSIQAVCallHelper.getCalls()
                },
                {
                    // A null list has no more specific cause here, so it always reports
                    // UnknownError.
                    return@buildSalesIQResultModel SalesIQError.UnknownError
                }
            )
    }

    override suspend fun get(id: String): SalesIQResult<SalesIQConversation> {
        return buildSalesIQResultModel(
            {
                ZSIQAVCallHelper.getCall(id)
            },
            {
                // Any null lookup, including an unknown id, is reported as CallNotAvailable.
                return@buildSalesIQResultModel SalesIQError.CallNotAvailable
            }
        )
    }
    override fun addOnCallStateChangeCallback(statusChangeListener: ((CallState, CallAction) -> Unit)) {
        ZSIQAVCallHelper.addOnCallStateChangeCallback(statusChangeListener)
    }

    override fun removeOnCallStateChangeCallback(statusChangeListener: (CallState, CallAction) -> Unit) {
        ZSIQAVCallHelper.removeOnCallStateChangeCallback(statusChangeListener)
    }

    /**
     * Returns the conversation id of the current call
     * 
     * @return the current call's conversation id, or null if there is none
     */
    override fun getCurrentCallId(): String? {
        return ZSIQAVCallHelper.getCurrentCallConversationId()
    }

    /**
     * Sets or updates the visibility of various call components
     * 
     * This method allows configuration of which UI elements are visible
     * 
     * @param componentName The component to configure
     * @param visibility Boolean value indicating whether the component should be visible
     */
    override fun setVisibility(componentName: String, visibility: Boolean) {
        ZSIQAVCallHelper.setVisibility(componentName, visibility)
    }

    override fun isIncomingCall(): Boolean? {
        return ZSIQAVCallHelper.isIncomingCall()
    }


    /**
     * Sets the online and offline titles for calls
     * 
     * @param online Title used when online
     * @param offline Title used when offline
     */
    override fun setTitle(online: String?, offline: String?) {
        // Both titles are always written, so passing null for one still forwards that null to the
        // helper.
        ZSIQAVCallHelper.setOnlineTitle(online)
        ZSIQAVCallHelper.setOfflineTitle(offline)
    }

    /**
     * Sets custom reply messages for calls
     * 
     * @param messages List of reply message templates
     */
    override fun setReplayMessages(messages: List<String>) {
        ZSIQAVCallHelper.updateReplyMessages(messages)
    }

}
