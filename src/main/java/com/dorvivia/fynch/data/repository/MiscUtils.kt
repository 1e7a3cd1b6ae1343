/*
 * Holds stateless static helpers used from several layers: toasts, small string and integer
 * arithmetic, a parcel-to-binder conversion, a protobuf field tag, a message image lookup and a
 * LiveData update. Each method works only on its arguments, and there is no shared state, so calls
 * can be made in any order. Several helpers change the builder, set or LiveData passed in and
 * return a result built from it.
 */
package com.dorvivia.fynch.data.repository

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.dorvivia.fynch.data.model.api.Resource
import com.dorvivia.fynch.ui.login.LoginActivity
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.messages.domain.entities.Message

import java.util.HashSet

import kotlin.jvm.internal.Ref

object MiscUtils {

    @JvmStatic
    fun showToast(resources: Resources, message: Int, context: Context, duration: Int) {
        // The message is a string resource ID resolved through the given Resources, and duration
        // is passed straight to Toast.
        Toast.makeText(context, resources.getString(message), duration).show()
    }

    @JvmStatic
    fun showLoginToast(resources: Resources, message: Int, activity: LoginActivity, duration: Int) {
        // Same as showToast, but the activity is used as the Toast context.
        Toast.makeText(activity, resources.getString(message), duration).show()
    }

    @JvmStatic
    fun failureResponse(companion: SalesIQResponse.Companion): SalesIQResponse<Nothing> =
        companion.failure(Exception())

    /** Rethrows the exception if [obj] holds a failed [Result], then returns a fresh reference holder. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun throwIfFailedNewRef(obj: Any?): Ref.ObjectRef<Any?> {
        Result<Any?>(obj).throwOnFailure()
        return Ref.ObjectRef<Any?>()
    }

    @JvmStatic
    fun asInterfaceAndRead(parcel: Parcel): IObjectWrapper {
        // The parcel is recycled after the binder is read, so the caller must not touch it again.
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return wrapper
    }

    @JvmStatic
    fun appendMessageAndLog(builder: StringBuilder, ex: Throwable, tag: String) {
        // If the throwable has no message, append writes the text "null".
        builder.append(ex.message)
        Log.d(tag, builder.toString())
    }

    @JvmStatic
    fun addAllStrings(
        ref: HashSet<String>,
        first: String,
        second: String,
        third: String,
        fourth: String
    ) {
        // Duplicates collapse, so the set grows by zero to four entries.
        ref.add(first)
        ref.add(second)
        ref.add(third)
        ref.add(fourth)
    }

    @JvmStatic
    fun isConcatEqual(first: String?, second: String?, expected: String?): Boolean {
        // Kotlin's nullable plus renders null as text, so (null, "a") builds "nulla", and a null
        // expected value never matches.
        return expected == first + second
    }

    @JvmStatic
    fun uInt32SizePlusThree(value: Int, first: Int, second: Int, third: Int): Int {
        // The varint length is 1 to 5 bytes, for example 300 takes 2, and negative values count as
        // unsigned and take 5.
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third
    }

    @JvmStatic
    fun twiceQuotientPlus(dividend: Int, divisor: Int, addend: Int): Int {
        // Integer division truncates toward zero, so (7, 2, 1) gives 3 + 3 + 1 = 7, and a zero
        // divisor throws ArithmeticException.
        val quotient = dividend / divisor
        return quotient + quotient + addend
    }

    @JvmStatic
    fun scaledOffsetAtLeast(value: Int, multiplier: Int, divisor: Int, offset: Int, minimum: Int): Int {
        // Multiplication runs before division, so (10, 3, 4, 2, 12) gives 30 / 4 = 7, plus 2 is 9,
        // raised to the minimum of 12.
        return Math.max(value * multiplier / divisor + offset, minimum)
    }

    @JvmStatic
    fun hashStep(accumulator: Int, multiplier: Int, text: String): Int {
        // Int arithmetic wraps on overflow instead of failing.
        return (text.hashCode() + accumulator) * multiplier
    }

    @JvmStatic
    fun multiplyAddMultiply(value: Long, multiplier: Long, addend: Long, factor: Long): Long {
        return (value * multiplier + addend) * factor
    }

    @JvmStatic
    fun buildWithProtobufTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        // The AtProtobuf property gives the descriptor its protobuf field number.
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
    }

    @JvmStatic
    fun concatWithChar(suffix: Char, first: String, second: String): String {
        // ("a", "b", ';') returns "ab;".
        return StringBuilder(first).append(second).append(suffix).toString()
    }

    @JvmStatic
    fun appendLabelAndNumber(number: Long, label: String, builder: StringBuilder): String {
        builder.append(label)
        builder.append(number)
        // The returned text includes anything already in the builder.
        return builder.toString()
    }

    @JvmStatic
    fun displayCardImage(message: Message): String? {
        // Throws NullPointerException when meta or displayCard is null, while a null image is
        // returned as is.
        return message.meta!!.displayCard!!.image
    }

    @JvmStatic
    fun regexReplace(pattern: String, input: String, replacement: String): String {
        // The pattern is compiled on every call, and "$" in the replacement refers to capture
        // groups.
        return Regex(pattern).replace(input, replacement)
    }

    @JvmStatic
    fun prependTo(prefix: String, builder: StringBuilder): String {
        // The builder itself is left unchanged.
        return prefix + builder
    }

    @JvmStatic
    fun appendListAndChar(builder: StringBuilder, list: List<Any?>, suffix: Char): String {
        // The list is written through its toString, so [1, 2] followed by ';' appends "[1, 2];".
        builder.append(list)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun updateAndStartBuilder(
        data: MutableLiveData<in Resource<*>>,
        resource: Resource<*>,
        prefix: String
    ): StringBuilder {
        // LiveData's value setter must run on the main thread, and the returned builder is
        // unrelated to the data.
        data.value = resource
        return StringBuilder(prefix)
    }
}
