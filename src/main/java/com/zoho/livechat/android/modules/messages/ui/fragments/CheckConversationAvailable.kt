/*
 * Looks up the fragment's current chat off the main thread. If no chat is found, it hides the
 * keyboard and shows an alert, and both pressing the button and dismissing the alert finish the
 * host activity.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.content.DialogInterface
import com.zoho.livechat.android.R
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.isNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkConversationAvailable(chatFragment: ChatFragment) {
    // The lookup runs on Dispatchers.IO, and execution then returns to the caller's context before
    // the dialog is built.
    val chat = withContext(Dispatchers.IO) {
        currentChatOrConversation(chatFragment)
    }
    if(isNull(chat)) {
        val message = chatFragment.getString(R.string.mobilisten_conversation_unavailable)
        val buttonText = chatFragment.getString(R.string.mobilisten_common_okay)
        // The keyboard is hidden only while the fragment still has a view, because that view is
        // what hideKeyboard receives.
        if(isNotNull(chatFragment.view)) {
            LiveChatUtil.hideKeyboard(chatFragment.view)
        }
        chatFragment.showAlertDialog(message, buttonText, finishActivityOnClick(chatFragment), finishActivityOnDismiss(chatFragment))
    }
}

/**
 * The activity is null once the fragment is detached, and the ?. call then does nothing instead of
 * finishing.
 */
private fun finishActivityOnDismiss(chatFragment: ChatFragment) =
    { _ : DialogInterface ->
        chatFragment.activity?.finish()
    }

private fun finishActivityOnClick(chatFragment: ChatFragment) =
    { _:DialogInterface, _: Int ->
        chatFragment.activity?.finish()
    }
