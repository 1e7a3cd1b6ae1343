/*
 * Implements the ZSIQCallApi contract that the call layer calls for call lifecycle events: accept,
 * invite, connect, end, re-initiate, replying from the call screen, permission and consent
 * dialogs, and socket connect/disconnect. Each event becomes a use case call on the calls,
 * conversations or messages repositories. The outcome goes back through ZSIQAVCallHelper as a call
 * activity update, an end-call result callback or RTCP initiation. Ending a call is split by
 * direct versus regular call and by chat type, then updateCallActivity and resetCallState run in
 * that order. Repositories and use cases are built lazily from the application given by
 * MobilistenInitProvider, and chat screens are refreshed through local broadcasts with the
 * "receivelivechat" action.
 */
package com.zoho.livechat.android.modules.calls.domain

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.appcompat.view.ContextThemeWrapper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonObject
import com.zoho.livechat.android.R
import com.zoho.livechat.android.api.ApiResponseCallback
import com.zoho.livechat.android.api.CloseChat
import com.zoho.livechat.android.comm.LiveChatAdapter
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.constants.UrlUtil
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.brand.ui.helpers.BrandHelper
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository
import com.zoho.livechat.android.modules.calls.domain.api.impl.MobilistenCallsApiImpl
import com.zoho.livechat.android.modules.calls.domain.api.impl.MobilistenCallsApisHelper
import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction
import com.zoho.livechat.android.modules.calls.domain.usecases.CheckCallStatusUseCase
import com.zoho.livechat.android.modules.calls.domain.usecases.InitiateCallUseCase
import com.zoho.livechat.android.modules.calls.domain.usecases.UpdateCallActionUseCase
import com.zoho.livechat.android.modules.calls.domain.usecases.UpdateCallConnectedUseCase
import com.zoho.livechat.android.modules.common.ui.dialogs.MobilistenAlertDialog
import com.zoho.livechat.android.modules.common.ui.lifecycle.SalesIQActivitiesManager
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.modules.conversations.domain.usecases.MissConversationUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.UpdateConversationUseCase
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.usecases.SendMessageUseCase
import com.zoho.livechat.android.operation.SalesIQApplicationManager
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ZohoSalesIQ
import com.zoho.salesiqembed.ktx.getColorAttribute
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty
import com.zoho.salesiqembed.ktx.vibrateOneShot
import com.zoho.zsiqcore.av.contracts.ZSIQCallApi
import com.zoho.zsiqcore.av.listeners.AlertDialogType
import com.zoho.zsiqcore.av.listeners.ZSIQEventCompletionListener
import com.zoho.zsiqcore.av.model.ZSIQAVRtcpData
import com.zoho.zsiqcore.av.model.enumTypes.CallAction
import com.zoho.zsiqcore.av.model.enumTypes.CallState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.zoho.livechat.android.modules.common.result.SalesIQResult as CommonSalesIQResult
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError as ModuleSalesIQError

/**
 * Stateful only through isAcceptTriggered and the lazily built repositories and use cases; all
 * other call state lives in ZSIQAVCallHelper and SalesIQCache.
 */
internal class CallApiImpl : ZSIQCallApi {
    /**
     * Guards onAccept against repeated taps or events. It is set before the accept request and
     * cleared on every exit path, so an accept that arrives while one is pending only records its
     * activity and returns. It is a plain var with no locking.
     */
    private var isAcceptTriggered = false

    /**
     * Resolved on every access. The !! throws if MobilistenInitProvider has no application yet, so
     * none of the lazy members below can be built before the provider is initialised.
     */
    private val application
        get() = MobilistenInitProvider.application()!!

    /**
     * Each repository is built on first access and then shared by the lazily built use cases
     * below, so the first call event pays the construction cost.
     */
    private val callsRepository by lazy { CallsRepository.getInstance(application) }
    private val conversationsRepository by lazy { ConversationsRepository.getInstance(application) }
    private val messagesRepository by lazy { MessagesRepository.getInstance(application) }
    /**
     * Resolves a conversation id to its SalesIQChat. It is used when a call ends, is re-initiated,
     * gets a reply or changes state.
     */
    internal val conversationsLocalDataSource by lazy { ConversationsLocalDataSource() }
    private val initiateCallUseCase by lazy { InitiateCallUseCase(callsRepository) }
    private val updateCallActionUseCase by lazy { UpdateCallActionUseCase(callsRepository) }
    private val sendMessageUseCase by lazy { SendMessageUseCase(messagesRepository) }
    private val missConversationUseCase by lazy { MissConversationUseCase(conversationsRepository) }
    private val updateConversationUseCase by lazy { UpdateConversationUseCase(conversationsRepository) }
    private val updateCallConnectedUseCase by lazy { UpdateCallConnectedUseCase(callsRepository) }
    private val checkCallStatusUseCase by lazy { CheckCallStatusUseCase(callsRepository) }
    /**
     * Used to launch suspending work from the non-suspending callbacks onReplyMessageAction and
     * onStateChange.
     */
    private val applicationScope
        get() = MobilistenCoroutine.applicationScope


