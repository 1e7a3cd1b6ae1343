/*
 * A dialog click listener that resumes the waiting coroutine with false. It ignores which dialog
 * and which button were passed.
 */
package com.zoho.livechat.android.modules.conversations.ui

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ValidateChatConsentNegativeListener(
    private val continuation: Continuation<Boolean>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        continuation.resume(false)
    }

}
