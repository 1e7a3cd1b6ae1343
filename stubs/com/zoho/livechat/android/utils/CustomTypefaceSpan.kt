// Stand-in for com.zoho.livechat.android.utils.CustomTypefaceSpan and ManifestPermissionUtil (the chat SDK, not
// served here): a span that sets a typeface, and the permissions the visitor chose not to be asked for again.
package com.zoho.livechat.android.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}

object ManifestPermissionUtil {
    private val blockedPermissions = mutableSetOf<String>()

    @JvmStatic
    fun addBlockPermission(permission: String) {
        synchronized(blockedPermissions) { blockedPermissions.add(permission) }
    }
}