    /**
     * Reports the end-call outcome to ZSIQAVCallHelper. A success needs both isSuccess and a
     * non-null action, and a failure needs both an error code and a message. Any other combination
     * reports nothing, for example a failure whose code is null.
     */
    private fun invokeEndCallResultCallbackIfNeeded(
        isSuccess: Boolean,
        callAction: CallAction?,
        errorCode: Int?,
        errorMessage: String?
    ) {
        when {
            isSuccess && callAction != null -> ZSIQAVCallHelper.invokeEndCallResultCallback(SalesIQResult.success(callAction))
            errorCode != null && errorMessage != null -> ZSIQAVCallHelper.invokeEndCallResultCallback(
                SalesIQResult.failure(
                    SalesIQError.DynamicError(errorCode, errorMessage)
                )
            )
        }
    }

    /**
     * Adapts a media-update result. The code is read only when the error is a
     * CommonSalesIQResult.Error, so an error of any other type has a null code and reports
     * nothing.
     */
    private fun CommonSalesIQResult<MediaResponse>.invokeEndCallResultCallbackIfNeeded(callAction: CallAction) {
        invokeEndCallResultCallbackIfNeeded(isSuccess, callAction, (error as? CommonSalesIQResult.Error)?.code, error?.message)
    }

    /**
     * The same adaptation for the Unit results returned by MissConversationUseCase in the non-chat
     * end path.
     */
    private fun CommonSalesIQResult<Unit>.invokeEndChatCallResultCallbackIfNeeded(callAction: CallAction) {
        invokeEndCallResultCallbackIfNeeded(isSuccess, callAction, (error as? CommonSalesIQResult.Error)?.code, error?.message)
    }

    /**
     * Brings the chat forward first, then sends the text if there is any. If the activity behind
     * the call screen is a ChatActivity, it is reused or replaced. Otherwise the conversation
     * opens from the current activity, and nothing opens if that is null too. The message is still
     * sent when no screen could be opened.
     */
    internal suspend fun handleReplyMessageAction(
        currentActivity: Activity?,
        conversationId: String?,
        chat: SalesIQChat?,
        message: String?
    ) {
        val previousActivity = SalesIQActivitiesManager.getInstance().previousActivity
        if (previousActivity is ChatActivity)
            handlePreviousChatActivity(previousActivity, chat, currentActivity, conversationId)
        else if (currentActivity != null)
            ConversationsHelper.open(currentActivity, conversationId, true)
        if (!message.isNullOrEmpty())
            sendReplyMessageIfPossible(chat, message)
    }

    private fun handlePreviousChatActivity(
        previousActivity: ChatActivity,
        chat: SalesIQChat?,
        currentActivity: Activity?,
        conversationId: String?
    ) {
        // Uses the activity's chatId first and falls back to the chid of its loaded chat. If that
        // is null and chat is null as well, the two compare equal and the window is kept.
        val chatId = previousActivity.chatId ?: previousActivity.salesIQChat?.chid
        // Reopen the conversation only when the previous chat window shows a different chat
        if (chatId != chat?.chid) {
            previousActivity.finish()
            ConversationsHelper.open(currentActivity, conversationId, true)
        }
        // Sent whether or not the window was replaced. The "show_keyboard_in_chat_window" message
        // asks the chat window to show its keyboard so the user can type a reply.
        val localBroadcastManager = LocalBroadcastManager.getInstance(application)
        val showKeyboardIntent = Intent("receivelivechat")
        showKeyboardIntent.putExtra("message", "show_keyboard_in_chat_window")
        localBroadcastManager.sendBroadcast(showKeyboardIntent)
    }

