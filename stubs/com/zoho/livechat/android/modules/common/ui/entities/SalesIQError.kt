// Stand-in for com.zoho.livechat.android.modules.common.ui.entities.SalesIQError (the chat SDK, not served
// here): the errors of the messages and conversations modules, found from a failure's code.
package com.zoho.livechat.android.modules.common.ui.entities

import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.common.result.SalesIQResult

sealed class SalesIQError(val code: Int, val message: String, val stringResourceId: Int = R.string.mobilisten_general_failure_error) {

    enum class Module { Conversations, Messages }

    class DynamicError(code: Int, message: String) : SalesIQError(code, message)
    object GeneralError : SalesIQError(600, "Something went wrong")
    object UnknownError : SalesIQError(601, "Unknown error")
    object NoInternet : SalesIQError(602, "No internet connection", R.string.livechat_common_nointernet)
    object WaitingForUserInputToStartChatAsPreChatFormEnabled : SalesIQError(603, "Waiting for the pre-chat form")

    sealed class Messages(code: Int, message: String, stringResourceId: Int = R.string.mobilisten_general_failure_error) :
        SalesIQError(code, message, stringResourceId) {
        object FormContextCompleted : Messages(1101, "Form context completed")
        object FormContextCompletedButDepartmentStatusDiffers : Messages(1102, "Form context completed but the department status differs")
        object FormContextInvalidDataType : Messages(1103, "Invalid data type in the form context")
        object MessageAlreadyDelivered : Messages(1104, "Message already delivered")
        object MessageSendingFailed : Messages(1105, "Message sending failed")
        object NoConversationDetailsFoundForGivenId : Messages(1106, "No conversation details found for the given id")
        object OngoingContextNotFound : Messages(1107, "Ongoing context not found")
    }

    sealed class Conversations(code: Int, message: String, stringResourceId: Int = R.string.mobilisten_general_failure_error) :
        SalesIQError(code, message, stringResourceId) {
        object CannotCreateNewConversationAsEmbedIsOffline : Conversations(1201, "The embed is offline")
        object ConversationAlreadyCreated : Conversations(1202, "Conversation already created")
        object ConnectedChatCannotBeMissed : Conversations(1203, "A connected chat cannot be missed")
        object EmailFieldIsMandatory : Conversations(1204, "Email is mandatory")
        object NameFieldIsMandatory : Conversations(1205, "Name is mandatory")
        object PhoneFieldIsMandatory : Conversations(1206, "Phone is mandatory")
        object LeaveAsMissedConversationEmbedOnline : Conversations(1207, "The embed is online")
    }

    companion object {
        private val moduleErrors = mapOf(
            Module.Messages to listOf(
                Messages.FormContextCompleted, Messages.FormContextCompletedButDepartmentStatusDiffers,
                Messages.FormContextInvalidDataType, Messages.MessageAlreadyDelivered, Messages.MessageSendingFailed,
                Messages.NoConversationDetailsFoundForGivenId, Messages.OngoingContextNotFound
            ),
            Module.Conversations to listOf(
                Conversations.CannotCreateNewConversationAsEmbedIsOffline, Conversations.ConversationAlreadyCreated,
                Conversations.ConnectedChatCannotBeMissed, Conversations.EmailFieldIsMandatory,
                Conversations.NameFieldIsMandatory, Conversations.PhoneFieldIsMandatory,
                Conversations.LeaveAsMissedConversationEmbedOnline
            )
        )

        /** The module's error with the failure's code, else a general one carrying its message. */
        fun getErrorData(error: Throwable, module: Module): SalesIQError {
            val code = (error as? SalesIQResult.Error)?.code
            return moduleErrors.getValue(module).firstOrNull { it.code == code }
                ?: if (code == null) GeneralError else DynamicError(code, error.message.orEmpty())
        }

        @JvmName("errorDataOf")
        fun Throwable.getErrorData(module: Module) = getErrorData(this, module)
    }
}
