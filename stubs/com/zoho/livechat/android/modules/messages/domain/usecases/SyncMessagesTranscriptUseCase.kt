// Stand-in for com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase (the
// chat SDK, not served here): which end of a chat's transcript a sync fetches.
package com.zoho.livechat.android.modules.messages.domain.usecases

class SyncMessagesTranscriptUseCase {
    enum class MessageSyncType { Top, Bottom, Reconnection }
}
