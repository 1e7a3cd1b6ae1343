// Stand-in for com.zoho.livechat.android.modules.commonpreferences.data.local.CommonPreferencesLocalDataSource
// (the chat SDK, not served here): the visitor's and portal's details that the SDK keeps in its preferences.
// They are written when the SDK registers with the chat service, which can't be reached here.
package com.zoho.livechat.android.modules.commonpreferences.data.local

import android.content.Context
import android.content.SharedPreferences
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.core.domain.entities.Channel

class CommonPreferencesLocalDataSource private constructor(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences("siq_preferences", Context.MODE_PRIVATE)

    private fun value(key: String): String? = preferences.getString(key, null)

    @get:JvmName("screenNameValue")
    val screenName: String? get() = value("screen_name")

    fun getScreenName() = screenName

    @get:JvmName("visitorWmsIdValue")
    val visitorWmsId: String? get() = value("visitor_wms_id")

    fun getVisitorWmsId() = visitorWmsId

    @get:JvmName("sessionIdValue")
    val sessionId: String? get() = value("session_id")

    fun getSessionId() = sessionId

    @get:JvmName("visitorNameValue")
    val visitorName: String? get() = value("visitor_name")

    fun getVisitorName() = visitorName

    @get:JvmName("visitorEmailValue")
    val visitorEmail: String? get() = value("visitor_email")

    fun getVisitorEmail() = visitorEmail

    @get:JvmName("visitorPhoneValue")
    val visitorPhone: String? get() = value("visitor_phone")

    fun getVisitorPhone() = visitorPhone

    @get:JvmName("zldtValue")
    val zldt: String? get() = value("zldt")

    fun getZldt() = zldt

    val appId: String? get() = value("app_id")

    val lsid: String? get() = value("lsid")

    val zldp: String? get() = value("zldp")

    val waitingMessage: String? get() = value("waiting_message")

    fun getAVUID() = value("avuid")

    fun getCVUID() = value("cvuid")

    /** The portal's channel settings, which the service sends: none here. */
    fun getChannel(): Channel? = null

    fun getString(key: String): SalesIQResult<String?> = SalesIQResult.success(preferences.getString(key, null))

    fun getBoolean(key: String, fallback: Boolean = false): SalesIQResult<Boolean?> = SalesIQResult.success(preferences.getBoolean(key, fallback))

    fun contains(key: String): SalesIQResult<Boolean> = SalesIQResult.success(preferences.contains(key))

    fun remove(key: String) = preferences.edit().remove(key).apply()

    companion object {
        @Volatile
        private var instance: CommonPreferencesLocalDataSource? = null

        @JvmStatic
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: CommonPreferencesLocalDataSource(context.applicationContext).also { instance = it }
        }
    }
}
