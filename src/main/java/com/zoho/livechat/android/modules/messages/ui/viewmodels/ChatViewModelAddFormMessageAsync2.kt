/*
 * Exposes form-message insertion as a suspend extension on ChatViewModel, passing all four
 * arguments unchanged to addFormMessage and adding no logic of its own.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.domain.entities.Form

@Suppress("unused")
public suspend fun ChatViewModel.addFormMessageAsync(chatObj: SalesIQChat, formMessage: Form.Message, dismissEditReplyLayoutInNextUpdate: Boolean, referredAction: () -> Unit) {
    addFormMessage(chatObj, formMessage, dismissEditReplyLayoutInNextUpdate, referredAction)
}
