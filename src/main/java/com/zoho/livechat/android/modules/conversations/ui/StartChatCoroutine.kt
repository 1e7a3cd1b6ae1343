/*
 * Starts a chat from a caller's activity. It connects through LDChatConfig, asks
 * ConversationsHelper.canStartChat whether a chat may begin, and then either launches ChatActivity
 * or reports a SalesIQError through the optional callback. handleStartChatResult routes the
 * answer: success opens the window only when the device is online, and an existing chat with the
 * same custom id in status 3 or 4 is reopened when the settings allow it. A pending pre-chat form
 * reports an error yet still opens the window. openChatWindow writes into ConversationsHelper's
 * shared startChatAcknowledgementIds and startChatCallbacks, using the same key it sends to
 * ChatActivity as acknowledgement_key.
 */
package com.zoho.livechat.android.modules.conversations.ui

import android.app.Activity
import android.content.Intent
import com.zoho.livechat.android.R
import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil
import kotlin.jvm.internal.Ref

/**
 * ackId names this request and is the default key for callback tracking, while chatId is the
 * custom id used to look up an existing conversation.
 */
class StartChatCoroutine(
    private val activity: Activity?,
    private val ackId: String,
    private val departmentId: String?,
    private val chatId: String,
    private val callback: ZohoSalesIQResultCallback<VisitorChat>?,
    private val question: String,
    private val departmentName: String?
) {

    private companion object {

        /**
         * Every failure path in this class ends here. It completes the callback with a failure if
         * one was given, then passes ackId to clearStartChatAcknowledgementIdIfMatches.
         */
        private fun invokeErrorCallback(
            callback: ZohoSalesIQResultCallback<VisitorChat>?,
            ackId: String,
            error: SalesIQError
        ) {
            callback?.onComplete(
                SalesIQResult.failure(error)
            )
            ConversationsHelper.clearStartChatAcknowledgementIdIfMatches(ackId)
        }

        private fun handleStartChatResult(
            chatId: String,
            ackId: String,
            callback: ZohoSalesIQResultCallback<VisitorChat>?,
            activity: Activity,
            question: String,
            departmentId: String?,
            departmentName: String?,
            result: SalesIQResult<Boolean>
        ) {
            // The element starts as null and is set only in the already-exists branch.
            // openChatWindow falls back to ackId while it stays null.
            val chid = Ref.ObjectRef<String?>()
            if (result.isSuccess) {
                // Even after canStartChat succeeds, an offline device gets NoInternet and a toast
                // instead of an opened window.
                if (DeviceConfig.isConnectedToInternet()) {
                    openChatWindow(
                        ackId,
                        callback,
                        activity,
                        question,
                        departmentId,
                        chid,
                        departmentName
                    )
                } else {
                    invokeErrorCallback(
                        callback,
                        ackId,
                        SalesIQError.NoInternet
                    )
                    MobilistenUtil.showToast(R.string.livechat_common_nointernet)
                }
            } else {
                // For a duplicate custom id, only a stored chat whose status is 3 or 4 qualifies
                // for reopening. A missing chat, or one in any other status, falls through to the
                // generic error below.
                if (result.error == SalesIQError.ConversationAlreadyExistsWithTheSameCustomChatId) {
                    val chat =
                        LiveChatUtil.getChatWithAnyId(chatId)
                    var isOpenChat = false
                    if (chat != null) {
                        chid.element = chat.chid
                        if (chat.getStatus() == 4 || chat.getStatus() == 3) {
                            isOpenChat = true
                        }
                    }
                    if (isOpenChat) {
                        // This check runs before the reopen setting is consulted, so while
                        // parallel chats are disabled and any chat is open, this error wins.
                        if (LiveChatUtil.isMultipleChatsDisabled()
                            && LiveChatUtil.getAllOpenChatIds().isNotEmpty()
                        ) {
                            invokeErrorCallback(
                                callback,
                                ackId,
                                SalesIQError.ChatAlreadyExistsWithParallelConversationsDisabled
                            )
                            return
                        }
                        if (LiveChatUtil.isReopenEnabled()) {
                            // Passing the found chat makes openChatWindow key its tracking and
                            // extras by chat.convID instead of ackId.
                            openChatWindow(
                                ackId,
                                callback,
                                activity,
                                question,
                                departmentId,
                                chid,
                                departmentName,
                                shouldReopen = true,
                                chat = chat
                            )
                            return
                        }
                        invokeErrorCallback(
                            callback,
                            ackId,
                            SalesIQError.ChatAlreadyExistsAndReopenConfigurationDisabled
                        )
                        return
                    }
                }
                // The callback is failed first, then the window opens with trackAck false, so the
                // already completed callback is not stored in startChatCallbacks again.
                if (result.error == SalesIQError.WaitingForUserInputToStartChatAsPreChatFormEnabled) {
                    invokeErrorCallback(
                        callback,
                        ackId,
                        SalesIQError.WaitingForUserInputToStartChatAsPreChatFormEnabled
                    )
                    openChatWindow(
                        ackId,
                        callback,
                        activity,
                        question,
                        departmentId,
                        chid,
                        departmentName,
                        shouldReopen = false,
                        chat = null,
                        trackAck = false
                    )
                } else {
                    // Any other failure is passed on unchanged, including a duplicate id whose
                    // chat was not reopenable. result.error must be non-null here, or the !!
                    // throws.
                    invokeErrorCallback(callback, ackId, result.error!!)
                }
            }
        }

        @JvmOverloads
        private fun openChatWindow(
            ackId: String,
            callback: ZohoSalesIQResultCallback<VisitorChat>?,
            activity: Activity,
            question: String,
            departmentId: String?,
            chid: Ref.ObjectRef<String?>,
            departmentName: String?,
            shouldReopen: Boolean = false,
            chat: SalesIQChat? = null,
            trackAck: Boolean = true
        ) {
            if (trackAck) {
                if (chat != null) {
                    if(ConversationsHelper.startChatAcknowledgementIds.contains(ackId)) {
                        ConversationsHelper.startChatAcknowledgementIds.remove(ackId)
                    }
                    // chat.convID must be non-null, or the !! throws NullPointerException.
                    ConversationsHelper.startChatAcknowledgementIds.add(chat.convID!!)
                    if (callback != null) {
                        ConversationsHelper.startChatCallbacks[chat.convID!!] = (callback)
                    }
                } else {
                    if (callback != null) {
                        ConversationsHelper.startChatCallbacks[ackId] = (callback)
                    }
                }
            }

            val intent = Intent(activity, ChatActivity::class.java)
            // should_reopen_chat is added only when reopening.
            if (shouldReopen) intent.putExtra("should_reopen_chat", true)
            intent.putExtra("is_from_start_chat", true)
            intent.putExtra("question", question)
            // Department extras are added only when departmentId is set, and departmentName may
            // still be null.
            if (departmentId != null) {
                intent.putExtra("department_id", departmentId)
                intent.putExtra("department_name", departmentName)
            }

            if (chat != null) {
                intent.putExtra(
                    "acknowledgement_key",
                    chat.convID
                )
                // chid prefers the stored chat's chid and falls back to its convID.
                intent.putExtra("chid", chat.chid ?: chat.convID)
            } else {
                intent.putExtra(
                    "acknowledgement_key",
                    ackId
                )
                intent.putExtra("chid", chid.element ?: ackId)
            }
            intent.putExtra("mode", "SINGLETASK")
            // Assigning flags replaces any earlier flags with FLAG_ACTIVITY_NEW_TASK alone.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            activity.startActivity(intent)
        }

    }

    /**
     * connectToWMS runs even when activity is null. Without an activity the request fails with
     * UnknownError; otherwise the canStartChat result goes to handleStartChatResult.
     */
    fun invokeSuspend() {
        LDChatConfig.connectToWMS()
        if (activity != null) {

            ConversationsHelper.canStartChat(
                ackId,
                null,
                false,
                false,
                departmentId,
            ) { result ->
                handleStartChatResult(
                    chatId,
                    ackId,
                    callback,
                    activity,
                    question,
                    departmentId,
                    departmentName,
                    result
                )
            }

        } else {
            invokeErrorCallback(
                callback,
                ackId,
                SalesIQError.UnknownError
            )
        }
    }
}
