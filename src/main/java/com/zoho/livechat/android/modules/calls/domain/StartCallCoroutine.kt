/*
 * Validates and starts an audio or video call for a conversation, and reports each outcome to an
 * optional callback. The checks run in a fixed order: brand error, a call already in progress,
 * calls disabled, then the chat lookup. When no chat matches, the code enforces the parallel-chat
 * limit, needs a current activity, picks an id, validates any supplied departments and then hands
 * off to the pre-chat form or call start. When a chat exists, its status and attender decide
 * whether the call starts or a specific failure is reported.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.brand.ui.helpers.BrandHelper
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.conversations.models.SalesIQConversation
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.operation.SalesIQApplicationManager
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiq.core.modules.conversations.models.SalesIQConversationAttributes
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty
import java.util.UUID

internal class StartCallCoroutine(
    private val chatId: String?,
    private val attributes: SalesIQConversationAttributes?,
    private val callback: ZohoSalesIQResultCallback<SalesIQConversation>?,
    private val isVideoCall: Boolean
) {
    suspend fun run() {
        // A general brand error takes precedence over every other check, including a call that is
        // already in progress.
        BrandHelper.getGeneralBrandError()?.let {
            callback?.onComplete(
                SalesIQResult.failure(error = it)
            )
            return
        }

        val anyChatId = chatId

        // An ongoing call is handed to startCallInProgress on the main dispatcher, and the
        // callback is passed along there instead of being completed here.
        if (ZSIQAVCallHelper.isCallInProgress()) {
            MobilistenCoroutine.dispatchInMain {
                anyChatId.startCallInProgress(isVideoCall, callback)
            }
            return
        }

        // This runs after the in-progress check, so a running call is still routed even when calls
        // are disabled.
        if (ZSIQAVCallHelper.isCallsEnabled().not()) {
            callback?.onComplete(SalesIQResult.failure(error = SalesIQError.CallsDisabled))
            return
        }

        // chatId may be null or unknown, and a null chat sends control down the new-conversation
        // path below.
        val chat = LiveChatUtil.getChatWithAnyId(anyChatId)

        if (chat == null) {
            val openChatIds = LiveChatUtil.getAllOpenChatIds()

            // For example, one open chat with multiple chats disabled fails here, while zero open
            // chats, or multiple chats allowed, lets the flow continue.
            if (openChatIds.isNotEmpty() && LiveChatUtil.isMultipleChatsDisabled()) {
                callback?.onComplete(
                    SalesIQResult.failure(
                        error = SalesIQError.ChatAlreadyExistsWithParallelConversationsDisabled
                    )
                )
                return
            }

            // The current activity is passed on as startActivity, so without one the call fails
            // early.
            val currentActivity = SalesIQApplicationManager.getCurrentActivity()

            if (currentActivity == null) {
                callback?.onComplete(
                    SalesIQResult.failure(
                        error = SalesIQError.UnableToInitiateCall
                    )
                )
                return
            }

            // A null or empty chatId becomes a random UUID, so the stored attributes and the new
            // conversation share the same id.
            val id = anyChatId?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()

            if (attributes != null) {
                // Attributes are stored first so that their raw form can be read back for the
                // department check.
                ConversationsHelper.setAttributes(id, attributes)
                val rawAttributes = ConversationsHelper.getRawAttributes(id)

                // Departments were requested, but none survived into the raw attributes.
                if (attributes.departments.isNotNullAndEmpty() &&
                    rawAttributes?.departments.isNullOrEmpty()
                ) {
                    callback?.onComplete(
                        SalesIQResult.failure(
                            error = SalesIQError.CallFailedWithInvalidDepartment
                        )
                    )
                    return
                }

                // These are the departments available for calls; a requested department matches
                // one of them by id or by name.
                val rawDepartments = ZSIQAVCallHelper.getRawDepartments(isCallDepartments = true)
                val deptList = attributes.departments

                if (deptList != null) {
                    // The list is valid when at least one requested department matches. For
                    // example, [A, X] with only A available passes, while [X] fails. An empty list
                    // gives false and fails as well.
                    val isValidAttribute = deptList.any { dept ->
                        rawDepartments.any { rawDept ->
                            rawDept.id == dept.id ||
                                    rawDept.name == dept.name
                        }
                    }

                    if (isValidAttribute.not()) {
                        callback?.onComplete(
                            SalesIQResult.failure(
                                error = SalesIQError.InvalidDepartment
                            )
                        )
                        return
                    }
                }
            }

            val onNavigateToPreChat = ZSIQAVCallHelper.navigateIfFormFieldExistOrStartCall(
                preForm = null,
                startActivity = currentActivity,
                chatOrChannelID = id
            )

            val resultCallback = callback
            // Success with a chat maps it to a SalesIQConversation, while success with null data
            // means the user must first complete the pre-chat form.
            if (onNavigateToPreChat.isSuccess) {
                onNavigateToPreChat.data?.let {
                    resultCallback?.onComplete(
                        SalesIQResult.success(
                            data = ConversationsHelper
                                .mapToSalesIQConversation(chat = it)
                        )
                    )
                } ?: resultCallback?.onComplete(
                    SalesIQResult.failure(
                        error = SalesIQError.WaitingForUserInputToStartChatAsPreChatFormEnabled
                    )
                )
            } else {
                // A missing error code becomes -1, and the message may stay null.
                resultCallback?.onComplete(
                    SalesIQResult.failure(
                        error = SalesIQError.DynamicError(
                            statusCode = onNavigateToPreChat.error?.code ?: -1,
                            actualMessage = onNavigateToPreChat.error?.message
                        )
                    )
                )
            }
            // Every branch of the new-conversation path ends here.
            return
        }

        // Only status 2 can start a call. Statuses 3 and 4 get a dedicated error, and any other
        // status is reported as having no operator.
        if (chat.status == 2) {
            // isBotAttender must be false, and the attender id must be either null or free of the
            // letter b.
            if (chat.isBotAttender.not() &&
                (chat.attenderid == null ||
                        chat.attenderid?.contains("b")?.not() == true)
            ) {
                // Operator call permission is checked before attributes are stored, so a refused
                // call leaves the attributes untouched.
                if (chat.isCallEnabledForAttender.not()) {
                    callback?.onComplete(
                        SalesIQResult.failure(
                            error = SalesIQError.CallDisabledForConnectedOperator
                        )
                    )
                    return
                }

                if (attributes != null) {
                    ConversationsHelper.setAttributes(chat.convID, attributes)
                }
                // Starting the call and completing the callback are left to the helper.
                ZSIQAVCallHelper.startCallWithConversation(
                    chat = chat, callback = callback
                )
                return
            }
            // This is reached when the attender check above fails.
            callback?.onComplete(
                SalesIQResult.failure(
                    error = SalesIQError.CallNotAllowedForBotConversation
                )
            )
        } else if (chat.status == 4 ||
            chat.status == 3
        ) {
            callback?.onComplete(
                SalesIQResult.failure(
                    error = SalesIQError.CallNotAllowedForEndedOrMissedConversation
                )
            )
        } else {
            callback?.onComplete(
                SalesIQResult.failure(
                    error = SalesIQError.ThisChatHasNotBeenAssociatedWithAnyOperator
                )
            )
        }
    }
}
