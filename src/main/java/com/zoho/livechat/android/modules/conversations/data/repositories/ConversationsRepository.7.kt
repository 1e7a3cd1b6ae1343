package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.result.toSalesIQResult
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import kotlinx.coroutines.sync.withLock

/**
 * Single shared instance; the private constructor means callers obtain it only through
 * getInstance.
 */
internal class ConversationsRepository private constructor(private val application: Application): BaseConversationsRepository {
    /**
     * Each access to these getters calls the factory again instead of caching the data source in a
     * field.
     */
    private val commonPreferencesLocalDataSource get() = commonPreferencesLocalDataSource(application)
    private val commonPreferencesInMemoryDataSource get() = commonPreferencesInMemoryDataSource()
    private val conversationsRemoteDataSource get() = conversationsRemoteDataSource(application)
    private val conversationsLocalDataSource get() = conversationsLocalDataSource()

    override suspend fun loadAllFromLocal(): SalesIQResult<List<SalesIQChat>> = conversationsLocalDataSource.loadAll()
    override suspend fun loadFromLocal(id: String): SalesIQResult<SalesIQChat?> = conversationsLocalDataSource.load(id)


    override suspend fun loadDraftWithAvailableInputData(chatId: String): SalesIQResult<Unit> {
        // With no current form message or no input card type, this returns a failure and no draft
        // is saved.
        val inputCardType = commonPreferencesInMemoryDataSource.getCurrentFormMessage()?.meta?.inputCard?.type ?: return SalesIQResult.failure(Throwable("Form is null"))
        val data = getAvailableFormInputData(inputCardType).data
        conversationsLocalDataSource.saveDraft(chatId, data)
        return SalesIQResult.success()
    }

    override suspend fun missConversation(conversationId: String, isCancelledCall: Boolean): SalesIQResult<Unit> {
        // The id is marked as an ongoing missed conversation only while the remote call runs;
        // addIfAbsent keeps a repeated id from being stored twice.
        SalesIQCache.instance.ongoingMissedConversationId.addIfAbsent(conversationId)
        // Requires a stored screen name; if it is null, the !! throws a NullPointerException
        // before any request is made.
        val response = conversationsRemoteDataSource.missConversation(commonPreferencesLocalDataSource.getScreenName()!!, conversationId, isCancelledCall)
        SalesIQCache.instance.ongoingMissedConversationId.remove(conversationId)
        // Only the outcome is returned; the response payload is replaced by Unit.
        return response.copy(Unit).toSalesIQResult()
    }

    override suspend fun saveDraftMessage(chatId: String, message: String?) = conversationsLocalDataSource.saveDraft(chatId, message)

    override suspend fun startConversation(
        acknowledgementKey: String,
        question: String?,
        departmentId: String,
        conversationType: ConversationType,
        isTriggeredChat: Boolean,
        isBot: Boolean,
        pageTitle: String?,
        attenderEmail: String?,
        attenderId: String?,
        questionEntity: Message?,
        zsiqavStartCallListener: ZSIQAVStartCallListener?
    ): SalesIQResult<Unit> {
        // Arguments are positional and ordered differently from this method's parameters
        // (attenderId before attenderEmail, pageTitle after them), so they must follow
        // startConversationInternal's signature.
        val startConversationResult = startConversationInternal(
            acknowledgementKey,
            question,
            departmentId,
            conversationType,
            isTriggeredChat,
            isBot,
            attenderId,
            attenderEmail,
            pageTitle,
            questionEntity,
            zsiqavStartCallListener
        )
        return startConversationResult.map { Unit }
    }

    override suspend fun syncConversation(salesIQChat: SalesIQChat): SalesIQResult<Unit> = conversationsLocalDataSource.sync(salesIQChat)

    /**
     * Any exception from the preference write is logged and returned as a failure instead of being
     * thrown.
     */
    override fun updateChatComponentPreference(preferenceKey: PreferenceKey, value: Boolean): SalesIQResult<Unit> = try {
        commonPreferencesInMemoryDataSource.setChatComponentPreference(preferenceKey.getValue(), value)
        Result.success(Unit)
    } catch (t: Throwable) {
        Result.failure(t)
    }.onFailure {
        LiveChatUtil.log(it)
    }.toSalesIQResult()

    override suspend fun updateConversation(
        chatId: String,
        unreadCount: Int?,
        timerStartTime: Long?,
        timerEndTime: Long?,
        extras: SalesIQChat.Extras?
    ): SalesIQResult<Unit> {
        // Shares the conversation-and-message mutex so this update cannot interleave with other
        // holders of that lock; returning inside withLock still releases it.
        MobilistenCoroutine.MutexLock.conversationAndMessage.withLock {
           return conversationsLocalDataSource.updateConversation(
               chatId = chatId,
               unreadCount = unreadCount,
               timerStartTime = timerStartTime,
               timerEndTime = timerEndTime,
               extras = extras
           )
        }
    }

    override fun updateLatestConversationTime(chatId: String, time: Long): SalesIQResult<Unit> = conversationsLocalDataSource.updateLatestConversationTime(chatId, time)

    companion object {
        private var instance: ConversationsRepository? = null

        private var lock = Any()
        // The Application from the first call is kept; later calls return that instance and ignore
        // their argument.
        @JvmStatic
        internal fun getInstance(application: Application): ConversationsRepository =
            synchronized(lock) {
                instance?:ConversationsRepository(application).also {
                    instance = it
                }
            }
    }
}
