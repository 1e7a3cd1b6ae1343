// Stand-in for com.zoho.livechat.android.modules.common.ui.views.MobilistenToggleFAB (the chat SDK, not served
// here): the home screen's menu of floating buttons (chat, call). Here a plain frame that keeps which buttons
// are to be shown, whether the menu is collapsed, and hands a tap of each to its listener.
package com.zoho.livechat.android.modules.common.ui.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zoho.livechat.android.modules.common.ui.LauncherProperties

class MobilistenToggleFAB(context: Context) : FrameLayout(context) {

    data class FABsVisibility(
        val isCallInProgress: Boolean,
        val isHomePageCallEnabled: Boolean,
        val showCallFab: Boolean,
        val isChatInProgress: Boolean,
        val showConversationsFab: Boolean,
        val showChatFab: Boolean,
        val hasOpenChats: Boolean,
        val showKnowledgeBaseFab: Boolean,
        val newChatFab: Boolean,
        val showFloatingActionButtons: Boolean,
        val launcherProperties: LauncherProperties,
    )

    var fabsVisibility: FABsVisibility? = null
        private set
    var isCollapsed = true
        private set
    private var scrimView: View? = null
    val chatFab = View(context)
    val callFab = View(context)

    fun setFabsVisibility(visibility: FABsVisibility) {
        fabsVisibility = visibility
        chatFab.visibility = if (visibility.showChatFab) VISIBLE else GONE
        callFab.visibility = if (visibility.showCallFab) VISIBLE else GONE
    }

    fun setScrimView(view: View) {
        scrimView = view
    }

    fun collapse(animate: Boolean) {
        isCollapsed = true
        scrimView?.visibility = GONE
    }

    fun setOnChatClickListener(listener: (View) -> Unit) = chatFab.setOnClickListener(listener)

    fun setOnCallClickListener(listener: (View) -> Unit) = callFab.setOnClickListener(listener)
}
