// Stand-in for com.zoho.livechat.android.modules.commonpreferences.data.repositories.CommonPreferencesRepository
// (the chat SDK, not served here): the SDK's preferences, kept in the app's shared preferences.
package com.zoho.livechat.android.modules.commonpreferences.data.repositories

import android.content.Context
import android.content.SharedPreferences
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey

class CommonPreferencesRepository private constructor(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences("siq_preferences", Context.MODE_PRIVATE)

    /** A write that lands when applied: at once with true, in the background with false. */
    class PendingEdit(private val editor: SharedPreferences.Editor) {
        fun apply(synchronously: Boolean = false) = if (synchronously) editor.commit() else editor.apply().let { true }
    }

    private fun <T> read(block: SharedPreferences.() -> T): SalesIQResult<T> =
        runCatching { preferences.block() }.fold({ SalesIQResult.success(it) }, { SalesIQResult.failure(it) })

    fun contains(key: PreferenceKey) = read { contains(key.getValue()) }
    fun getBoolean(key: PreferenceKey, default: Boolean) = read { getBoolean(key.getValue(), default) }
    fun getInt(key: PreferenceKey, default: Int) = read { getInt(key.getValue(), default) }
    fun getLong(key: PreferenceKey, default: Long) = read { getLong(key.getValue(), default) }
    fun getString(key: PreferenceKey, default: String?) = read { getString(key.getValue(), default) }
    fun getStringSet(key: PreferenceKey, default: MutableSet<String>?) = read { getStringSet(key.getValue(), default) }

    fun edit(block: SharedPreferences.Editor.() -> Unit) = PendingEdit(preferences.edit().apply(block))

    fun remove(key: PreferenceKey) = edit { remove(key.getValue()) }.apply(false)

    /** Drops the visitor's stored details and the database key. */
    fun clearEncryptedData() = edit {
        listOf(PreferenceKey.VisitorName, PreferenceKey.VisitorEmail, PreferenceKey.VisitorPhone,
            PreferenceKey.DatabaseEncryptionPassPhrase).forEach { remove(it.getValue()) }
    }.apply(false)

    companion object {
        @Volatile
        private var instance: CommonPreferencesRepository? = null

        @JvmStatic
        fun getInstance(context: Context = MobilistenInitProvider.application()!!) = instance ?: synchronized(this) {
            instance ?: CommonPreferencesRepository(context.applicationContext).also { instance = it }
        }
    }
}
