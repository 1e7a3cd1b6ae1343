// Stand-in for com.zoho.livechat.android.ui.customviews.ZoomableImageView (the chat SDK, not served here): an
// image view whose zoom can be restricted; here it never zooms.
package com.zoho.livechat.android.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ZoomableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    var isZoomRestricted = false
        private set

    fun restrictZoom(restrict: Boolean) {
        isZoomRestricted = restrict
    }
}
