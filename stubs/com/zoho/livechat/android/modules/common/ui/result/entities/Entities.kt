// Stand-in for com.zoho.livechat.android.modules.common.ui.result.entities (the chat SDK, not served
// here): the result and the public errors that the SDK hands its callers.
package com.zoho.livechat.android.modules.common.ui.result.entities

class SalesIQResult<T> private constructor(val data: T?, val error: SalesIQError?) {

    val isSuccess: Boolean get() = error == null

    fun copy(error: SalesIQError?) = SalesIQResult(data, error)

    companion object {
        fun <T> success(data: T?) = SalesIQResult(data, null)

        fun <T> failure(error: SalesIQError) = SalesIQResult<T>(null, error)
    }
}

open class SalesIQError(val code: Int, val message: String?) {

    /** The same error with another message. */
    fun copy(message: String?): SalesIQError = DynamicError(code, message)

    class DynamicError(statusCode: Int, actualMessage: String?) : SalesIQError(statusCode, actualMessage)

    class Generic(cause: Throwable?) : SalesIQError(600, cause?.message ?: "Something went wrong")

    object UnknownError : SalesIQError(600, "Unknown error")
    object NoInternet : SalesIQError(601, "No internet connection")
    object ChatDisabled : SalesIQError(602, "Chat is disabled")
    object CallsDisabled : SalesIQError(603, "Calls are disabled")
    object ConcurrentChatInitiation : SalesIQError(604, "A chat is being started already")
    object ConversationNotAvailable : SalesIQError(605, "Conversation not available")
    object OpenChatAlreadyExists : SalesIQError(606, "An open chat exists already")
    object ChatAlreadyExistsWithParallelConversationsDisabled : SalesIQError(607, "A chat exists and parallel conversations are disabled")
    object ChatAlreadyExistsAndReopenConfigurationDisabled : SalesIQError(608, "A chat exists and reopening is disabled")
    object CannotStartMoreThanOneChatWithConversationFormType : SalesIQError(609, "Only one chat can be started with the conversation form")
    object WaitingForUserInputToStartChatAsPreChatFormEnabled : SalesIQError(610, "Waiting for the pre-chat form")
    object ConversationAlreadyExistsWithTheSameCustomChatId : SalesIQError(611, "A conversation with this custom chat id exists")
    object ChatIsDisabledInOfflineMode : SalesIQError(612, "Chat is disabled while offline")
    object ErrorSyncingForms : SalesIQError(613, "Forms could not be synced")
    object InvalidDepartment : SalesIQError(614, "Invalid department")
    object NoTriggerAvailable : SalesIQError(615, "No trigger available")
    object NotASalesIQNotification : SalesIQError(616, "Not a SalesIQ notification")
    object ThisChatHasNotBeenAssociatedWithAnyOperator : SalesIQError(617, "No operator is associated with this chat")
    object ActiveCallDisplayed : SalesIQError(620, "A call is displayed")
    object CallAlreadyInProgress : SalesIQError(621, "A call is in progress")
    object CallDisabledForConnectedOperator : SalesIQError(622, "Calls are disabled for the connected operator")
    object CallFailedWithInvalidDepartment : SalesIQError(623, "Call failed: invalid department")
    object CallNotAllowedForBotConversation : SalesIQError(624, "Calls are not allowed in bot conversations")
    object CallNotAllowedForEndedOrMissedConversation : SalesIQError(625, "Calls are not allowed in ended or missed conversations")
    object CallNotAvailable : SalesIQError(626, "Call not available")
    object NoCallInProgress : SalesIQError(627, "No call in progress")
    object UnableToInitiateCall : SalesIQError(628, "Unable to start the call")

    companion object {
        fun getCodeText(error: SalesIQError): String? = error.message

        fun validationFailed(cause: Throwable): SalesIQError = DynamicError(630, cause.message)
    }
}
