// Stand-in for com.qonversion.android.sdk.QonversionConfig (Qonversion SDK, not served here).
package com.qonversion.android.sdk

import android.content.Context
import com.qonversion.android.sdk.dto.QEnvironment
import com.qonversion.android.sdk.dto.QLaunchMode

class QonversionConfig private constructor(
    val context: Context,
    val projectKey: String,
    val launchMode: QLaunchMode,
    val environment: QEnvironment,
) {
    /**
     * Only the environment can be set here, while Qonversion's builder has more options.
     */
    class Builder(private val context: Context, private val projectKey: String, private val launchMode: QLaunchMode) {
        private var environment = QEnvironment.Production

        fun setEnvironment(environment: QEnvironment): Builder = apply { this.environment = environment }

        fun build() = QonversionConfig(context, projectKey, launchMode, environment)
    }
}
