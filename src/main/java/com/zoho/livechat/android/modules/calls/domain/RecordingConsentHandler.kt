/*
 * Forwards the user's recording-consent choice to a completion listener after writing it to the
 * debug log.
 */
package com.zoho.livechat.android.modules.calls.domain

import android.util.Log

import com.zoho.zsiqcore.av.listeners.ZSIQEventCompletionListener

internal class RecordingConsentHandler(
    private val listener: ZSIQEventCompletionListener<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(userPrefs: Boolean) {
        Log.d("CallApiImpl", "Recording consent: $userPrefs")
        listener.onResult(userPrefs)
    }
}
