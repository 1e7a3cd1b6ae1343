// Stand-in for com.zoho.livechat.android.modules.common.domain.entities.DebugInfoData (the chat SDK, not
// served here): a debug event and its details.
package com.zoho.livechat.android.modules.common.domain.entities

data class DebugInfoData(val event: String, val details: Map<String, Any?> = emptyMap())
