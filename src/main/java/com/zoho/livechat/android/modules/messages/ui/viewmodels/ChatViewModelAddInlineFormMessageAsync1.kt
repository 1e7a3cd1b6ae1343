/*
 * Builds two local messages for an inline pre-chat form and syncs them into the chat: an
 * introduction greeting and an inline-form prompt. The greeting is a template text message whose
 * sender, bot name and text fall back step by step from the triggered chat's attender, to the
 * form, to string resources. The prompt copies the greeting with a later timestamp, its own id and
 * the InlineForm type.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import android.app.Application
import com.google.gson.JsonObject
import com.zoho.livechat.android.R
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.salesiqembed.ktx.containsReactions
import com.zoho.salesiqembed.ktx.fromJsonSafe

@Suppress("unused")
public fun ChatViewModel.addInlineFormMessageAsync(chatObj: SalesIQChat) {
    val serverTime = LDChatConfig.getServerTime()
    // Offsetting from server time by 1 here and by 2 for the prompt keeps the greeting ahead of
    // the prompt; for a server time of 1000 they get 1001 and 1002.
    val sampleMessageTime = serverTime + 1

    val defaultGreetingMessage = Message.newInstance(
        chatObj.convID,
        chatObj.visitorid,
        chatObj.chid,
        Message.Type.Text,
        Message.Status.Sent,
        sampleMessageTime,
        "",
        null,
        sampleMessageTime,
        sampleMessageTime,
        null,
        null,
        DataModule.gson.fromJsonSafe(JsonObject().apply { addProperty("hide_input", true) }, Message.Meta::class.java),
        null
    )

    // The department id is the key used to look up the form.
    val formId = chatObj.deptid
    val form = getCurrentForm(formId)

    var botName :String? = null
    var isBotAttender :Boolean = false
    var sentBy :String? = null
    if (chatObj.isTriggeredChat){
        botName = chatObj.attenderName
        isBotAttender = chatObj.isBotAttender
        sentBy = chatObj.attenderid
    }
    // A missing or blank attender id, which includes every non-triggered chat, falls back to the
    // fixed sender "form_sender"; trimming with it <= ' ' also counts control characters as blank.
    if (sentBy == null || sentBy.trim { it <= ' ' }.isEmpty()) {
        sentBy = "form_sender"
    }
    if (botName == null || botName.trim { it <= ' ' }.isEmpty()){
        if (form != null){
            botName = form.displayName
        }
    }
    if (botName == null || botName.trim { it <= ' ' }.isEmpty()){
        botName = getApplication<Application>().getString(R.string.livechat_messages_prechatform_introduction_name)
    }

    var greetingMessage: String? = null
    // The generic greeting resource is used only when there is no form or its title is null or
    // empty; otherwise contentId stays null and the form title becomes the text.
    val introGreetingResId: Int? = if (form?.title.isNullOrEmpty()) {
        R.string.livechat_messages_prechatform_introduction_greeting_message
    } else null
    if (introGreetingResId != null) {
        greetingMessage = getApplication<Application>().getString(introGreetingResId)
    }
    if (greetingMessage == null) greetingMessage = form?.title
    val introductionMessage = defaultGreetingMessage.copy(
        status = Message.Status.Sent,
        contentId = introGreetingResId,
        contentString = greetingMessage,
        sentBy = sentBy,
        botName = Message.DisplayName(botName, botName.containsReactions()),
        isBotAttender = isBotAttender
    )
    val sampleMessages = ArrayList<Message>()
    sampleMessages.add(introductionMessage)

    val inlinePromptTime = serverTime + 2

    sampleMessages.add(introductionMessage.copy(
        id = inlinePromptTime.toString(),
        messageTime = inlinePromptTime,
        type = Message.Type.InlineForm,
        contentString = getApplication<Application>().getString(R.string.livechat_messages_prechatform_inline_message),
        contentId = R.string.livechat_messages_prechatform_inline_message,
        date = inlinePromptTime,
        serverTime = inlinePromptTime
    ))

    // Both messages are handed to syncMessagesAsync together in one call.
    syncMessagesAsync(sampleMessages, 1L)
}
