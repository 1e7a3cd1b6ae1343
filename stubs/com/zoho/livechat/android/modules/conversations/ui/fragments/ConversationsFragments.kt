// Stand-in for the chat SDK's fragments in com.zoho.livechat.android.modules.conversations.ui.fragments (not
// served here): the conversations tab and the pre-chat form. The chat screens can't be had here; they show
// nothing.
package com.zoho.livechat.android.modules.conversations.ui.fragments

import androidx.fragment.app.Fragment

open class ConversationsBaseFragment : Fragment() {
    /** A tap of the chat button while a form is being filled in; the form's screen isn't here. */
    fun onChatFabClick() {}
}

class PrechatFormFragment : Fragment()
