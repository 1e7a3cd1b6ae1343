// Stand-in for com.zoho.livechat.android.modules.core.domain.entities.Channel (the chat SDK, not served here):
// the portal's chat channel settings that the service sends, with its departments.
package com.zoho.livechat.android.modules.core.domain.entities

import com.zoho.livechat.android.modules.common.domain.entities.Form

data class Channel(
    val formType: Form.Type? = null,
    val callConfigurations: CallConfigurations? = null,
    val callDepartments: List<Department>? = null,
    val notifyTerms: NotifyTerms? = null,
    val recording: Recording? = null
) {
    data class NotifyTerms(val url: String?)

    /** The portal's call recording settings: the consent text shown before a recorded call. */
    data class Recording(val callConsentMessage: String? = null)

    data class CallConfigurations(val appName: String? = null, val sdkWaitingTime: Int? = null, val messages: Messages? = null) {
        data class Messages(val waiting: String? = null)
    }

    data class Department(
        val id: String?,
        val name: String?,
        val displayName: String? = null,
        val isOnline: Boolean? = null,
        val isEngaged: Boolean? = null,
        val queueSize: Long? = null,
        val currentQueueSize: Long? = null
    )
}
