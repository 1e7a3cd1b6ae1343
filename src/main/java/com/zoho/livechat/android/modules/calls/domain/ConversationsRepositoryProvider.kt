/*
 * Lambda that fetches the ConversationsRepository instance for the application held by
 * ZSIQAVCallHelper whenever it is invoked.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository

internal val conversationsRepositoryProvider = { ConversationsRepository.getInstance(ZSIQAVCallHelper.application) }
