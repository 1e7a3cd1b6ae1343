// Stand-in for the preference use cases of com.zoho.livechat.android.modules.commonpreferences.domain.usecases
// (the chat SDK, not served here): reading and writing the SDK's preferences, the chat details, and logging
// debug info.
package com.zoho.livechat.android.modules.commonpreferences.domain.usecases

import com.zoho.livechat.android.modules.common.data.repositories.CommonRepository
import com.zoho.livechat.android.modules.common.domain.entities.DebugInfoData
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.CommonPreferencesRepository
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.domain.entities.SalesIQConversationAttributes
import java.util.concurrent.ConcurrentHashMap

class GetDataFromSharedPreferencesUseCases(internal val repository: CommonPreferencesRepository) {
    fun contains(key: PreferenceKey) = repository.contains(key)

    fun getString(key: PreferenceKey, default: String?) = repository.getString(key, default).data

    fun getBoolean(key: PreferenceKey, default: Boolean) = repository.getBoolean(key, default).map { it ?: default }
}

class SaveDataToSharedPreferencesUseCases(private val repository: CommonPreferencesRepository) {
    fun putBoolean(key: PreferenceKey, value: Boolean) = repository.edit { putBoolean(key.getValue(), value) }
    fun putInt(key: PreferenceKey, value: Int) = repository.edit { putInt(key.getValue(), value) }
    fun putLong(key: PreferenceKey, value: Long) = repository.edit { putLong(key.getValue(), value) }
    fun putString(key: PreferenceKey, value: String?) = repository.edit { putString(key.getValue(), value) }
    fun putStringSet(key: PreferenceKey, value: MutableSet<String>?) = repository.edit { putStringSet(key.getValue(), value) }
    fun clearEncryptedData() = repository.clearEncryptedData()
}

class LogDebugInfoUseCase(private val repository: CommonRepository) {
    suspend operator fun invoke(debugInfoData: DebugInfoData) = repository.logDebugInfo(debugInfoData)
}

/** The attributes of the visitor's conversations and the waiting time, kept for this process. */
class SaveChatDetailsUseCase(private val repository: CommonPreferencesRepository) {
    fun setAttribute(acknowledgementKey: String, attributes: SalesIQConversationAttributes) {
        ChatDetails.attributesByKey[acknowledgementKey] = attributes
    }

    fun updateAttributes(attributes: SalesIQConversationAttributes) {
        ChatDetails.attributes = attributes
    }

    fun setWaitingTime(time: Long?) {
        ChatDetails.waitingTime = time
    }
}

class GetChatDetailsUseCase(private val repository: CommonPreferencesRepository) {
    fun getAttributes(): SalesIQResult<SalesIQConversationAttributes?> = SalesIQResult.success(ChatDetails.attributes)

    fun getAttributes(acknowledgementKey: String): SalesIQResult<SalesIQConversationAttributes?> =
        SalesIQResult.success(ChatDetails.attributesByKey[acknowledgementKey])

    fun getWaitingTime(): SalesIQResult<Long?> = SalesIQResult.success(ChatDetails.waitingTime)
}

private object ChatDetails {
    val attributesByKey = ConcurrentHashMap<String, SalesIQConversationAttributes>()

    @Volatile
    var attributes: SalesIQConversationAttributes? = null

    @Volatile
    var waitingTime: Long? = null
}
