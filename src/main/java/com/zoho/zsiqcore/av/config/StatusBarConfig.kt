/*
 * Describes status bar appearance; the optional theme may be null, and its colours are Long values
 * annotated as ColorInt.
 */
package com.zoho.zsiqcore.av.config

import androidx.annotation.ColorInt

data class StatusBarConfig(
    val isDarkTheme: Boolean,
    val theme: Theme? = null
) {
    data class Theme(
        @ColorInt val background: Long,
        @ColorInt val textColor: Long,
        @ColorInt val muteIcon: Long
    )
}
