/*
 * Gives chat view model code the conversations repository, built from the application on each
 * access.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.provider.MobilistenInitProvider

/**
 * The !! fails with an exception when the application is still null.
 */
internal val chatViewModelConversationsRepository get() = ConversationsRepository.getInstance(MobilistenInitProvider.application()!!)
