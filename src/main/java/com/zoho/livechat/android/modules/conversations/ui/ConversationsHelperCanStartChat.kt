/*
 * Decides whether the SDK may start a chat and reports the answer as a Boolean result through an
 * optional callback. canStartChat runs early checks in order: an activity is present, no general
 * conversation error, no chat already uses the custom chat id, no open chat blocks a new single
 * chat, and a trigger bot exists when continuing with tracking on. It then makes sure a form for
 * the current app status is available, syncing one if needed. Only then does it hand off to
 * validateAndSendAllowedToStartChat, which weighs the pre-chat form and open or connected chats.
 * Failures reach the callback on the main dispatcher, while successes are reported on the caller's
 * context.
 */
package com.zoho.livechat.android.modules.conversations.ui

import android.app.Activity

import com.zoho.livechat.android.SIQDepartment
import com.zoho.livechat.android.modules.brand.ui.helpers.BrandHelper
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.result.SalesIQResult as CommonSalesIQResult
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.utils.CommonUtil
import com.zoho.livechat.android.modules.conversations.data.local.entities.Bot
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.models.CommunicationMode
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiq.core.modules.conversations.models.SalesIQConversationAttributes
import com.zoho.salesiqembed.android.tracking.UTSUtil
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun canStartChat(
    activity: Activity?,
    isNewSingleChat: Boolean,
    customChatId: String?,
    triggerName: String?,
    continueFrom: Boolean,
    departmentId: String?,
    callback: ZohoSalesIQResultCallback<Boolean>?
) {
    if (activity == null) {
        callback.invokeErrorCallback(SalesIQError.UnknownError)
        return
    }
    ConversationsHelper.getGeneralConversationError()?.let {
        callback.invokeErrorCallback(it)
        return
    }

    // The lookup runs on the IO dispatcher; a null customChatId skips it and yields null, so the
    // check below passes.
    val conversationWithSameCustomChatId = withContext(Dispatchers.IO) {
        customChatId?.let { findChatWithAnyId(it) }
    }
    if (conversationWithSameCustomChatId != null) {
        callback.invokeErrorCallback(SalesIQError.ConversationAlreadyExistsWithTheSameCustomChatId)
        return
    }

    // Applies only when no custom chat id is given, so a new single chat with its own id can exist
    // beside other open chats.
    if (isNewSingleChat && customChatId.isNullOrEmpty() && LiveChatUtil.getAllOpenChatIds().isNotEmpty()) {
        callback.invokeErrorCallback(SalesIQError.OpenChatAlreadyExists)
        return
    }

    val isParallelConversationsDisabled = LiveChatUtil.isMultipleChatsDisabled()

    // A non-empty trigger name selects a bot under custom_actions; otherwise the bot for
    // widget_interaction is fetched without a name.
    var bot: Bot? = if (triggerName.isNotNullAndEmpty()) {
        UTSUtil.getBot("custom_actions", triggerName)
    } else {
        UTSUtil.getBot("widget_interaction", null)
    }
    // Missing a bot fails here only when continueFrom is set; other callers carry a null bot into
    // the later checks.
    if (UTSUtil.isTrackingEnabled() && bot == null && continueFrom) {
        callback.invokeErrorCallback(SalesIQError.NoTriggerAvailable)
        return
    }

    val appStatus = BrandHelper.getChatAppStatus(customChatId, departmentId, isNewSingleChat)

    // If a form already exists or is synced for this app status, or the channel uses the
    // Conversation form type, the sync below is skipped.
    if (CommonUtil.getForm(appStatus) != null || CommonUtil.isFormSynced(appStatus) || CommonUtil.getChannel()?.formType == Form.Type.Conversation) {
        validateAndSendAllowedToStartChat(
            customChatId = customChatId,
            departmentId = departmentId,
            bot = bot,
            isNewSingleChat = isNewSingleChat,
            continueFrom = continueFrom,
            isParallelConversationsDisabled = isParallelConversationsDisabled,
            callback = callback
        )
        return
    }

    // The first argument is true only while the form context has not started yet.
    val syncFormResult = ConversationsHelper.syncFormUseCase.invoke(
        !LiveChatUtil.isFormContextStarted(),
        null,
        appStatus
    )
    // On success, the result comes from validateAndSendAllowedToStartChat, and this function ends
    // after the second check below.
    if (syncFormResult.isSuccess()) {
        validateAndSendAllowedToStartChat(
            customChatId = customChatId,
            departmentId = departmentId,
            bot = bot,
            isNewSingleChat = isNewSingleChat,
            continueFrom = continueFrom,
            isParallelConversationsDisabled = isParallelConversationsDisabled,
            callback = callback
        )
    }
    // This test excludes the success branch, so the callback gets either the validation result or
    // ErrorSyncingForms, never both.
    if (!syncFormResult.isSuccess()) {
        // A failed sync result is expected to carry its error
        syncFormResult.error as CommonSalesIQResult.Error
        callback.invokeErrorCallback(SalesIQError.ErrorSyncingForms)
    }
}

