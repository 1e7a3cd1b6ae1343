/*
 * Builds a new ChatFragment.MessageScrollDataHelper every time it is invoked.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

internal object MessageScrollDataHelperFactory : () -> ChatFragment.MessageScrollDataHelper {
    override fun invoke(): ChatFragment.MessageScrollDataHelper = ChatFragment.MessageScrollDataHelper()
}
