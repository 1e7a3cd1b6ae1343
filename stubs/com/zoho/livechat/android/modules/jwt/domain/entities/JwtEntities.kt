// Stand-in for com.zoho.livechat.android.modules.jwt.domain.entities (the chat SDK, not served here): a
// visitor's sign-in to the chat service, and whether it is a new sign-in or a refresh.
package com.zoho.livechat.android.modules.jwt.domain.entities

interface SalesIQAuth

enum class AuthenticationType { Login, Refresh }
