// Stand-in for com.zoho.livechat.android.modules.messages.data.repository.mapper (the chat SDK, not served
// here): a message between its domain and stored forms.
package com.zoho.livechat.android.modules.messages.data.repository.mapper

import android.app.Application
import com.google.gson.Gson
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message

fun Message.toRoomEntity(gson: Gson, visitorId: String): MessageEntity = MessageEntity(
    chatid = acknowledgementKey ?: conversationId, id = chatId, convid = conversationId, msgid = id,
    type = messageType.stringValue, status = status.ordinal, time = serverTime.toString(), content = content,
    messageResponse = gson.toJson(this), msgTime = MessageEntity.Time(serverTime, clientTime ?: 0L, -1L),
    acknowledgementKey = acknowledgementKey, visitorId = visitorId
)

fun MessageEntity.toDomainEntity(application: Application, gson: Gson): Message? =
    messageResponse?.let { runCatching { gson.fromJson(it, Message::class.java) }.getOrNull() }

fun List<MessageEntity>.toDomainEntity(application: Application, gson: Gson): List<Message> =
    mapNotNull { it.toDomainEntity(application, gson) }
