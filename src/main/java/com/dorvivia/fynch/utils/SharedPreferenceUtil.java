/*
 * Wraps two process-wide preference stores behind static methods: the default plain
 * SharedPreferences and an encrypted file named "secure_prefs". init(Context) must run before any
 * plain read or write, since until then the plain store and its editor are null and those calls
 * throw NullPointerException. Each write goes through one shared editor and is saved immediately.
 * The encrypted store is optional; if it cannot be opened, encrypted reads return the default and
 * encrypted writes are skipped with a log entry.
 */
package com.dorvivia.fynch.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.util.Map;

public class SharedPreferenceUtil {

    /**
     * One editor is created in init and reused by every plain write, so all writers share its
     * pending state.
     */
    private static SharedPreferences sharedPreferences;

    private static SharedPreferences.Editor editor;

    private static SharedPreferences encryptedSharedPreferences;

    private static SharedPreferences.Editor encryptedEditor;

    public static void putValue(String key, String value) {
        editor.putString(key, value);
        save();
    }

    public static void putValue(String key, int value) {
        editor.putInt(key, value);
        save();
    }

    public static void putValue(String key, long value) {
        editor.putLong(key, value);
        save();
    }

    public static void putValue(String key, boolean value) {
        editor.putBoolean(key, value);
        save();
    }

    // delete data
    public static void clear() {
        // Clears only the plain store; values in "secure_prefs" stay.
        editor.clear();
        save();
    }

    public static boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    public static Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }

    public static boolean getBoolean(String key, boolean def_value) {
        return sharedPreferences.getBoolean(key, def_value);
    }

    public static int getInt(String key, int def_value) {
        return sharedPreferences.getInt(key, def_value);
    }

    public static long getLong(String key, long def_value) {
        return sharedPreferences.getLong(key, def_value);
    }

    public static String getString(String key, String def_value) {
        return sharedPreferences.getString(key, def_value);
    }

    @SuppressLint("CommitPrefEdits")
    public static void init(Context context) {
        // Only the first call creates the plain store; later calls with another Context leave it
        // unchanged.
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            editor = sharedPreferences.edit();
        }

        // Stays null after two failed attempts, so a later init call tries again.
        if (encryptedSharedPreferences == null) {
            try {
                // Gets the alias of an AES-256-GCM master key in the Android keystore, creating
                // the key on first use.
                String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);

                encryptedSharedPreferences = EncryptedSharedPreferences.create(
                        "secure_prefs",
                        masterKeyAlias,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
                encryptedEditor = encryptedSharedPreferences.edit();
            } catch (Exception e) {
                e.printStackTrace();

                // Delete the stored preferences and retry
                context.deleteSharedPreferences("secure_prefs");
                // Deleting the file discards every stored encrypted value, so after this retry
                // callers see their defaults until values are written again.
                try {
                    String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);

                    encryptedSharedPreferences = EncryptedSharedPreferences.create(
                            "secure_prefs",
                            masterKeyAlias,
                            context,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    );
                    encryptedEditor = encryptedSharedPreferences.edit();
                }  catch (Exception ex) {
                    ex.printStackTrace();
                    // Leaving both null switches getEncryptedString and putEncryptedValue to their
                    // logging fallbacks instead of throwing.
                    encryptedSharedPreferences = null;
                    encryptedEditor = null;
                }
            }
        }
    }

    /**
     * Returns defVal both for a missing key and when the encrypted store could not be opened.
     */
    public static String getEncryptedString(String key, String defVal) {
        if (encryptedSharedPreferences != null) {
            return encryptedSharedPreferences.getString(key, defVal);
        } else {
            // Fallback or log error
            CustomLog.e("SharedPreferenceUtil", "Encrypted preferences unavailable. Returning default for key: " + key);
            return defVal;
        }
    }

    /**
     * When the encrypted store is unavailable the value is dropped and only a log line is written.
     */
    public static void putEncryptedValue(String key, String value) {
        if (encryptedEditor != null) {
            encryptedEditor.putString(key, value);
            saveEncrypted();
        } else {
            // Fallback or log error
            CustomLog.e("SharedPreferenceUtil", "Encrypted preferences unavailable. Skipping putEncryptedValue for key: " + key);
        }
    }

    /**
     * Removes value at key
     */
    public static void remove(String key) {
        editor.remove(key);
        save();
    }

    /**
     * commit() writes synchronously; apply() then queues an asynchronous write of the same editor
     * state.
     */
    public static void save() {
        editor.commit();
        editor.apply();
    }

    /**
     * Dereferences encryptedEditor without a check, so it throws NullPointerException if the
     * encrypted store failed to open; putEncryptedValue checks before calling it.
     */
    public static void saveEncrypted() {
        encryptedEditor.commit();
        encryptedEditor.apply();
    }
}