    /**
     * A direct call whose chat has type Chat is ended through the media API. Any other chat type,
     * or a lookup that returns null, takes the close-or-miss conversation path.
     */
    private suspend fun handleDirectCallEnd(
        callAction: CallAction,
        mediaId: String?,
        conversationId: String?,
        closeChatCallback: ApiResponseCallback
    ) {
        val chat =
            conversationsLocalDataSource.getChatFromConversationId(conversationId)
        if (chat?.type == SalesIQChat.Type.Chat)
            handleChatCallEnd(callAction, mediaId)
        else
            handleNonChatCallEnd(callAction, conversationId, closeChatCallback)
    }

    /**
     * END closes the chat. CANCEL and every other action mark the conversation missed, and only
     * CANCEL passes true as the second argument. A null conversation id only logs, and no result
     * callback is made.
     */
    private suspend fun handleNonChatCallEnd(
        callAction: CallAction,
        conversationId: String?,
        closeChatCallback: ApiResponseCallback
    ) {
        if (conversationId == null) {
            LiveChatUtil.log("onCallEnded: conversationId is null")
            return
        }
        when (callAction) {
            CallAction.END -> closeChat(conversationId, closeChatCallback)
            CallAction.CANCEL -> {
                val result =
                    missConversationUseCase.invoke(conversationId, true)
                // When the miss fails because the chat is already connected, the chat is closed
                // instead. result.error is asserted non-null whenever isSuccess is false. After
                // such a fallback close, the miss result is still reported on the next line, in
                // addition to whatever closeChatCallback reports.
                if (!result.isSuccess && ModuleSalesIQError.getErrorData(
                        result.error!!,
                        ModuleSalesIQError.Module.Conversations
                    ) == ModuleSalesIQError.Conversations.ConnectedChatCannotBeMissed
                )
                    closeChat(conversationId, closeChatCallback)
                result.invokeEndChatCallResultCallbackIfNeeded(CallAction.CANCEL)
            }

            else -> {
                val result =
                    missConversationUseCase.invoke(conversationId)
                if (!result.isSuccess && ModuleSalesIQError.getErrorData(
                        result.error!!,
                        ModuleSalesIQError.Module.Conversations
                    ) == ModuleSalesIQError.Conversations.ConnectedChatCannotBeMissed
                )
                    closeChat(conversationId, closeChatCallback)
                // Any action other than END or CANCEL, such as MISS or REJECT, is reported as
                // MISS.
                result.invokeEndChatCallResultCallbackIfNeeded(CallAction.MISS)
            }
        }
    }

    /**
     * Only END and CANCEL are sent to the server, and only when there is a mediaId. The
     * conversation id comes from ZSIQAVCallHelper.currentCallConversationId, not from the caller.
     * Any other action only logs and reports no result.
     */
    private suspend fun handleChatCallEnd(callAction: CallAction, mediaId: String?) {
        when (callAction) {
            CallAction.END -> {
                if (mediaId != null)
                    updateCallActionUseCase.invoke(
                        CallAction.END,
                        ZSIQAVCallHelper.currentCallConversationId,
                        mediaId
                    ).invokeEndCallResultCallbackIfNeeded(CallAction.END)
            }

            CallAction.CANCEL -> {
                if (mediaId != null)
                    updateCallActionUseCase.invoke(
                        CallAction.CANCEL,
                        ZSIQAVCallHelper.currentCallConversationId,
                        mediaId
                    ).invokeEndCallResultCallbackIfNeeded(CallAction.CANCEL)
            }

            else -> {
                LiveChatUtil.log("onCallEnded: conversationId is null")
            }
        }

    }

    /**
     * Regular calls send the action they received as a media update and report the result under
     * that same action. For example, REJECT with mediaId "m1" sends REJECT for "m1" and reports
     * REJECT. A null mediaId sends nothing and reports nothing.
     */
    private suspend fun handleRegularCallEnd(callAction: CallAction, mediaId: String?) {
        when (callAction) {
            CallAction.END -> {
                if (mediaId != null)
                    updateCallActionUseCase.invoke(
                        CallAction.END,
                        ZSIQAVCallHelper.currentCallConversationId,
                        mediaId
                    ).invokeEndCallResultCallbackIfNeeded(CallAction.END)
            }

            else -> {
                if (mediaId != null)
                    updateCallActionUseCase.invoke(
                        callAction, ZSIQAVCallHelper.currentCallConversationId, mediaId
                    ).invokeEndCallResultCallbackIfNeeded(callAction)
            }
        }
    }

