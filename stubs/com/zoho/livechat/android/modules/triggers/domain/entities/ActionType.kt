// Stand-in for com.zoho.livechat.android.modules.triggers.domain.entities.ActionType (the chat SDK, not
// served here): what a visitor did that fires a chat trigger.
package com.zoho.livechat.android.modules.triggers.domain.entities

enum class ActionType { AccessedAnyPageOnApp, LandedOnApp }
