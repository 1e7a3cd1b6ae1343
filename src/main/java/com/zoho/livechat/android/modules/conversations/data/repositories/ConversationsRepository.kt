package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import com.google.gson.Gson
import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.CommonRemoteDataSource
import com.zoho.livechat.android.modules.commonpreferences.data.inmemory.CommonPreferencesInMemoryDataSource
import com.zoho.livechat.android.modules.commonpreferences.data.local.CommonPreferencesLocalDataSource
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.conversations.data.remote.ConversationsRemoteDataSource
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.triggers.data.TriggersRepository
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.ZohoLDContract
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.isGreaterThan
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.isNull

/**
 * Process-wide singleton; obtain it through getInstance rather than the private constructor.
 */
internal class ConversationsRepository private constructor(private val application: Application) :
    BaseConversationsRepository {

    companion object {
        private var instance: ConversationsRepository? = null
        private var lock: Any = Any()

        /**
         * Creation and lookup share one lock, so concurrent callers get the same instance. The
         * Application from the first call is kept for all later callers.
         */
        internal fun getInstance(application: Application): ConversationsRepository {
            synchronized(lock) {
                if (instance == null) {
                    instance = ConversationsRepository(application)
                }
                return instance!!
            }
        }
    }

    private val conversationsRemoteDataSource: ConversationsRemoteDataSource by lazy {
        ConversationsRemoteDataSource()
    }

    private val commonRemoteDataSource: CommonRemoteDataSource by lazy {
        CommonRemoteDataSource()
    }

    private val brandRepository: BrandRepository by lazy {
        BrandRepository.getInstance(application)
    }

    private val conversationsLocalDataSource: ConversationsLocalDataSource by lazy {
        ConversationsLocalDataSource()
    }

    private val commonPreferencesLocalDataSource: CommonPreferencesLocalDataSource by lazy {
        CommonPreferencesLocalDataSource.getInstance(application)
    }

    /**
     * Fetched on every access instead of being held in a lazy field.
     */
    private val commonPreferencesInMemoryDataSource: CommonPreferencesInMemoryDataSource
        get() = CommonPreferencesInMemoryDataSource.getInstance()

    private val messagesLocalDataSource: MessagesLocalDataSource by lazy {
        MessagesLocalDataSource()
    }

    private val messagesRepository: MessagesRepository by lazy {
        MessagesRepository.getInstance(application)
    }

    private val triggersRepository: TriggersRepository by lazy {
        TriggersRepository.getInstance(application)
    }

    private val gson: Gson
        get() = DataModule.gson

    /**
     * The context preferences are cleared only when the key matches the stored acknowledgement
     * key. A different key, or none stored, leaves them untouched.
     */
    private fun clearOngoingContextData(acknowledgementKey: String) {
        if (acknowledgementKey == commonPreferencesLocalDataSource.getString(PreferenceKey.OngoingConversationContextAcknowledgementKey.getValue()).data) {
            LiveChatUtil.log("Clearing Ongoing Context Data")
            commonPreferencesLocalDataSource.remove(PreferenceKey.OngoingConversationContextAcknowledgementKey.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.OngoingConversationContextRequestedMessages.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.OngoingConversationContextAppStatus.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.IsOngoingConversationContextAutoReplyOn.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.IsCampaignSuggestionsSubscribed.getValue())
        }
    }

    /**
     * Returns the number of conversation rows deleted. Messages are removed only when
     * shouldDeleteMessages is true.
     */
    private suspend fun deleteConversations(
        chatId: String? = null,
        visitorId: String? = null,
        shouldDeleteMessages: Boolean = true,
        exceptionalStatusList: Array<Int> = arrayOf()
    ): Int {
        // Ids must be read before the delete, because the rows are gone afterwards.
        val existingConversationIds = arrayListOf<Pair<String?, String?>>()

        // With no chat or visitor filter, ids are collected only for statuses other than 1, 5, 6
        // and 7. Only those conversations get their messages deleted later.
        if (shouldDeleteMessages && chatId.isNull() && visitorId.isNull()) {
            getConversationIds(
                "SELECT CHATID, VISITORID FROM SIQ_CONVERSATIONS WHERE (STATUS != '1' AND STATUS != '5' AND STATUS != '6' AND STATUS != '7')",
                existingConversationIds
            )
        }

        // Each excluded status is bound as a selection argument
        val rowsDeleted = application.contentResolver.delete(
            ZohoLDContract.ChatConversation.contenturi,
            "${if (exceptionalStatusList.isEmpty()) "" else exceptionalStatusList.joinToString(
                prefix = "(",
                postfix = ")",
                separator = " AND "
            ) { "STATUS != ?" }}${if (chatId.isNotNull() && visitorId.isNotNull()) "(CHATID =? OR VISITORID =? )" else if (chatId.isNotNull()) "(CHATID =?)" else if (visitorId.isNotNull()) "(VISITORID =?)" else ""}",
            if (exceptionalStatusList.isNotEmpty() && chatId.isNull() && visitorId.isNull()) exceptionalStatusList.map { it.toString() }
                .toTypedArray() else if (chatId != null && visitorId != null && exceptionalStatusList.isNotEmpty()) {
                (exceptionalStatusList.map { it.toString() } + chatId + visitorId).toTypedArray()
            } else if (chatId != null && visitorId != null) {
                arrayOf(chatId, visitorId)
            } else if (chatId != null) arrayOf(chatId) else null
        )

        // Returning here keeps the messages of the deleted conversations.
        if (!shouldDeleteMessages) return rowsDeleted

        // With a filter, messages are deleted only when chatId is non-null. A visitorId alone
        // removes no messages.
        if (chatId.isNotNull() || visitorId.isNotNull()) {
            chatId?.let {
                messagesRepository.deleteMessages(chatId, visitorId)
            }
        } else {
            // Pairs with a null chat id are skipped.
            existingConversationIds.forEach { pair ->
                pair.first?.let { messagesRepository.deleteMessages(it, pair.second) }
            }
        }

        return rowsDeleted
    }

    /**
     * Appends to the caller's list instead of returning a new one.
     */
    private fun getConversationIds(
        query: String,
        existingConversationIds: ArrayList<Pair<String?, String?>>
    ) {
        CursorUtility.executeRawQuery(query).apply {
            this.moveToFirst()
            // An empty cursor adds nothing but is still closed.
            if (count.isGreaterThan(0)) {
                do {
                    existingConversationIds.add(
                        Pair(
                            this.getString(getColumnIndexOrThrow("CHATID")),
                            this.getString(getColumnIndexOrThrow("VISITORID"))
                        )
                    )
                } while (moveToNext())
            }
            close()
        }
    }

    /**
     * Keeps pairs whose first value is null or prints empty. For example, [(null, a), ("", b), (x,
     * c)] gives "(null , a), ( , b)." and an empty result gives ".".
     */
    private fun List<Pair<Any?, String>>.getNullStrings(): String {
        return this.filter { it.first.isNull() || it.first.toString().isEmpty() }
            .joinToString(separator = ", ", postfix = ".") { "(${it.first} , ${it.second})" }
    }
}
