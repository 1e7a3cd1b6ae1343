// Stand-in for com.zoho.livechat.android.provider.ZohoLDContract (the chat SDK, not served here): the address
// of the SDK's conversations table. No provider of the SDK is registered here.
package com.zoho.livechat.android.provider

import android.net.Uri

object ZohoLDContract {
    object ChatConversation {
        @JvmField
        val contenturi: Uri = Uri.parse("content://com.zoho.livechat.android.provider/SIQ_CONVERSATIONS")
    }
}
