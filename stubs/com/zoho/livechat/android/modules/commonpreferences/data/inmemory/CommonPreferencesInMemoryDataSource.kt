// Stand-in for com.zoho.livechat.android.modules.commonpreferences.data.inmemory.CommonPreferencesInMemoryDataSource
// (the chat SDK, not served here): what the SDK keeps for this process only.
package com.zoho.livechat.android.modules.commonpreferences.data.inmemory

import com.zoho.livechat.android.modules.common.domain.entities.Form
import java.util.concurrent.ConcurrentHashMap

class CommonPreferencesInMemoryDataSource private constructor() {

    /** The attributes of a conversation that a visitor starts, by acknowledgement key. */
    data class ConversationAttributes(val name: String?, val additionalInfo: String?, val encodeDisplayPicture: String?)

    var chatOperatorEmail: String? = null
    var chatWaitingTime: Int? = null
    var callWaitingTime: Int? = null
    var siqVisitorLocation: String? = null
    @get:JvmName("currentFormMessageValue")
    var currentFormMessage: Form.Message? = null

    val conversationAttributesList: MutableMap<String, ConversationAttributes> = ConcurrentHashMap()

    private val chatComponentPreferences: MutableMap<String, Boolean> = ConcurrentHashMap()

    @get:JvmName("joinedConversationIdSet")
    val joinedConversationIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @get:JvmName("visitorInfoMap")
    val visitorInfo: MutableMap<String, String> = ConcurrentHashMap()

    fun getJoinedConversationIds() = joinedConversationIds

    fun getVisitorInfo() = visitorInfo

    fun getCurrentFormMessage() = currentFormMessage

    fun getChatComponentPreference(key: String): Boolean? = chatComponentPreferences[key]

    fun setChatComponentPreference(key: String, value: Boolean) {
        chatComponentPreferences[key] = value
    }

    companion object {
        private val instance = CommonPreferencesInMemoryDataSource()

        @JvmStatic
        fun getInstance() = instance
    }
}
