/*
 * A clickable span that opens its URL through LiveChatUtil and draws the link underlined in the
 * activity's accent color.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.ResourceUtil

class ChatLinkSpan(
    private val fragment: ChatFragment,
    private val url: String,
) : ClickableSpan() {

    override fun onClick(textView: View) {
        LiveChatUtil.openUrl(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call applies the default link styling first, so the accent color set next
        // overrides it.
        super.updateDrawState(ds)
        ds.apply {
            color = ResourceUtil.fetchAccentColor(fragment.activity)
            isUnderlineText = true
        }
    }
}
