/*
 * Asks the user for call-recording consent through an alert dialog and suspends until a button is
 * tapped. Accepting stores the consent flag in SalesIQPreferences and resumes with true, while
 * declining resumes with false and leaves the preference alone.
 */
package com.zoho.livechat.android.modules.calls.domain

import android.content.DialogInterface
import androidx.appcompat.view.ContextThemeWrapper
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.common.ui.dialogs.MobilistenAlertDialog
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.core.domain.entities.Channel
import com.zoho.livechat.android.modules.core.ui.helpers.SalesIQPreferences
import com.zoho.salesiqembed.ktx.getColorAttribute
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The coroutine is resumed from inside the two button listeners below, so the returned Boolean
 * depends on which button the user taps.
 */
suspend fun ContextThemeWrapper.validateCallRecordingConsent(channel: Channel): Boolean = suspendCoroutine<Boolean> { continuation ->
    val title = getString(R.string.siq_call_recording_consent_title)
    // Uses the channel's own consent text when it is non-null and non-empty; a null recording, a
    // null message or an empty message falls back to the bundled string resource.
    val message = channel.recording?.callConsentMessage.takeIf { it.isNotNullAndEmpty() } ?: getString(R.string.siq_call_recording_consent_message)
    val positiveBtnTxt = getString(R.string.siq_call_recording_consent_accept)
    val positiveBtnListener = DialogInterface.OnClickListener { _, _ ->
        SalesIQPreferences.putBoolean(PreferenceKey.CallRecordingConsentAccepted, true).apply()
        continuation.resume(true)
    }
    val negativeBtnTxt = getString(R.string.siq_call_recording_consent_decline)
    val negativeBtnListener = DialogInterface.OnClickListener { dialog, which ->
        continuation.resume(false)
    }
    // The decline button is coloured with the siq_chillie_red theme attribute, resolved against
    // this themed context.
    val negativeBtnColor = getColorAttribute(R.attr.siq_chillie_red)
    MobilistenAlertDialog.display(
        context = this,
        title = title,
        message = message,
        positiveButtonText = positiveBtnTxt,
        positiveButtonClickListener = positiveBtnListener,
        negativeButtonText = negativeBtnTxt,
        negativeButtonClickListener = negativeBtnListener,
        negativeButtonTextColor = negativeBtnColor,
        isFullScreen = false
    )
}
