// Stand-in for the view animation handlers of com.zoho.salesiqembed.ktx (the chat SDK, not served here). No
// chat screen opens, so they have no chat view to animate and leave the view as it is.
package com.zoho.salesiqembed.ktx

import android.animation.ValueAnimator
import android.view.View

fun a(animator: ValueAnimator, view: View) {
}

fun b(animator: ValueAnimator, view: View) {
}
