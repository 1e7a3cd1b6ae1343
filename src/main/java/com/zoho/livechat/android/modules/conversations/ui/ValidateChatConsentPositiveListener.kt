/*
 * A dialog click listener for consent: it saves chat_gdpr_consent as true with a synchronous
 * commit, then resumes the waiting coroutine with true.
 */
package com.zoho.livechat.android.modules.conversations.ui

import android.content.DialogInterface
import com.zoho.livechat.android.config.DeviceConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ValidateChatConsentPositiveListener(
    private val continuation: Continuation<Boolean>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // If getPreferences returns null nothing is saved, but the continuation is still resumed
        // with true.
        DeviceConfig.getPreferences()?.edit()?.putBoolean("chat_gdpr_consent",true)?.commit()
        continuation.resume(true)
    }
}
