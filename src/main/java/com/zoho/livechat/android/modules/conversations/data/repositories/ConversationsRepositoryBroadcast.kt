/*
 * Refreshes the chat brand status and then tells in-app listeners about it, doing nothing at all
 * when no screen name is stored.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent

/**
 * Syncs brand status when screen name exists and sends local broadcast for status.
 */
internal suspend fun ConversationsRepository.syncScreenNameAndNotify() {
    if (commonPreferencesLocalDataSource.getScreenName() != null) {
        brandRepository.syncStatus(
                listOf(BrandComponent.Chat)
        )
        // Sent only after the suspending sync call returns; receivers of "receivelivechat" tell
        // this event apart by the "message" extra "appstatus".
        LocalBroadcastManager.getInstance(application)
                .sendBroadcast(
                        Intent("receivelivechat").also {
                            it.putExtra("message", "appstatus")
                        }
                )
    }
}
