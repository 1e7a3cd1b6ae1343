/*
 * Chooses the send path for a typed message. If no form context has started and either the chat
 * pre-chat form API is off or all form messages for the chat's department have arrived, the
 * no-form handler sends it. Otherwise it goes through the regular send, behind a GDPR consent
 * popup when consent is required. Accepting the popup hides suggestions, records consent and syncs
 * the conversation, then sends.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.content.DialogInterface
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.brand.ui.helpers.BrandHelper
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.hide

internal class ChatSendClickAction(
    private val fragment: ChatFragment,
    private val message: String,
) {

    fun execute() {
        val isFormContextStarted =
            LiveChatUtil.isFormContextStarted()
        // Once a form context has started, both no-form checks are skipped and the message always
        // reaches the consent check below.
        if (!isFormContextStarted) {
            if (!BrandHelper.isPreChatFormApiEnabled(BrandComponent.Chat)) {
                fragment.handleSendButtonClickNoForm(message)
                return
            }
            if (fragment.chatViewModel.isAllFormMessagesReceived(fragment.salesIQChat?.deptid)) {
                fragment.handleSendButtonClickNoForm(message)
                return
            }
        }

        if (LiveChatUtil.requireChatGDPRConsent()) {
            fragment.askGdprConsentPopUp(
                message,
                DialogInterface.OnClickListener { dialog, which ->
                    acceptConsentAndSend(fragment, message, dialog, which)
                },
            )
        } else {
            fragment.handleSendButtonClick(message)
        }
    }

    companion object {

        fun acceptConsentAndSend(
            fragment: ChatFragment,
            message: String,
            dialog: DialogInterface,
            which: Int,
        ) {
            handleAcceptedConsent(fragment, message, dialog, which)
        }

        private fun handleAcceptedConsent(
            fragment: ChatFragment,
            message: String,
            dialog: DialogInterface,
            which: Int,
        ) {
            fragment.currentSuggestionsLayout.hide()
            fragment.setChatConsentAcceptedAndSyncConversation()
            fragment.handleSendButtonClick(message)
        }
    }
}
