/*
 * Routes dialog button clicks to ZSIQAVCallHelper: mode 0 calls handleDialogClick, and any other
 * mode calls handleAlternateDialogClick, passing along objectRef, the dialog and the button.
 */
package com.zoho.livechat.android.modules.calls.domain

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class CallDialogClickListener(private val mode: Int, private val objectRef: Ref.ObjectRef<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> ZSIQAVCallHelper.handleDialogClick(objectRef, dialog, which)
            else -> ZSIQAVCallHelper.handleAlternateDialogClick(objectRef, dialog, which)
        }
    }
}
