// Stand-in for com.zoho.livechat.android.modules.triggers.data.remote.entities (the chat SDK, not served here):
// the chat service's answers to trigger requests.
package com.zoho.livechat.android.modules.triggers.data.remote.entities

import com.google.gson.JsonElement

data class TriggerResponse(val triggerId: String? = null, val encryptedVisitorInfo: String? = null, val params: JsonElement? = null)

data class VTSTriggerResponse(val triggerId: String? = null, val params: JsonElement? = null)

data class TriggerAcknowledgementResponse(val triggerId: String? = null, val acknowledged: Boolean? = null)
