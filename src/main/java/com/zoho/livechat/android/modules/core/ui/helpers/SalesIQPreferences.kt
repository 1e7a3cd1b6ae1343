/*
 * Gives app-wide static access to shared preferences keyed by PreferenceKey: reads call the common
 * preferences repository directly and unwrap its data, while writes go through a save use case.
 * @JvmStatic and @JvmOverloads let Java callers use these as static methods with optional
 * defaults.
 */
package com.zoho.livechat.android.modules.core.ui.helpers

import com.zoho.livechat.android.modules.commonpreferences.data.repositories.CommonPreferencesRepository
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.GetDataFromSharedPreferencesUseCases
import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.SaveDataToSharedPreferencesUseCases
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.salesiqembed.ktx.orFalse

object SalesIQPreferences {
    /**
     * Created on first access; if MobilistenInitProvider.application() is still null then, the !!
     * throws NullPointerException.
     */
    private val commonPreferencesRepository by lazy { CommonPreferencesRepository.getInstance(MobilistenInitProvider.application()!!) }

    /**
     * Built once and reused, unlike saveDataUseCase.
     */
    @JvmStatic
    val dataUseCase by lazy { GetDataFromSharedPreferencesUseCases(commonPreferencesRepository) }

    /**
     * A getter, so each access builds a fresh save use case over the same repository.
     */
    @JvmStatic
    val saveDataUseCase get() = SaveDataToSharedPreferencesUseCases(commonPreferencesRepository)

    @JvmStatic
    fun clearEncryptedData() = saveDataUseCase.clearEncryptedData()

    /**
     * A null result counts as not contained.
     */
    @JvmStatic
    fun contains(preferenceKey: PreferenceKey) = dataUseCase.contains(preferenceKey).data.orFalse()

    /**
     * If the repository result carries null data, defaultValue is returned instead; getInt and
     * getLong do the same.
     */
    @JvmStatic
    @JvmOverloads
    fun getBoolean(preferenceKey: PreferenceKey, defaultValue: Boolean = false) =
        commonPreferencesRepository.getBoolean(preferenceKey, defaultValue).data ?: defaultValue

    @JvmStatic
    fun putBoolean(preferenceKey: PreferenceKey, value: Boolean) =
        saveDataUseCase.putBoolean(preferenceKey, value)

    @JvmStatic
    @JvmOverloads
    fun getInt(preferenceKey: PreferenceKey, defaultValue: Int = 0) =
        commonPreferencesRepository.getInt(preferenceKey, defaultValue).data ?: defaultValue

    @JvmStatic
    fun putInt(preferenceKey: PreferenceKey, value: Int) =
        saveDataUseCase.putInt(preferenceKey, value)

    @JvmStatic
    @JvmOverloads
    fun getLong(preferenceKey: PreferenceKey, defaultValue: Long = 0L) =
        commonPreferencesRepository.getLong(preferenceKey, defaultValue).data ?: defaultValue

    @JvmStatic
    fun putLong(preferenceKey: PreferenceKey, value: Long) =
        saveDataUseCase.putLong(preferenceKey, value)

    /**
     * Unlike the boolean and numeric getters, no fallback is applied here or in getStringSet, so
     * null data yields null.
     */
    @JvmStatic
    @JvmOverloads
    fun getString(preferenceKey: PreferenceKey, defaultValue: String? = null) =
        commonPreferencesRepository.getString(preferenceKey, defaultValue).data

    @JvmStatic
    fun putString(preferenceKey: PreferenceKey, value: String?) =
        saveDataUseCase.putString(preferenceKey, value)

    @JvmStatic
    @JvmOverloads
    fun getStringSet(preferenceKey: PreferenceKey, defaultValue: MutableSet<String>? = null) =
        commonPreferencesRepository.getStringSet(preferenceKey, defaultValue).data

    @JvmStatic
    fun putStringSet(preferenceKey: PreferenceKey, value: MutableSet<String>?) =
        saveDataUseCase.putStringSet(preferenceKey, value)

    /**
     * Removal skips the save use case and goes straight to the repository.
     */
    @JvmStatic
    fun remove(preferenceKey: PreferenceKey) = commonPreferencesRepository.remove(preferenceKey)
}
