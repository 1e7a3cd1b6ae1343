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
        title: String? = null,
        message: CharSequence? = null,
        positiveButtonText: String? = null,
        positiveButtonClickListener: DialogInterface.OnClickListener? = null,
        positiveButtonTextColor: Int? = null,
        negativeButtonText: String? = null,
        negativeButtonClickListener: DialogInterface.OnClickListener? = null,
        negativeButtonTextColor: Int? = null,
        dismissListener: DialogInterface.OnDismissListener? = null,
        cancelListener: DialogInterface.OnCancelListener? = null,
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