    /**
     * Maps the end action to a MediaAction and records it with a JSON payload. The payload holds
     * the direct-call flag, the conversation id when there is one, and the message and stack trace
     * of any throwable that ended the call. Nothing is recorded for an action other than END,
     * CANCEL, MISS or REJECT, or for a null mediaId.
     */
    private fun updateCallActivity(
        callAction: CallAction,
        mediaId: String?,
        isDirectCall: Boolean,
        conversationId: String?,
        throwable: Throwable?
    ) {
        val mediaAction = when (callAction) {
            CallAction.END -> MediaAction.AudioEnd
            CallAction.CANCEL -> MediaAction.AudioCancel
            CallAction.MISS -> MediaAction.AudioMiss
            CallAction.REJECT -> MediaAction.AudioReject
            else -> {
                LiveChatUtil.log("onCallEnded: callAction is null")
                null
            }
        }
        if (mediaAction != null && mediaId != null)
            ZSIQAVCallHelper.updateCurrentCallActivity(mediaAction, mediaId, JsonObject().apply {
                addProperty("is_direct_call", isDirectCall)
                conversationId?.let {
                    addProperty("conversation_id", it)
                }
                throwable?.let {
                    addProperty("error_message", it.message)
                    addProperty("error_stack_trace", it.stackTraceToString())
                }
            })
    }

    private fun resetCallState(
        callAction: CallAction,
        mediaId: String?,
        conversationId: String?
    ) {
        // A missed call whose mediaId matches the pending invitation also records that the
        // invitation was cleared. This comparison has to come before callInvitationMediaId is
        // nulled below.
        if (SalesIQCache.instance.callInvitationMediaId == mediaId && callAction == CallAction.MISS)
            ZSIQAVCallHelper.updateCurrentCallActivity(MediaAction.AudioInvitationCleared, mediaId)
        // The app-facing state-change callback is sent with the end action only when a
        // conversation id is known.
        if (conversationId != null)
            MobilistenCallsApiImpl.sendCallStateChangeCallback(
                null,
                callAction
            )
        // Cleared on every end, whatever the outcome, so the next call starts with no pending
        // invitation and no outgoing-call UI flags.
        SalesIQCache.instance.apply {
            callInvitationMediaId = null
            isOutgoingCallUIShown = false
            isOutgoingCallUICleared = false
            waitingForOutgoingCallUI = false
        }
    }

    /**
     * Sends the reply into the chat, using one server-time reading for both time arguments. A null
     * chat only logs. Nothing is sent when the chat has no visitor id or when the message fails
     * isNotNullAndEmpty.
     */
    private suspend fun sendReplyMessageIfPossible(
        chat: SalesIQChat?,
        message: String?
    ) {
        if (chat == null) {
            LiveChatUtil.log("onReplyMessageAction: chat is null")
            return
        }

        val replyTime = LDChatConfig.getServerTime().toString()
        if (isNotNullAndEmpty(message) && chat.visitorid != null) {
            sendMessageUseCase.invoke(
                chat.convID,
                chat.chid,
                chat.visitorid!!,
                replyTime,
                replyTime,
                message
            )
        }

    }

