// Stand-in for com.zoho.livechat.android.modules.triggers.data.remote.entities.payloads (the chat SDK, not
// served here): the bodies of trigger requests, in the order TriggersRemoteDataSource passes them.
package com.zoho.livechat.android.modules.triggers.data.remote.entities.payloads

import com.google.gson.JsonElement

data class TriggerInitiationPayload(
    val appId: String?,
    val actionType: String?,
    val encryptedVisitorInfo: String?,
    val pageTitle: String?,
    val previousPageTitle: String?,
    val language: String?,
    val name: String?,
    val email: String?,
    val phoneNumber: String?,
    val customInfo: String?,
    val customActionName: String?,
    val visitorInfo: JsonElement?
)

data class TriggerAcknowledgePayload(val botId: String?, val triggeredId: String?, val encryptedVisitorInfo: String?)
