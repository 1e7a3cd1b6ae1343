/*
 * Groups start-up options where only the theme is required; the rest default to the PIP banner,
 * default dialogs enabled, and debug and recording consent off.
 */
package com.zoho.zsiqcore.av.config

import com.zoho.zsiqcore.av.model.enumTypes.BannerType
import com.zoho.zsiqcore.av.model.enumTypes.ZSIQAVTheme

data class InitConfig(
    val themeType: ZSIQAVTheme,
    val fontConfig: FontConfig? = null,
    val enableDefaultDialogs: Boolean = true,
    val bannerType: BannerType = BannerType.PIP_MODE,
    val isDebug: Boolean = false,
    val showCallRecordingConsent: Boolean = false
)
