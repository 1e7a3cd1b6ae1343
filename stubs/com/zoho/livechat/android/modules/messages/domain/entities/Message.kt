// Stand-in for com.zoho.livechat.android.modules.messages.domain.entities.Message (the chat SDK, not served
// here): a chat message with the fields, kinds and states that the chat code reads and builds.
package com.zoho.livechat.android.modules.messages.domain.entities

data class Message(
    val conversationId: String? = null,
    val visitorId: String? = null,
    val chatId: String,
    val messageType: Type = Type.Text,
    val status: Status = Status.Sending,
    val id: String,
    val content: String? = null,
    val comment: String? = null,
    val serverTime: Long = 0L,
    val clientTime: Long? = null,
    val sender: String? = null,
    val displayName: DisplayName? = null,
    val meta: Meta? = null,
    val attachment: Attachment? = null,
    val uniqueID: String = "",
    val acknowledgementKey: String? = null,
    val isRead: Boolean = false,
    val extras: Extras? = null,
    val respondedMessage: Message? = null,
    val repliedMessage: Message? = null,
    val ratingResponse: String? = null,
    val isDeleted: Boolean = false
) {
    /** A message whose text is split over several stored messages. */
    fun isChainedMessage() = !extras?.chainedMessageIds.isNullOrEmpty()

    enum class Type(val stringValue: String) {
        Text("text"), Question("question"), ReopenQuestion("reopen_question"), File("file"), Image("image"),
        Video("video"), Audio("audio"), Feedback("feedback"), InlineForm("inline_form"), Skip("skip"),
        InfoMessage("info_message")
    }

    enum class Status { Sending, Sent, Failure }

    enum class Position { Top, Bottom }

    data class DisplayName(val name: String?, val containsReactions: Boolean = false) {
        companion object {
            fun getInstance(name: String?) = DisplayName(name)
        }
    }

    data class Attachment(
        val name: String? = null,
        val type: String? = null,
        val size: Long? = null,
        val contentType: String? = null,
        val fileSize: Long? = null,
        val fileName: String? = null,
        val fileLocalPath: String? = null,
        val dimensions: Dimension? = null,
        val mime: String? = null,
        val rating: Int? = null,
        val ratingMessage: String? = null
    ) {
        data class Dimension(val width: Int?, val height: Int?)
    }

    data class Extras(
        val localFilePath: String? = null,
        val fileName: String? = null,
        val fileOriginalSize: Long? = null,
        val duration: Long? = null,
        val formattedDuration: String? = null,
        val uploadFileType: UploadFileType? = null,
        val chainedMessageIds: List<String>? = null
    )

    data class RespondedMessage(val id: String?, val content: String?)

    data class Meta(
        val typingDelay: Long? = null,
        val hideInput: Boolean? = null,
        val displayCard: DisplayCard? = null
    ) {
        data class DisplayCard(val image: String?)
    }

    companion object {
        fun newInstance(
            conversationId: String?, visitorId: String?, chatId: String, messageType: Type, status: Status,
            id: String, content: String?, comment: String?, serverTime: Long, clientTime: Long?, sender: String?,
            displayName: DisplayName?, meta: Meta?, attachment: Attachment?
        ) = Message(
            conversationId, visitorId, chatId, messageType, status, id, content, comment, serverTime, clientTime,
            sender, displayName, meta, attachment
        )
    }
}

enum class UploadFileType { Attachment, VoiceNote, AppLogs }
