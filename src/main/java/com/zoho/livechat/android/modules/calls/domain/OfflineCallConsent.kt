/*
 * Suspends the caller while an alert dialog says operators are unavailable and asks whether to go
 * on with the call. The caller resumes with true for the positive button, and with false for the
 * negative button or a dismissal. A local guard drops the continuation after the first answer, so
 * a dismiss callback that follows a button click cannot resume it again.
 */
package com.zoho.livechat.android.modules.calls.domain

import androidx.appcompat.view.ContextThemeWrapper
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.common.ui.dialogs.MobilistenAlertDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * suspendCoroutine is not cancellable, so the caller waits until the dialog produces an answer.
 * The dialog is shown synchronously inside this block.
 */
internal suspend fun askForOfflineCallConsent(context: ContextThemeWrapper) = suspendCoroutine<Boolean> { continuation ->
    var cont: Continuation<Boolean>? = continuation

    // Resumes at most once; later button clicks or the dismiss are ignored
    fun resume(value: Boolean) {
        cont?.resume(value)
        // Clearing the reference turns later calls into no-ops, because resuming a Continuation
        // twice throws IllegalStateException.
        cont = null
    }

    // The unnamed null passed after the positive listener fills a positional parameter of display
    // whose meaning is not shown here.
    MobilistenAlertDialog.display(
        context = context,
        title = context.getString(R.string.siq_pre_chat_call_operators_unavailable_title),
        message = context.getString(R.string.siq_pre_chat_call_operators_unavailable_description),
        positiveButtonText = context.getString(R.string.siq_call_operators_unavailable_positive_button),
        positiveButtonClickListener = { _, _ ->
            resume(true)
        },
        null,
        negativeButtonText = context.getString(R.string.siq_call_operators_unavailable_negative_button),
        negativeButtonClickListener = { _, _ ->
            resume(false)
        },
        dismissListener = {
            resume(false)
        }
    )
}
