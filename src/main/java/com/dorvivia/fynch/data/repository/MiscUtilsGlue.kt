package com.dorvivia.fynch.data.repository

import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzlk
import com.google.android.gms.internal.play_billing.zzbi
import com.google.android.gms.measurement.internal.zzio
import com.google.android.libraries.places.internal.zzaws
import com.google.android.recaptcha.internal.zzln
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.messages.domain.entities.Message

import io.branch.referral.BranchLogger

import org.json.JSONException

/**
 * Members of MiscUtils that call renamed (obfuscated) members of library builds that no served
 * version has, or classes of the chat SDK that are not in the tree. They are moved here from
 * MiscUtils.kt unchanged; this file is left out of the build (see README).
 */
object MiscUtilsGlue {

    @JvmStatic
    fun failureResponse(companion: SalesIQResponse.Companion): SalesIQResponse<Any?> =
        companion.failure(Exception())

    @JvmStatic
    fun logInfo(scion: zzio, message: String) {
        scion.zzaW().zzk().zza(message)
    }

    @JvmStatic
    fun logError(scion: zzio, message: String) {
        scion.zzaW().zze().zza(message)
    }

    @JvmStatic
    fun getLogged(`object`: zzbl, index: Int, ref: List<Any?>, position: Int): Any? {
        zzh.zzh(`object`.name, index, ref)
        return ref[position]
    }

    @JvmStatic
    fun logInitError(ex: JSONException, builder: StringBuilder) {
        builder.append(ex.message)
        BranchLogger.w(builder.toString())
    }

    @JvmStatic
    fun placesSizePlusTwo(value: Int, first: Int, second: Int): Int {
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
        return zzbi.zzx(value) + first + second + third
    }

    @JvmStatic
    fun displayCardImage(message: Message): String? {
        // Throws NullPointerException if meta or displayCard is null. The image itself may still
        // be null.
        return message.meta!!.displayCard!!.image
    }
}
