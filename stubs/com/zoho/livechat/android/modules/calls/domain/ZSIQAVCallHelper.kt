// Stand-in for com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper (the chat SDK, not served here),
// the host of the call pieces in this package: the bridge between the chat code and the call module. No call
// module is loaded here (ZSIQAVInitializer finds none), so no contract is set, calls are off and nothing rings;
// the call state and its listeners are kept for this process.
package com.zoho.livechat.android.modules.calls.domain

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import com.google.gson.JsonObject
import com.zoho.commons.InitConfig
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository
import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction
import com.zoho.livechat.android.modules.calls.domain.usecases.UpdateCallActivityUseCase
import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.conversations.models.SalesIQConversation
import com.zoho.salesiq.core.modules.conversations.models.SalesIQConversationAttributes
import com.zoho.zsiqcore.av.config.StatusBarConfig
import com.zoho.zsiqcore.av.contracts.ZSIQAVContract
import com.zoho.zsiqcore.av.model.enumTypes.CallAction
import com.zoho.zsiqcore.av.model.enumTypes.CallState
import kotlinx.coroutines.launch
import android.app.Activity
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.utils.CommonUtil
import com.zoho.livechat.android.modules.conversations.domain.usecases.UpdateConversationUseCase
import com.zoho.livechat.android.modules.core.domain.entities.Channel
import com.zoho.zsiqcore.av.model.ZSIQAVRtcpData
import com.zoho.livechat.android.modules.conversations.domain.entities.SalesIQConversationAttributes as ConversationAttributes
import kotlin.jvm.internal.Ref

object ZSIQAVCallHelper {

    private var contract: ZSIQAVContract? = null
    private var isChatEnabled = true
    private var canStartCall = true
    private val callStateChangeListeners = mutableListOf<(CallState, CallAction) -> Unit>()

    val application: Application get() = MobilistenInitProvider.application()!!

    val callsRepository: CallsRepository get() = CallsRepository.getInstance(application)

    internal val conversationsRepository: ConversationsRepository get() = ConversationsRepository.getInstance(application)

    val updateCallActivityUseCase get() = UpdateCallActivityUseCase(callsRepository)

    @get:JvmName("currentCallStateValue")
    var currentCallState: CallState? = null

    @get:JvmName("currentCallMediaIdValue")
    val currentCallMediaId: String? get() = contract?.ongoingCallMediaId

    @get:JvmName("currentCallConversationIdValue")
    val currentCallConversationId: String? get() = contract?.ongoingCallConversationID

    /** Whether operator pictures are shown on the call screen; the portal decides, and none is reached. */
    val canShowOperatorImage = false

    fun getCurrentState() = currentCallState

    fun getCurrentCallMediaId() = currentCallMediaId

    fun getCurrentCallConversationId() = currentCallConversationId

    fun initializeContract(contract: ZSIQAVContract) {
        this.contract = contract
    }

    fun create(application: Application, initConfig: InitConfig?) {
        LiveChatUtil.log("Call module created for ${application.packageName}")
    }

    fun isCallsEnabled() = contract != null && isChatEnabled && canStartCall

    fun isCallInProgress() = currentCallState != null && currentCallState != CallState.ENDED

    fun isIncomingCall() = contract?.isInComingCall

    fun updateConfigurations(isChatEnabled: Boolean? = null, canStartCall: Boolean? = null) {
        isChatEnabled?.let { this.isChatEnabled = it }
        canStartCall?.let { this.canStartCall = it }
    }

    fun setCallState(callState: CallState) {
        currentCallState = callState
        contract?.setCallState(callState)
    }

    fun addOnCallStateChangeCallback(listener: (CallState, CallAction) -> Unit) {
        synchronized(callStateChangeListeners) { callStateChangeListeners.add(listener) }
    }

    fun removeOnCallStateChangeCallback(listener: (CallState, CallAction) -> Unit) {
        synchronized(callStateChangeListeners) { callStateChangeListeners.remove(listener) }
    }

    fun sendCallStateChangeCallback(callState: CallState?, callAction: CallAction?) {
        if (callState == null || callAction == null) return
        synchronized(callStateChangeListeners) { callStateChangeListeners.toList() }.forEach { it(callState, callAction) }
    }

    /** The operator's picture, which the call module fetches: none here. */
    fun getDp(operatorId: String?): Any? = null

    fun updateUserData(conversationId: String? = null, mediaId: String? = null, dp: Any? = null, operatorDp: Any? = null) {
        contract?.updateUserData(mediaId = mediaId, conversationId = conversationId, profileImage = operatorDp ?: dp)
    }

    fun updateInfoMessage(message: String) {
        contract?.let { MobilistenCoroutine.applicationScope.launch { it.updateInfoMessage(message) } }
    }

    fun updateCallFailed(errorMessage: Any?, reason: String?) {
        contract?.updateCallFailed(errorMessage, reason)
    }

    fun updateCurrentCallActivity(mediaAction: MediaAction, mediaId: String? = null, payload: JsonObject? = null) {
        MobilistenCoroutine.applicationScope.launch {
            updateCurrentCallActivity(mediaId, mediaAction, payload ?: JsonObject())
        }
    }

    private var onlineTitle: String? = null
    private var offlineTitle: String? = null
    private val hiddenComponents = mutableSetOf<String>()

