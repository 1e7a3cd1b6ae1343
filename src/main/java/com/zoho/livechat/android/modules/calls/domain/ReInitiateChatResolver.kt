/*
 * Looks up the current chat again by the chid held in a shared reference.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

import kotlin.jvm.internal.Ref

internal class ReInitiateChatResolver(
    private val chatRef: Ref.ObjectRef<SalesIQChat?>
) {
    /**
     * The reference is read at call time, so an empty reference passes a null id.
     */
    suspend fun resolve(): SalesIQChat? =
        LiveChatUtil.getChat(chatRef.element?.chid)
}
