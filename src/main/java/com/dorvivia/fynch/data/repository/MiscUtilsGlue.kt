/*
 * Holds static helpers, exposed to Java through @JvmStatic, that forward to internal members of
 * the measurement, Places, reCAPTCHA and billing libraries and to Branch's logger. Each helper is
 * a single expression. The logging pair passes a message down a call chain. getLogged runs a call
 * and then reads an item from a list. The size helpers add their extra ints to a library result.
 */
package com.dorvivia.fynch.data.repository

import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzlk
import com.google.android.gms.internal.play_billing.zzbi
import com.google.android.gms.measurement.internal.zzio
import com.google.android.libraries.places.internal.zzaws
import com.google.android.recaptcha.internal.zzln

import io.branch.referral.BranchLogger

import org.json.JSONException

/**
 * Members of MiscUtils that call renamed (obfuscated) members of library builds that no served
 * version has. They are moved here from MiscUtils.kt unchanged; this file is left out of the build
 * (see README).
 */
object MiscUtilsGlue {

    @JvmStatic
    fun logInfo(scion: zzio, message: String) {
        scion.zzaW().zzk().zza(message)
    }

    @JvmStatic
    fun logError(scion: zzio, message: String) {
        // This takes the same chain as logInfo, but with zze in the middle instead of zzk.
        scion.zzaW().zze().zza(message)
    }

    @JvmStatic
    fun getLogged(`object`: zzbl, index: Int, ref: List<Any?>, position: Int): Any? {
        // This runs before the list is read, so any change it makes to ref is seen by the read.
        zzh.zzh(`object`.name, index, ref)
        // Throws IndexOutOfBoundsException when position lies outside the list.
        return ref[position]
    }

    @JvmStatic
    fun logInitError(ex: JSONException, builder: StringBuilder) {
        // ex.message may be null, in which case StringBuilder.append adds the text null.
        builder.append(ex.message)
        BranchLogger.w(builder.toString())
    }

    @JvmStatic
    fun placesSizePlusTwo(value: Int, first: Int, second: Int): Int {
        // For example, a library result of 3 with first 1 and second 2 gives 6.
        return zzaws.zzz(value) + first + second
    }

    @JvmStatic
    fun measurementSizePlusTwo(value: Int, first: Int, second: Int): Int {
        return zzlk.zzz(value) + first + second
    }

    @JvmStatic
    fun recaptchaSizePlusTwo(value: Int, first: Int, second: Int): Int {
        return zzln.zzA(value) + first + second
    }

    @JvmStatic
    fun billingSizePlusTwo(value: Int, first: Int, second: Int): Int {
        return zzbi.zzx(value) + first + second
    }

    @JvmStatic
    fun billingSizePlusThree(value: Int, first: Int, second: Int, third: Int): Int {
        // Works like billingSizePlusTwo, with a third int added.
        return zzbi.zzx(value) + first + second + third
    }
}
