/*
 * Completes message validation: it reports the outcome to the callback and, on failure, toasts the
 * message and stops. On success it clears the draft, syncs the conversation on the IO dispatcher,
 * empties the input, and sends the text as a form or plain message.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.salesiqembed.ktx.isNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun ChatFragment.completeValidateAndSendMessage(
    completion: ((Boolean) -> Unit)?,
    isSuccess: Ref.BooleanRef,
    isPrevMSgIsForm: Boolean,
    message: Ref.ObjectRef<String?>,
    failureMessage: Ref.ObjectRef<String?>
) {
    // Runs before any other step, for both success and failure.
    completion?.invoke(isSuccess.element)
    if (!isSuccess.element) {
        failureMessage.element?.let {
            MobilistenUtil.showToast(it)
        }
        return
    }

    salesIQChat?.setDraft("")

    if (isPrevMSgIsForm) {
        val currentFormMessage = chatViewModel.getCurrentFormMessage()
        // With a single department and a non-empty department name, the typed text is added
        // locally and the department name becomes the text sent. The second argument to
        // addMessageAsync is true only when the list shows position 0.
        if (Form.Message.hasOnlySingleDepartment(currentFormMessage, salesIQChat?.convID) && salesIQChat?.departmentName.isNotNull() && (salesIQChat?.departmentName?.length ?: 0) > 0) {
            val msg = createMessage(salesIQChat, message.element)
            msg?.let {
                chatViewModel.addMessageAsync(it, getFirstCompletelyVisibleItemPosition() == 0)
            }
            message.element = salesIQChat?.departmentName
        }
    }

    withContext(Dispatchers.IO) {
        CursorUtility.syncConversation(salesIQChat)
    }
    chatViewHolder.msgEditText.setText("")

    message.element?.let {
        if (isPrevMSgIsForm) {
            sendFormMessage(it)
        } else {
            sendTextMessage(it)
        }
    }
}