    fun setOnlineTitle(title: String?) {
        onlineTitle = title
    }

    fun setOfflineTitle(title: String?) {
        offlineTitle = title
    }

    fun setVisibility(componentName: String, visibility: Boolean) {
        synchronized(hiddenComponents) { if (visibility) hiddenComponents.remove(componentName) else hiddenComponents.add(componentName) }
    }

    fun updateReplyMessages(messages: List<String>) {
        contract?.updateReplyMessages(ArrayList(messages))
    }

    fun getCallStatusBar(context: Context, isDarkMode: Boolean): ViewGroup? =
        contract?.getCallStatusBar(context, StatusBarConfig(isDarkMode))

    fun enterPiPMode() {
        contract?.enterPiPMode()
    }

    fun openCallScreen(context: Context) {
        contract?.enterFullScreen(context)
    }

    /** Ends the call in progress; null when there is none (no call module is loaded here). */
    suspend fun end(): CallAction? = contract?.let {
        it.makeCallEnd(currentCallMediaId)
        CallAction.END
    }

    suspend fun getCalls() = com.zoho.livechat.android.modules.calls.domain.getCalls()

    suspend fun getCall(id: String) = com.zoho.livechat.android.modules.calls.domain.getCall(id)

    /** Starts a call; with no call module loaded, calls are disabled. */
    fun startCall(
        id: String?, displayActiveCall: Boolean, attributes: SalesIQConversationAttributes?,
        completion: (SalesIQResult<SalesIQConversation>) -> Unit
    ) = completion(SalesIQResult.failure(SalesIQError.CallsDisabled))

    /**
     * Starts a call on the chat through the call module; with none loaded, calls are disabled. The result
     * holds the listener that the call module's screen reports to.
     */
    suspend fun initiateCallWithSalesIQRtcpSDK(
        application: Context, salesIQChat: SalesIQChat?, callback: Boolean
    ): com.zoho.livechat.android.modules.common.result.SalesIQResult<ZSIQAVStartCallListener?> =
        com.zoho.livechat.android.modules.common.result.SalesIQResult.failure(
            com.zoho.livechat.android.modules.common.result.SalesIQResult.Error("Calls are disabled", SalesIQError.CallsDisabled.code)
        )

    /**
     * Asks for the visitor's consent to record the call when the portal requires it; no portal setting is
     * received here, so none is required: the answer is yes and no dialog shows.
     */
    fun showCallRecordingConsentIfNeeded(context: Context, onResult: (Boolean) -> Unit = {}): AlertDialog? {
        onResult(true)
        return null
    }

    /** The call dialog's buttons: the positive one goes on with the call in the holder, any other ends it. */
    fun handleDialogClick(objectRef: Ref.ObjectRef<*>, dialog: DialogInterface?, which: Int) {
        if (which != DialogInterface.BUTTON_POSITIVE) contract?.makeCallEnd()
        dialog?.dismiss()
    }

    fun handleAlternateDialogClick(objectRef: Ref.ObjectRef<*>, dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    val updateConversationUseCase get() = UpdateConversationUseCase(conversationsRepository)

    /** Hands the outcome of ending a call to the caller that asked to end it; none waits, as no call runs here. */
    fun invokeEndCallResultCallback(result: SalesIQResult<CallAction>) {}

    /** Hands the RTCP settings to the call module; none is loaded. */
    fun initiateRTCP(rtcpData: ZSIQAVRtcpData) {
        LiveChatUtil.log("No call module to take the RTCP data of ${rtcpData.appName}")
    }

    /** Starts a call through the call module; with none loaded, calls are disabled and nothing starts. */
    fun startCallWithSalesIQ(conversationId: String?, attributes: SalesIQConversationAttributes?, departmentId: String?, appStatus: AppStatus, isDirectCall: Boolean) {}

    fun startCallWithConversation(chat: SalesIQChat, callback: ZohoSalesIQResultCallback<SalesIQConversation>?) =
        callback?.onComplete(SalesIQResult.failure(SalesIQError.CallsDisabled))

    /** Opens the pre-chat form when the call's form has fields, else starts the call; calls are disabled here. */
    suspend fun navigateIfFormFieldExistOrStartCall(preForm: Form?, startActivity: Activity, chatOrChannelID: String): SalesIQResult<SalesIQChat> =
        SalesIQResult.failure(SalesIQError.CallsDisabled)

    /** The operator's picture: the conversation's own, else the one kept on the call's chat. */
    fun getDisplayPicture(attributes: ConversationAttributes?, chat: SalesIQChat?): String? =
        attributes?.encodedDisplayPicture ?: chat?.extras?.call?.encodedDisplayPicture

    /** The portal's departments, those that take calls or all of them. */
    fun getRawDepartments(isCallDepartments: Boolean): List<Channel.Department> =
        (if (isCallDepartments) CommonUtil.getChannel()?.callDepartments else null) ?: emptyList()
}

/** A call is under way already: the new one is refused. */
internal fun String?.startCallInProgress(isVideoCall: Boolean, callback: ZohoSalesIQResultCallback<SalesIQConversation>?) {
    callback?.onComplete(SalesIQResult.failure(SalesIQError.CallAlreadyInProgress))
}
