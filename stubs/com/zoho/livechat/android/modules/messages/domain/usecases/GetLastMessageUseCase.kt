// Stand-in for com.zoho.livechat.android.modules.messages.domain.usecases.GetLastMessageUseCase (the chat SDK,
// not served here): the last stored message of each chat.
package com.zoho.livechat.android.modules.messages.domain.usecases

import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository

class GetLastMessageUseCase(private val repository: MessagesRepository) {
    suspend fun getAsList() = repository.getLastMessages()
}
