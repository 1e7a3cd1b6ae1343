/*
 * Shows the banner naming the agent who joined the chat. It sets the name text, slides the banner
 * in, holds it for four seconds, slides it out and then hides it. The isConnectedToBannerAnimating
 * flag guards this sequence, so a call made while it runs only updates the text.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.view.View
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun ChatFragment.showConnectedToBanner(show: Boolean, attenderName: String? = null) {
	// While the banner is animating, only its text is refreshed
	if (isConnectedToBannerAnimating) {
		// A null argument falls back to the chat's current attender; if both are null, the text is
		// left unchanged.
		val attenderNameToBeUsed = if (attenderName == null) salesIQChat?.attenderName else attenderName
		if (attenderNameToBeUsed != null) {
			stickToBottomIfLastMessageIsCompletelyVisible()
			chatViewHolder.setConnectedToBannerTextWithPickedUpUserName(withContext(Dispatchers.IO) {
				Message.DisplayName.getInstance(attenderNameToBeUsed)
			})
		}
		return
	}
	if (!show) {
		chatViewHolder.connectedToBanner.setVisibility(View.GONE)
		return
	}

	val banner = chatViewHolder.connectedToBanner
	val attenderNameToBeUsed = if (attenderName == null) salesIQChat?.attenderName else attenderName
	if (attenderNameToBeUsed != null) {
		stickToBottomIfLastMessageIsCompletelyVisible()
		chatViewHolder.setConnectedToBannerTextWithPickedUpUserName(withContext(Dispatchers.IO) {
			Message.DisplayName.getInstance(attenderNameToBeUsed)
		})
	}
	isConnectedToBannerAnimating = true
	banner.setVisibility(View.VISIBLE)
	slideDownAnimation?.let { banner.startAnimation(it) }
	// Holds for 4000 ms, then allows 300 ms for the slide-up before the banner is hidden.
	delay(4000L)
	slideUpAnimation?.let { banner.startAnimation(it) }
	delay(300L)
	banner.setVisibility(View.GONE)
	isConnectedToBannerAnimating = false
}