    /**
     * Records whether RECORD_AUDIO is granted to the host package, as a mic-allowed or mic-blocked
     * activity. It stops early when no package name is available. It runs right after the settings
     * screen is launched, not when the user returns from it.
     */
    private fun updateMediaPermissionsActivity(context: Context) {
        val packageName = MobilistenUtil.getPackageName() ?: return

        listOf(Manifest.permission.RECORD_AUDIO).forEach { permission ->
            when (permission) {
                Manifest.permission.RECORD_AUDIO -> {
                    val packageManager = context.packageManager
                    if (packageManager?.checkPermission(
                            Manifest.permission.RECORD_AUDIO,
                            packageName
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        ZSIQAVCallHelper.updateCurrentCallActivity(MediaAction.AudioMicPermissionAllowed)
                    } else {
                        ZSIQAVCallHelper.updateCurrentCallActivity(MediaAction.AudioMicPermissionBlocked)
                    }
                }

                else -> {
                    LiveChatUtil.log("Calls: Permission not found(positive_button)")
                }
            }
        }
    }

    /**
     * Builds the RTCP connection data from the accept response (client OTP, conference key, user
     * id, media id, recording type, service URL) and passes it to ZSIQAVCallHelper.initiateRTCP.
     */
    private fun initiateRTCP(response: MediaResponse) {
        val packageManager = application.applicationInfo
        // Elvis binds tighter than >, so this reads (labelRes ?: 0) > 0. A positive label resource
        // is used first, then the non-localized label, and "Mobilisten" only when both are
        // missing.
        val name =
            if (packageManager?.labelRes ?: 0 > 0) application.getString(packageManager?.labelRes ?: 0)
            else packageManager?.nonLocalizedLabel?.toString()
        val appShortName = name ?: "Mobilisten"
        val packageName = application.getPackageName()
        val rtcpData = ZSIQAVRtcpData(
            null,
            appShortName,
            packageName,
            response.rtcpCredential?.clientOtp,
            response.rtcpCredential?.conferenceKey,
            response.rtcpCredential?.userId,
            null,
            response.mediaId,
            null,
            response.recordingType,
            true,
            UrlUtil.getServiceUrl()
        )
        ZSIQAVCallHelper.initiateRTCP(rtcpData)
    }

    /**
     * Returns the status string from the server, or an empty string when the result has no data.
     */
    override suspend fun checkStatus(mediaId: String?): String {
        val result = checkCallStatusUseCase.invoke(mediaId)
        return result.data?.status.orEmpty()
    }

    override suspend fun connectSocket() {
        Log.d(TAG, "connectSocket: ")
        LDChatConfig.connectToWMS()
    }

    /**
     * The connection is put on hold only when the app is in the background. While the app is in
     * the foreground the socket stays connected.
     */
    override fun disConnectSocket() {
        Log.d(TAG, "disConnectSocket: ")
        if (!SalesIQActivitiesManager.isAppInForeground())
            LiveChatAdapter.hold()
    }

    /**
     * Every attempt is recorded together with whether an accept is already in progress, and
     * duplicates then return early. A successful response carries the RTCP credentials that
     * initiateRTCP uses to join the media session. A failure is passed to updateCallFailed with
     * the action name "ACCEPT".
     */
    override suspend fun onAccept(mediaId: String?) {
        Log.d(TAG, "onAccept: $mediaId")
        ZSIQAVCallHelper.updateCurrentCallActivity(
            MediaAction.AudioAccept,
            mediaId,
            JsonObject().apply { addProperty("accept_in_progress", isAcceptTriggered) })
        if (isAcceptTriggered) return
        isAcceptTriggered = true

        // The guard is cleared before returning so that a later accept with a valid id can still
        // proceed.
        if (mediaId == null) {
            LiveChatUtil.log("onAccept: mediaId is null")
            isAcceptTriggered = false
            return
        }

        val result = updateCallActionUseCase.invoke(
            CallAction.ACCEPT, ZSIQAVCallHelper.currentCallConversationId, mediaId
        )
        // The guard is cleared as soon as the request returns, before RTCP starts. A success
        // without data clears it without starting RTCP.
        if (result.isSuccess) {
            val response = result.data
            isAcceptTriggered = false
            if (response != null)
                initiateRTCP(response)
        }
        if (!result.isSuccess) {
            val error = result.error!!
            isAcceptTriggered = false
            ZSIQAVCallHelper.updateCallFailed(error, CallAction.ACCEPT.name)
        }
    }

    /**
     * Has no effect for direct calls.
     */
    override suspend fun onAcceptDirectCall(conversationId: String?) {}

    /**
     * Sends INVITE for the current call's conversation. On both the null and the non-null path it
     * then pushes the current chat-enabled setting into the call configuration.
     */
    override suspend fun onInvite(mediaId: String?) {
        Log.d(TAG, "onInvite: $mediaId")
        if (mediaId == null) {
            LiveChatUtil.log("onInvite: mediaId is null")
            ZSIQAVCallHelper.updateConfigurations(isChatEnabled = LiveChatUtil.isChatEnabled())
            return
        }
        val result = updateCallActionUseCase.invoke(
            CallAction.INVITE,
            ZSIQAVCallHelper.currentCallConversationId,
            mediaId
        )
        if (result == null) {
            LiveChatUtil.log("onInvite: mediaId is null")
        }
        ZSIQAVCallHelper.updateConfigurations(isChatEnabled = LiveChatUtil.isChatEnabled())
    }

    /**
     * AudioConnect is recorded even without a mediaId. The server is told about the connection
     * only when a mediaId is present.
     */
    override suspend fun onCallConnected(mediaId: String?) {
        Log.d(TAG, "onCallConnected: $mediaId")
        if (mediaId == null) {
            LiveChatUtil.log("onCallConnected: mediaId is null")
            ZSIQAVCallHelper.updateCurrentCallActivity(MediaAction.AudioConnect, mediaId)
            return
        }
        val result = updateCallConnectedUseCase.invoke(mediaId)
        if (result == null) {
            LiveChatUtil.log("onCallConnected: mediaId is null")
        }
        ZSIQAVCallHelper.updateCurrentCallActivity(MediaAction.AudioConnect, mediaId)
    }

    /**
     * Order matters here. The server-side end runs first, then the local activity record, then the
     * cache reset. The handlers are awaited, and closeChat suspends until its callback arrives, so
     * the reset happens only after the server has answered.
     */
    override suspend fun onCallEnded(
        callAction: CallAction,
        mediaId: String?,
        isDirectCall: Boolean,
        conversationId: String?,
        throwable: Throwable?
    ) {
        Log.d(
            TAG,
            "onCallEnded: $mediaId $isDirectCall $callAction $conversationId"
        )
        // Built for every end, but only the direct-call, non-Chat path passes it on to closeChat.
        val closeChatCallback = createCloseChatCallback(callAction)

        if (isDirectCall)
            handleDirectCallEnd(callAction, mediaId, conversationId, closeChatCallback)
        else
            handleRegularCallEnd(callAction, mediaId)

        updateCallActivity(callAction, mediaId, isDirectCall, conversationId, throwable)
        resetCallState(
            callAction,
            mediaId,
            conversationId
        )
    }

    override suspend fun onReInitiateCall(isDirectCall: Boolean, conversationId: String?) {
        super.onReInitiateCall(isDirectCall, conversationId)
        // A var so it can be replaced by the refreshed copy inside the let block. The direct and
        // RTCP branches below then use the refreshed chat.
        var chat = conversationsLocalDataSource.getChatFromConversationId(conversationId)

        chat?.chid?.let {

            // Updates the conversation with null and zero arguments before its latest data is
            // reloaded.
            updateConversationUseCase.invoke(it, null, 0L, 0L)

            // Reads the latest cached conversation on the IO dispatcher. The broadcast extras and
            // the new call below use this copy, and chid is sent under both "chid" and "chat_id".
            chat = withContext(Dispatchers.IO) { CachedDataHelper.getLatestConversationData(chat) }

            val salesIQSdkInitIntent = Intent("receivelivechat")
            chat?.chid?.let {
                salesIQSdkInitIntent.putExtra("chid", it)
                salesIQSdkInitIntent.putExtra("chat_id", it)
            }
            chat?.convID?.let {
                salesIQSdkInitIntent.putExtra("acknowledgement_key", it)
            }
            LocalBroadcastManager.getInstance(application)
                .sendBroadcast(salesIQSdkInitIntent)
        }
        // Direct calls restart through startCallWithSalesIQ with the department's call app status.
        // Regular calls restart through the RTCP SDK, and an initiate-call request follows.
        if (isDirectCall) {
            ZSIQAVCallHelper.startCallWithSalesIQ(
                chat?.convID,
                null,
                chat?.deptid,
                BrandHelper.getCallAppStatus(chat?.deptid),
                true
            )
        } else {
            // RTCP SDK: Initialize the audio call
            val result = ZSIQAVCallHelper.initiateCallWithSalesIQRtcpSDK(application, chat, false)
            // On success the RTCP result data goes into the initiate-call request. The chat and
            // its visitor id are asserted non-null at this point.
            if (result.isSuccess)
                initiateCallUseCase.invoke(chat?.visitorid!!, chat!!.attenderName, result.data)
            // Only a no-internet failure is surfaced, as an info message through ZSIQAVCallHelper.
            // Other failures are not reported here.
            if (!result.isSuccess && result.error!! == SalesIQError.NoInternet)
                ZSIQAVCallHelper.updateInfoMessage(application.getString(R.string.livechat_common_nointernet))
        }
    }

    override fun onReplyMessageAction(
        context: Context,
        conversationId: String?,
        mediaId: String?,
        message: String?
    ) {
        Log.d(
            TAG,
            "onReplyMessageAction: $context $message $conversationId $mediaId"
        )
        // Captured before the coroutine is launched, so the activity that is current at the time
        // of the tap is the one used.
        val currentActivity = SalesIQApplicationManager.getCurrentActivity()
        // Without a conversation id, the conversations screen opens with a null id and no message
        // is sent. With one, the suspending chat lookup and the reply run on the application
        // scope.
        if (conversationId != null)
            applicationScope.launch {
                handleReplyMessageAction(
                    currentActivity,
                    conversationId,
                    conversationsLocalDataSource.getChatFromConversationId(
                        conversationId
                    ),
                    message
                )
            }
        else
            ConversationsHelper.open(currentActivity, null, true)
    }

    /**
     * Forwards the new state, gives a 20 ms vibration on CONNECTED or RECONNECTING, and asks chat
     * screens to refresh.
     */
    override fun onStateChange(callState: CallState) {
        super.onStateChange(callState)
        LiveChatUtil.log("onStateChange: $callState")

        MobilistenCallsApisHelper.updateCallStateChange(callState, null)

        if (callState == CallState.CONNECTED || callState == CallState.RECONNECTING)
            MobilistenInitProvider.application()?.vibrateOneShot(20L)
        // Launched because the chat lookup suspends and this callback does not. The refresh
        // carries the chid and conversation id of the current call's chat when one is found, and
        // otherwise only the "refreshchat" message.
        applicationScope.launch {
            val localBroadcastManager = LocalBroadcastManager.getInstance(application)
            val salesIQSdkInitIntent = Intent("receivelivechat")
            salesIQSdkInitIntent.putExtra(
                "message",
                "refreshchat"
            )
            conversationsLocalDataSource.getChatFromConversationId(
                ZSIQAVCallHelper.currentCallConversationId
            )?.let {
                salesIQSdkInitIntent.putExtra("chid", it.chid)
                salesIQSdkInitIntent.putExtra("conversation_id", it.convID)
            }
            localBroadcastManager.sendBroadcast(salesIQSdkInitIntent)
        }
    }

    /**
     * Themes the dialog for the current SalesIQ theme mode. When a type answers the listener
     * itself and returns no message, no dialog is shown.
     */
    override fun showAlertDialog(
        context: Context,
        alertDialogType: AlertDialogType,
        data: Any?,
        listener: ZSIQEventCompletionListener<Boolean>
    ) {
        Log.d(TAG, "showPermissionDialog: $alertDialogType $data")
        val styledContext = ContextThemeWrapper(context, ZohoSalesIQ.getStyleForCurrentThemeMode())
        val message = getAlertDialogMessage(alertDialogType, data, styledContext, listener)
        if (message != null) {
            displayAlertDialog(styledContext, message, alertDialogType, listener)
        }
    }

    /**
     * Returns null when no dialog should be shown. Recording consent shows its own consent UI and
     * forwards its answer, a direct-call-end alert is confirmed at once with true, and a CALL
     * request with no known permission answers false.
     */
    private fun getAlertDialogMessage(
        alertDialogType: AlertDialogType,
        data: Any?,
        context: Context,
        listener: ZSIQEventCompletionListener<Boolean>
    ): String? {
        return when (alertDialogType) {
            AlertDialogType.CALL -> getCallPermissionMessage(data, context, listener)
            AlertDialogType.DISPLAY_OVER_OTHER_APP -> context.getString(
                R.string.siq_permission_call_floating_window
            )

            AlertDialogType.RECORDING_CONSENT -> {
                ZSIQAVCallHelper.showCallRecordingConsentIfNeeded(context) { isAccepted ->
                    listener.onResult(isAccepted)
                }
                null
            }

            AlertDialogType.DIRECT_CALL_END_ALERT -> {
                listener.onResult(true)
                null
            }

            else -> context.getString(R.string.siq_permission_call_floating_window)
        }
    }

    /**
     * Picks the text from the requested permissions. For example, a list with both RECORD_AUDIO
     * and BLUETOOTH_CONNECT gives the combined message. If data is not a List, the result is null
     * and the listener is not called.
     */
    private fun getCallPermissionMessage(
        data: Any?,
        context: Context,
        listener: ZSIQEventCompletionListener<Boolean>
    ): String? {
        return (data as? List<String>)?.let { permissions ->
            when {
                permissions.contains(Manifest.permission.RECORD_AUDIO)
                        && permissions.contains(Manifest.permission.BLUETOOTH_CONNECT) ->
                    context.getString(R.string.siq_permission_call_record_audio_and_bluetooth_connect)

                permissions.contains(Manifest.permission.RECORD_AUDIO) ->
                    context.getString(R.string.siq_permission_call_record_audio)

                permissions.contains(Manifest.permission.BLUETOOTH_CONNECT) ->
                    context.getString(R.string.siq_permission_call_bluetooth_connect)

                else -> {
                    LiveChatUtil.log("Calls: Permission not found")
                    listener.onResult(false)
                    null
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the listener is answered through one of its two buttons.
     * The positive button runs the type-specific action and then dismisses the dialog, while the
     * negative button reports false.
     */
    private fun displayAlertDialog(
        context: Context,
        message: String,
        alertDialogType: AlertDialogType,
        listener: ZSIQEventCompletionListener<Boolean>
    ) {
        MobilistenAlertDialog.display(context,
            title = null,
            message = message,
            positiveButtonText = context.getString(R.string.livechat_permission_positive),
            positiveButtonClickListener = { dialogInterface, _ ->
                handlePositiveButtonClick(context, alertDialogType, listener)
                dialogInterface.dismiss()
            },
            positiveButtonTextColor = context.getColorAttribute(androidx.appcompat.R.attr.colorAccent),
            negativeButtonText = context.getString(R.string.siq_permission_negative_button_text),
            negativeButtonClickListener = { _, _ -> listener.onResult(false) },
            negativeButtonTextColor = context.getColorAttribute(androidx.appcompat.R.attr.colorAccent),
            isCancelable = false
        )
    }

    /**
     * CALL opens this app's system settings page and records the current mic permission state.
     * DISPLAY_OVER_OTHER_APP opens the overlay permission screen for this package. Both report
     * true once the screen is launched, not once the permission is granted. RECORDING_CONSENT
     * forwards the answer from the consent flow.
     */
    private fun handlePositiveButtonClick(
        context: Context,
        alertDialogType: AlertDialogType,
        listener: ZSIQEventCompletionListener<Boolean>
    ) {
        when (alertDialogType) {
            AlertDialogType.CALL -> {
                val appSettingsIntent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", context.packageName, null)
                        // NEW_TASK lets the settings screen start even though the context is a
                        // ContextThemeWrapper rather than an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                context.startActivity(appSettingsIntent)
                updateMediaPermissionsActivity(context)
                listener.onResult(true)
            }

            AlertDialogType.DIRECT_CALL_END_ALERT -> listener.onResult(true)
            AlertDialogType.DISPLAY_OVER_OTHER_APP -> {
                context.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                            "package:${context.packageName}"
                        )
                    )
                )
                listener.onResult(true)
            }

            AlertDialogType.RECORDING_CONSENT -> ZSIQAVCallHelper.showCallRecordingConsentIfNeeded(context) { isAccepted ->
                listener.onResult(isAccepted)
            }
            else -> { /* Do nothing if dialog type is unknown */
            }
        }
    }

    /**
     * Turns CloseChat responses into end-call results for the given action. onSuccess reports the
     * action, onError reports the server's code and message, and onComplete reports UnknownError.
     */
    private fun createCloseChatCallback(callAction: CallAction): ApiResponseCallback =
        object : ApiResponseCallback {
            override fun onSuccess() {
                invokeEndCallResultCallbackIfNeeded(true, callAction, null, null)
            }

            override fun onComplete() {
                invokeEndCallResultCallbackIfNeeded(
                    false,
                    callAction,
                    SalesIQError.UnknownError.code,
                    SalesIQError.UnknownError.message
                )
            }

            override fun onError(chid: String?, errorcode: Int, errorMessage: String?) =
                invokeEndCallResultCallbackIfNeeded(false, callAction, errorcode, errorMessage)
        }

    /**
     * Wraps the callback-based CloseChat request in a suspend call. Each callback is forwarded to
     * closeChatCallback first and then resumes the coroutine, so the caller stays suspended until
     * one of the three arrives.
     */
    private suspend fun closeChat(conversationId: String?, closeChatCallback: ApiResponseCallback) =
        suspendCoroutine<Unit> { continuation ->
            CloseChat().request(conversationId, object : ApiResponseCallback {
                override fun onSuccess() {
                    closeChatCallback.onSuccess()
                    continuation.resume(Unit)
                }

                override fun onComplete() {
                    closeChatCallback.onComplete()
                    continuation.resume(Unit)
                }

                override fun onError(chid: String?, errorcode: Int, errorMessage: String?) {
                    closeChatCallback.onError(chid, errorcode, errorMessage)
                    continuation.resume(Unit)
                }
            })
        }

    companion object {
        /**
         * Tag for the android.util.Log debug lines in this class.
         */
        private const val TAG = "CallApiImpl"
    }
}
