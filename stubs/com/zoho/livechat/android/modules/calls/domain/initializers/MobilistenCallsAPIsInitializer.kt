// Stand-in for com.zoho.livechat.android.modules.calls.domain.initializers.MobilistenCallsAPIsInitializer (the
// chat SDK, not served here): holds the one calls API that the loaded calls module is handed.
package com.zoho.livechat.android.modules.calls.domain.initializers

internal object MobilistenCallsAPIsInitializer {
    val mobilistenCallsApiImpl by lazy { MobilistenCallsApiImplFactory() }
}