// Switches to the main thread even when there is no callback to notify
private suspend fun ZohoSalesIQResultCallback<Boolean>?.invokeErrorCallback(error: SalesIQError) {
    withContext(Dispatchers.Main) {
        this@invokeErrorCallback?.onComplete(SalesIQResult.failure(error))
    }
}

private suspend fun validateAndSendAllowedToStartChat(
    customChatId: String?,
    departmentId: String?,
    bot: Bot?,
    isNewSingleChat: Boolean,
    continueFrom: Boolean,
    isParallelConversationsDisabled: Boolean,
    callback: ZohoSalesIQResultCallback<Boolean>?
) {

    // The department is attached to the custom chat only when both ids are non-empty, which makes
    // the non-null assertion below hold.
    if (customChatId.isNotNullAndEmpty() && departmentId.isNotNullAndEmpty()) {
        val attributes = SalesIQConversationAttributes.Builder()
            .setDepartments(
                listOf(
                    SIQDepartment(
                        departmentId,
                        null,
                        CommunicationMode.CHAT
                    )
                )
            )
            .build()
        ConversationsHelper.setAttributes(customChatId!!, attributes)
    }

    // A bot counts as a trigger only for a new single chat, so the form-field check sees no
    // trigger otherwise.
    val isTriggerAvailable = bot != null && isNewSingleChat
    val isPrechatAvailable = BrandHelper.areFormFieldsAvailableForCurrentAppStatus(
        ConversationType.Chat,
        customChatId,
        isTriggerAvailable
    ).getOrNull()?.second

    // Whenever a pre-chat form applies and this is not a continuation, no branch reports success:
    // the chat must wait for user input, or another chat blocks it.
    if (!continueFrom && isPrechatAvailable == true) {
        val openChatIds: List<String?> = withContext(Dispatchers.IO) {
            LiveChatUtil.getAllOpenChatIds()
        }
        // With parallel chats disabled, any open chat blocks; with them enabled, only an open chat
        // plus a started Conversation-type form context blocks.
        if (isParallelConversationsDisabled) {
            if (openChatIds.isNotEmpty()) {
                callback.invokeErrorCallback(
                    SalesIQError.ChatAlreadyExistsWithParallelConversationsDisabled
                )
                return
            } else if (CommonUtil.getChannel()?.formType == Form.Type.Conversation && LiveChatUtil.isFormContextStarted()) {
                callback.invokeErrorCallback(SalesIQError.CannotStartMoreThanOneChatWithConversationFormType)
                return
            }
        } else {
            if (openChatIds.isNotEmpty() && LiveChatUtil.isFormContextStarted() && CommonUtil.getChannel()?.formType == Form.Type.Conversation) {
                callback.invokeErrorCallback(SalesIQError.CannotStartMoreThanOneChatWithConversationFormType)
                return
            }
        }
        callback.invokeErrorCallback(SalesIQError.WaitingForUserInputToStartChatAsPreChatFormEnabled)
        return
    }

    var isAllowedToStartChat = true
    // Example: parallel chats disabled, continueFrom false, no connected chats and one open chat
    // gives isAllowedToStartChat false, reported below. With continueFrom true, the same state
    // fails right away with the same error.
    if (isParallelConversationsDisabled || continueFrom) {
        val connectedChatIds: List<String?> = withContext(Dispatchers.IO) {
            LiveChatUtil.getConnectedChatIds()
        }
        val openChatIds: List<String?> = withContext(Dispatchers.IO) {
            LiveChatUtil.getAllOpenChatIds()
        }
        if (connectedChatIds.isNotEmpty()) {
            if (continueFrom) {
                callback.invokeErrorCallback(SalesIQError.ChatAlreadyExistsWithParallelConversationsDisabled)
                return
            }
            isAllowedToStartChat = false
        } else {
            if (openChatIds.isNotEmpty()) {
                if (continueFrom) {
                    callback.invokeErrorCallback(SalesIQError.ChatAlreadyExistsWithParallelConversationsDisabled)
                    return
                }
                isAllowedToStartChat = false
            }
        }
    }

    if (!isAllowedToStartChat) {
        callback.invokeErrorCallback(SalesIQError.ChatAlreadyExistsWithParallelConversationsDisabled)
        return
    }

    // A call that is neither a new single chat nor a continuation succeeds without any bot check.
    if (!isNewSingleChat && !continueFrom) {
        callback?.onComplete(SalesIQResult.success(true))
        return
    }

    // A bot is required only while tracking is enabled; with tracking off, a missing bot still
    // succeeds.
    if (bot != null || !UTSUtil.isTrackingEnabled()) {
        callback?.onComplete(SalesIQResult.success(true))
        return
    }

    // Reached only with no bot and tracking on, for a new single chat or a continuation.
    callback.invokeErrorCallback(SalesIQError.NoTriggerAvailable)
}
