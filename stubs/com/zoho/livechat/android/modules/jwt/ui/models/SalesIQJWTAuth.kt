// Stand-in for com.zoho.livechat.android.modules.jwt.ui.models.SalesIQJWTAuth (the chat SDK, not served here):
// a visitor's sign-in with a JSON web token the app issued.
package com.zoho.livechat.android.modules.jwt.ui.models

import com.zoho.livechat.android.modules.jwt.domain.entities.SalesIQAuth

data class SalesIQJWTAuth(val token: String) : SalesIQAuth
