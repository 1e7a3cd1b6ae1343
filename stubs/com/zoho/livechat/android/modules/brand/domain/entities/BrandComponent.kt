// Stand-in for com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent (the chat SDK, not
// served here): the parts of a brand whose status the SDK syncs.
package com.zoho.livechat.android.modules.brand.domain.entities

enum class BrandComponent { Chat, Call }
