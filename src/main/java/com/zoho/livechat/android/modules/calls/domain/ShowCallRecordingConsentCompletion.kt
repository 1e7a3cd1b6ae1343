/*
 * Singleton function object taking a Boolean granted flag and returning Unit, usable wherever a
 * (Boolean) -> Unit completion is expected.
 */
package com.zoho.livechat.android.modules.calls.domain

object ShowCallRecordingConsentCompletion : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {

    }

}
