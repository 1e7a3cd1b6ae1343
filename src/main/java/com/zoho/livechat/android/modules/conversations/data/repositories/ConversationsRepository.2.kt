package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import android.content.ContentValues
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.data.remote.entities.DebugInfo
import com.zoho.livechat.android.modules.conversations.data.remote.entities.ConversationResponse
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.remote.responses.MessageResponse
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.ZohoLDContract
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.fromJsonSafe
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.toLongOrZero
import kotlinx.coroutines.sync.withLock

internal class ConversationsRepository private constructor(private val application: Application):
    BaseConversationsRepository {

    private suspend fun handleLeaveMessage(conversationResponse: ConversationResponse) {
        // This mutex is shared by conversation and message writes, so the context clear and all
        // the updates below happen as one unit.
        MobilistenCoroutine.MutexLock.conversationAndMessage.withLock {
            clearOngoingContextData(conversationResponse.acknowledgementKey)
            // Call conversations get a freshly built chat that is synced to the database before
            // use. Other types reuse the stored chat, and when none exists for the acknowledgement
            // key the block returns without writing anything.
            val chat: SalesIQChat? = if (conversationResponse.type == ConversationResponse.Type.Call) {
                SalesIQChat(conversationResponse.acknowledgementKey, conversationResponse.chatId, conversationResponse.id, conversationResponse.lastModifiedTime.toLongOrZero(), 1, SalesIQChat.Type.Call).apply {
                    deptid = conversationResponse.department?.id
                    departmentName = conversationResponse.department?.name
                    media = gson.fromJsonSafe(gson.toJson(conversationResponse.mediaData), SalesIQChat.Media::class.java)
                    chatLastInitiatedTime = conversationResponse.startTime?.toLongOrNull()
                    question = conversationResponse.question
                    lastmsgtime = conversationResponse.lastModifiedTime.toLongOrZero()
                    // Extras are set only when attributes are cached for this acknowledgement key;
                    // otherwise they stay null.
                    extras = commonPreferencesInMemoryDataSource.conversationAttributesList[conversationResponse.acknowledgementKey]?.run { SalesIQChat.Extras(
                        SalesIQChat.Extras.Call(
                        name, additionalInfo, encodeDisplayPicture)
                    ) }
                }.also { CursorUtility.syncConversation(it) }
            } else LiveChatUtil.getChatFromConvID(conversationResponse.acknowledgementKey)

            (chat ?: return).let {
                with(messagesLocalDataSource) {
                    // The missed-chat info message is timed slightly after the current server time
                    val from: Long = LDChatConfig.getServerTime() + 700
                    // The missed-chat info message is written only when the response carries a
                    // chatId, which also serves as its msgid. Both timestamps use the same value:
                    // a server time of 1000 gives 1700.
                    conversationResponse.chatId?.let { chatId ->
                        MessageEntity(
                            chatid = conversationResponse.acknowledgementKey, id = null, convid = conversationResponse.id, msgid = chatId, orgname = null, type = Message.Type.InfoMessage.stringValue, status = Message.Status.Sent.ordinal, time = from.toString(), content = "", messageResponse = gson.toJson(MessageResponse.Message(action = "MISSED_CHAT")), msgTime = MessageEntity.Time(from, from, -1)
                        ).run { updateMessage(this, true) }
                    }
                    updateChatId(
                        id = null,
                        acknowledgementKey = conversationResponse.acknowledgementKey,
                        convId = conversationResponse.id,
                        chatId = conversationResponse.chatId,
                        rchatId = conversationResponse.wmsChatId
                    )
                    val values = ContentValues()
                    values.put("CHATID", conversationResponse.chatId)
                    values.put("RCHATID", conversationResponse.wmsChatId)
                    // When the response has no last-modified time, the current server time is
                    // written instead, so LMTIME is never left unset.
                    values.put("LMTIME", conversationResponse.lastModifiedTime ?: LDChatConfig.getServerTime())
                    // Optional times are put only when present, so a missing value leaves the
                    // stored column unchanged.
                    conversationResponse.missedTime?.let {
                        values.put("MISSED_TIME", it)
                    }
                    conversationResponse.startTime?.let {
                        values.put("LAST_INITIATED_TIME", it)
                    }
                    values.put("STATUS", 3)
                    values.put("VISITORID", conversationResponse.id)
                    values.put("CHATID", conversationResponse.chatId)
                    values.put("VISITID", conversationResponse.referenceId)
                    conversationResponse.endTime?.let { values.put("END_TIME", it) }

                    // Rows are matched on the chat's chid, not on the response's chatId. The
                    // columns set above are written to every matching row.
                    application.contentResolver?.update(
                        ZohoLDContract.ChatConversation.contenturi,
                        values,
                        "CHATID=?",
                        arrayOf(it.chid)
                    )
                    updateStatus(
                        conversationResponse.id, Message.Type.Question, Message.Status.Sent
                    )
                }
            }
        }
    }

    private suspend fun logDebugApi(debugInfo: DebugInfo) {
        // No debug info is sent while no screen name is stored.
        if (commonPreferencesLocalDataSource.screenName.isNotNull()){
            commonRemoteDataSource.logDebugInfo(commonPreferencesLocalDataSource.screenName!!, debugInfo)
        }
    }

    companion object {
        private lateinit var instance: ConversationsRepository
        private var lock = Any()

        @JvmStatic
        internal fun getInstance(application: Application): ConversationsRepository {
            // The instance is created once under the lock and then always returned, so only the
            // Application from the first call is kept; later arguments are ignored.
            synchronized(lock) {
                if (!::instance.isInitialized) {
                    instance = ConversationsRepository(application)
                }
                return instance
            }
        }
    }
}
