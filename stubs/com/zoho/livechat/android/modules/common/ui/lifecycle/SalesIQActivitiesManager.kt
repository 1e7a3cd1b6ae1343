// Stand-in for com.zoho.livechat.android.modules.common.ui.lifecycle.SalesIQActivitiesManager (the chat SDK,
// not served here): whether the app's launcher activity is in the task, and whether the app is in front.
package com.zoho.livechat.android.modules.common.ui.lifecycle

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

class SalesIQActivitiesManager private constructor() {

    /** The SDK screen shown before the current one; no lifecycle callbacks of the SDK are registered here. */
    val previousActivity: Activity? get() = null

    fun isLauncherActivityPresent(activity: Activity): Boolean {
        val launcher = activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.component ?: return false
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.appTasks.any { it.taskInfo.baseActivity == launcher }
    }

    companion object {
        private val instance = SalesIQActivitiesManager()

        @JvmStatic
        fun getInstance() = instance

        /** No lifecycle callbacks of the SDK are registered here, so the app counts as not in front. */
        @JvmStatic
        fun isAppInForeground() = false
    }
}
