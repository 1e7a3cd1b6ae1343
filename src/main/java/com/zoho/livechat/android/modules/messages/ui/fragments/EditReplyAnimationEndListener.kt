/*
 * Once the animation it listens to ends, lets the edit/reply view wrap its content, loads the
 * message's image if there is one, and scrolls the chat down, but only when count is zero.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.animation.Animator
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.ui.ChatViewHolder

class EditReplyAnimationEndListener(private val editReplyView: ConstraintLayout, private val count: Int, private val chatFragment: ChatFragment, private val message: Message, private val mHolder: ChatViewHolder) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // Replaces any fixed height with WRAP_CONTENT, and requestLayout is needed because
        // changing layoutParams alone does not re-measure the view.
        editReplyView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        editReplyView.requestLayout()

        loadImageIfAvailable(message, mHolder)

        // Any non-zero count leaves the scroll position unchanged.
        if (count == 0) chatFragment.scrollToBottom()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
