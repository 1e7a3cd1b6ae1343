/*
 * Callable as a () -> Unit: hides the keyboard for the given field, then dismisses the dialog.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zoho.livechat.android.utils.LiveChatUtil

internal class TranscriptDismissAction(
    private val text: EditText,
    private val dialog: AlertDialog,
) : () -> Unit {
    override fun invoke() {
        LiveChatUtil.hideKeyboard(text)
        dialog.dismiss()
    }
}
