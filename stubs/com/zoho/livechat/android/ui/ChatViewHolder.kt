// Stand-in for com.zoho.livechat.android.ui.ChatViewHolder (the chat SDK, not served here): the views of the
// chat screen that its pieces reach. The SDK's layout isn't here, so the holder makes plain views of its own.
package com.zoho.livechat.android.ui

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.modules.messages.domain.entities.Message

class ChatViewHolder(context: Context) {
    val msgEditText = EditText(context)
    val chatRecyclerView = RecyclerView(context)
    val reopenGroup = View(context)
    val reopenChatButtonText = TextView(context)
    val timerLayout = View(context)
    val queueParent = View(context)
    val inputParentLayout = View(context)
    val connectedToBanner = TextView(context)
    val noInternetLayout = View(context)

    fun setConnectedToBannerTextWithPickedUpUserName(displayName: Message.DisplayName) {
        connectedToBanner.text = displayName.name
    }

    /** Shows the no-internet bar while the device is offline. */
    fun handleNoInternetLayout() {
        noInternetLayout.visibility = if (DeviceConfig.isConnectedToInternet()) View.GONE else View.VISIBLE
    }
}
