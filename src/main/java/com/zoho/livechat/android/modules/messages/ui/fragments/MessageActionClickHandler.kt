/*
 * Carries out the action picked in the message actions bottom sheet against the chat fragment.
 * Copy passes the message text to LiveChatUtil, Reply and Edit open the fragment's edit/reply
 * layout, and Retry hands the message to onRetry. Delete opens a confirmation dialog whose
 * positive button decides between a local and a remote delete on the fragment's view model. The
 * handler keeps only the fragment and reads its activity, view model and dialog field each time it
 * is invoked.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.content.DialogInterface
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.common.ui.dialogs.MobilistenAlertDialog
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.MessageAction
import com.zoho.livechat.android.modules.messages.ui.bottomsheets.MessageActionsBottomSheet
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.ResourceUtil
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty

/**
 * Being a function type, an instance can be passed wherever a (MessageOperationData) -> Unit
 * callback is expected.
 */
internal class MessageActionClickHandler(private val fragment: ChatFragment) : (MessageActionsBottomSheet.MessageOperationData) -> Unit {
    override fun invoke(messageOperationData: MessageActionsBottomSheet.MessageOperationData) {
        when(messageOperationData.messageAction){
            MessageAction.Copy -> {
                // Content takes priority over comment. If both are null, or there is no message,
                // nothing is copied.
                val text = if(messageOperationData.message?.content != null) {
                    messageOperationData.message.content
                } else {
                    messageOperationData.message?.comment
                }
                if(text != null) {
                    LiveChatUtil.copyText(text)
                }
            }
            // Reply and Edit make the same call, and each passes the whole operation data,
            // including the chosen action.
            MessageAction.Reply -> {
                fragment.showEditReplyLayout(messageOperationData)
            }
            MessageAction.Edit -> {
                fragment.showEditReplyLayout(messageOperationData)
            }
            MessageAction.Delete -> {
                // requireActivity would throw without an attached activity, so no dialog is shown
                // then. A non-empty uniqueID picks the remote-delete wording and any other value
                // picks the local-message wording. The dialog is kept in displayedAlertDialog.
                if(fragment.activity != null) {
                    fragment.displayedAlertDialog = MobilistenAlertDialog.display(
                        fragment.requireActivity(),
                        fragment.getString(R.string.mobilisten_delete_message_alert_dialog_title),
                        fragment.getString(if(isNotNullAndEmpty(messageOperationData.message?.uniqueID)) R.string.mobilisten_delete_message_alert_dialog_message else R.string.mobilisten_delete_local_message_alert_dialog_message),
                        fragment.getString(R.string.mobilisten_delete_message_alert_dialog_positive_button),
                        deleteMessageOnConfirm(messageOperationData, fragment),
                        ResourceUtil.getColorAttribute(fragment.activity, R.attr.siq_chillie_red),
                        fragment.getString(R.string.mobilisten_delete_message_alert_dialog_negative_button),
                        dismissDialog(),
                        null,
                        null,
                        null,
                        false,
                        true
                    )
                }
            }
            // Retry is skipped when the operation carries no message.
            MessageAction.Retry -> {
                messageOperationData.message?.let {
                    fragment.onRetry(it)
                }
            }
            else -> {
                // Any action not matched above is only logged.
                LiveChatUtil.log("Unhandled message action: ${messageOperationData.messageAction}")
            }
        }
    }


    companion object {
        /**
         * Negative-button callback that only closes the dialog.
         */
        private fun dismissDialog() =
            { di: DialogInterface, _: Int ->
                di.dismiss()
            }

        /**
         * The positive-button callback closes the dialog before it deletes anything. A null
         * message leads to no delete at all.
         */
        private fun deleteMessageOnConfirm(messageOperationData: MessageActionsBottomSheet.MessageOperationData, fragment: ChatFragment) =
            { di: DialogInterface, _: Int ->
                di.dismiss()
                when {
                    // A message with a conversation id and Failure status is deleted locally by
                    // chatId and id with the extra true flag. Any other status deletes it remotely
                    // by conversationId and uniqueID.
                    messageOperationData.message?.conversationId != null -> {
                        if(messageOperationData.message.status == Message.Status.Failure)
                            fragment.chatViewModel.deleteMessage(messageOperationData.message.chatId, messageOperationData.message.id, true)
                        else
                            fragment.chatViewModel.deleteMessageFromRemote(messageOperationData.message.conversationId, messageOperationData.message.uniqueID)
                    }
                    // A message without a conversation id is deleted locally, without the flag.
                    messageOperationData.message != null -> {
                        fragment.chatViewModel.deleteMessage(messageOperationData.message.chatId, messageOperationData.message.id)
                    }
                }
            }
    }
}
