/*
 * Reopens a chat from a message by sending a ReOpen request with the message content and id, the
 * chat's visitor id and chat id. The message input is cleared before the request goes out. The
 * callback reports the outcome to the start-chat callback through ConversationsHelper. onComplete
 * clears the view model's opening-in-progress flag and invokes the callback asynchronously.
 * onSuccess reloads the chat on the IO dispatcher and reports success. onError reports failure
 * only when a conversation id is known, and always shows an error dialog.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.zoho.livechat.android.api.ApiResponseCallback
import com.zoho.livechat.android.api.ReOpen
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reopens the chat with the given message.
 * Delegates to [ReOpen].
 */
internal class ReopenChatAction(
    private val fragment: ChatFragment,
    private val message: Message
) : () -> Unit {

    override fun invoke() {
        // Clear the message input field before re-opening
        fragment.setMessageInputFieldText(fragment.chatViewHolder.msgEditText, "")

        ReOpen(
            message.content,
            fragment.salesIQChat?.visitorid,
            message.id,
            fragment.salesIQChat?.chid,
            object : ApiResponseCallback {
                override fun onComplete() {
                    fragment.chatViewModel.isChatOpeningApiInProgress = false
                    // The key falls back to the message's acknowledgement key, and to an empty
                    // string when both are null.
                    fragment.chatViewModel.invokeStartChatCallbackAsync(
                        fragment.salesIQChat?.convID ?: message.acknowledgementKey.orEmpty()
                    )
                }

                override fun onSuccess() {
                    // lifecycleScope ties this work to the fragment lifecycle, so it is cancelled
                    // if the fragment is destroyed first.
                    fragment.lifecycleScope.launch {
                        // The database lookup runs on IO; the result returns to the launching
                        // scope.
                        val visitorChat = withContext(Dispatchers.IO) {
                            LiveChatUtil.getChatWithAnyId(fragment.salesIQChat?.convID)?.let {
                                LiveChatUtil.getVisitorChatObject(it)
                            }
                        }
                        // Success is reported only when the chat was found and converted; a null
                        // result reports nothing.
                        visitorChat?.let { ConversationsHelper.invokeStartChatCallback(fragment.salesIQChat?.convID!!, SalesIQResult.success(it)) }
                    }
                }

                // A null convID skips the failure callback, but the error dialog is still shown.
                override fun onError(chatId: String?, errorCode: Int, errorMessage: String?) {
                    // Report the failure to the start-chat callback
                    if (fragment.salesIQChat?.convID != null) {
                        fragment.lifecycleScope.launch {
                            // The error code and message are wrapped in a DynamicError failure
                            // result.
                            ConversationsHelper.invokeStartChatCallback(
                                fragment.salesIQChat?.convID!!,
                                SalesIQResult.failure(
                                    SalesIQError.DynamicError(errorCode, errorMessage)
                                )
                            )
                        }
                    }
                    fragment.showErrorDialog(chatId, errorCode)
                }
            }
        ).request()
    }
}
