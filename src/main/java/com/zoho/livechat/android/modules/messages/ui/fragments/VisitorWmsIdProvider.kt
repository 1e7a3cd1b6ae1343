/*
 * Returns LiveChatUtil.getAnnonID() each time it is invoked, as a () -> String function.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.utils.LiveChatUtil

internal object VisitorWmsIdProvider : () -> String {
    override fun invoke(): String = LiveChatUtil.getAnnonID()
}
