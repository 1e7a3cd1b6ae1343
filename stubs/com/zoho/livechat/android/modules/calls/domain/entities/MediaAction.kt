// Stand-in for com.zoho.livechat.android.modules.calls.domain.entities.MediaAction (the chat SDK, not served
// here): what happened on a call's screen, as the SDK reports it to the chat service.
package com.zoho.livechat.android.modules.calls.domain.entities

enum class MediaAction {
    AudioAccept, AudioCancel, AudioConnect, AudioEnd, AudioInvitationCleared, AudioMicPermissionAllowed,
    AudioMicPermissionBlocked, AudioMiss, AudioOutgoingUICleared, AudioOutgoingUIShown, AudioReject
}
