// Stand-in for com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey (the chat
// SDK, not served here): the keys of the SDK's stored preferences that the chat code names.
package com.zoho.livechat.android.modules.commonpreferences.domain.entities

enum class PreferenceKey {
    AppChatStatus, CallRecordingConsentAccepted, CallsQueuePosition, ChatComponentCall, ChatComponentEndChat,
    ChatComponentEndChatWhenInQueue, ChatComponentEndChatWithAgent, ChatComponentEndChatWithBot,
    ChatComponentQueuePosition, ChatComponentReopenChat, DatabaseEncryptionPassPhrase, IsCampaignSuggestionsSubscribed,
    IsLoggerEnabled, IsOngoingConversationContextAutoReplyOn, NotificationClickActionSource,
    OngoingConversationContextAcknowledgementKey, OngoingConversationContextAppStatus,
    OngoingConversationContextRequestedMessages, VisitorEmail, VisitorName, VisitorPhone
}
