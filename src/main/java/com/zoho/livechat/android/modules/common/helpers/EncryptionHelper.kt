/*
 * Supplies the database encryption passphrase and keeps it in shared preferences under one key.
 * getDatabasePassword reads the stored value, makes a random AES key encoded as Base64 only when
 * nothing usable is stored, and writes the result back before returning it. Preference access uses
 * use-case objects built once over one repository when the object is first touched.
 */
package com.zoho.livechat.android.modules.common.helpers

import android.annotation.SuppressLint
import android.util.Base64
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.CommonPreferencesRepository
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.GetDataFromSharedPreferencesUseCases
import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.SaveDataToSharedPreferencesUseCases
import com.zoho.livechat.android.provider.MobilistenInitProvider
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.KeyGenerator

internal object EncryptionHelper {

    /**
     * This is resolved once when the object is initialized, and the non-null assertion makes that
     * initialization throw if the application is not yet available.
     */
    private val context = MobilistenInitProvider.application()!!
    private val commonPreferencesRepository = CommonPreferencesRepository.getInstance(context)
    private val saveDataToSharedPreferencesUseCases =
        SaveDataToSharedPreferencesUseCases(commonPreferencesRepository)
    private val getDataFromSharedPreferencesUseCase =
        GetDataFromSharedPreferencesUseCases(commonPreferencesRepository)


    /**
     * Generates a random database password.
     *
     * Uses a strong `SecureRandom` instance (`SecureRandom.getInstanceStrong()`) to generate
     * a 256-bit AES key, which is then Base64-encoded without line wrapping for storage.
     *
     * @return A Base64-encoded string representation of the generated database password.
     */
    @SuppressLint("GetInstance")
    @Throws(NoSuchAlgorithmException::class)
    private fun generateDatabasePassword(): String {
        val sr = SecureRandom.getInstanceStrong()
        val kg = KeyGenerator.getInstance("AES")
        kg.init(256, sr)
        // The 32 key bytes become a 44-character Base64 string with no line break.
        return Base64.encodeToString(kg.generateKey().encoded, Base64.NO_WRAP)
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun getDatabasePassword(): String {
        var password =
            getDataFromSharedPreferencesUseCase.getString(PreferenceKey.DatabaseEncryptionPassPhrase, null)
        // A stored empty string counts as missing, so it is replaced by a new password.
        if (password.isNullOrEmpty()) {
            password = generateDatabasePassword()
        }
        // This runs on every call, so a password that was just read is written back unchanged, and
        // a new one is stored before any caller uses it.
        saveDatabasePassword(password)
        return password
    }

    private fun saveDatabasePassword(password: String) {
        saveDataToSharedPreferencesUseCases.putString(
            PreferenceKey.DatabaseEncryptionPassPhrase,
            password
        ).apply(true)
    }
}
