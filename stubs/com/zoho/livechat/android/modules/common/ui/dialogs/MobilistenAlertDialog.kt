// Stand-in for com.zoho.livechat.android.modules.common.ui.dialogs.MobilistenAlertDialog (the chat SDK, not
// served here): the SDK's alert dialog, shown as a plain AlertDialog with the given texts and buttons.
package com.zoho.livechat.android.modules.common.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object MobilistenAlertDialog {
    @JvmStatic
    fun display(
        context: Context?,
        title: String?,
        message: CharSequence?,
        positiveButtonText: String?,
        positiveButtonClickListener: DialogInterface.OnClickListener?,
        positiveButtonTextColor: Int?,
        negativeButtonText: String?,
        negativeButtonClickListener: DialogInterface.OnClickListener?,
        negativeButtonTextColor: Int?,
        dismissListener: DialogInterface.OnDismissListener?,
        cancelListener: DialogInterface.OnCancelListener?,
        isFullScreen: Boolean = false,
        isCancelable: Boolean = true,
    ): AlertDialog? {
        context ?: return null
        val dialog = AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(positiveButtonText, positiveButtonClickListener)
            .setNegativeButton(negativeButtonText, negativeButtonClickListener)
            .setOnDismissListener(dismissListener).setOnCancelListener(cancelListener)
            .setCancelable(isCancelable).show()
        positiveButtonTextColor?.let { dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(it) }
        negativeButtonTextColor?.let { dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(it) }
        return dialog
    }
}
