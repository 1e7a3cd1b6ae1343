// Stand-in for the helpers of com.zoho.salesiqembed.ktx (the chat SDK, not served here): the null,
// number, JSON and view helpers that the chat code calls, and the Dp/Sp values of NumberExtensions.
package com.zoho.salesiqembed.ktx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Base64
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.File

class Dp(val value: Number)

class Sp(val value: Number)

/** A picture as Base64 text. */
class EncodedImage(val value: String)

fun Any?.isNotNull() = this != null

fun Any?.isNull() = this == null

fun CharSequence?.isNotNullAndEmpty() = !isNullOrEmpty()

@JvmName("isCollectionNotNullAndEmpty")
fun Collection<*>?.isNotNullAndEmpty() = !isNullOrEmpty()

@JvmName("textIsNotNullAndEmpty")
fun isNotNullAndEmpty(text: CharSequence?) = text.isNotNullAndEmpty()

@JvmName("isNullValue")
fun isNull(value: Any?) = value == null

@JvmName("isNotNullValue")
fun isNotNull(value: Any?) = value != null

fun Boolean?.orFalse() = this ?: false

fun Boolean?.orTrue() = this ?: true

fun Int?.orZero() = this ?: 0

fun Any?.toIntOrZero() = toIntOr(0)

fun Any?.toIntOr(default: Int) = when (this) {
    is Number -> toInt()
    is String -> toIntOrNull() ?: default
    else -> default
}

fun Any?.toLongOrZero() = when (this) {
    is Number -> toLong()
    is String -> toLongOrNull() ?: 0L
    else -> 0L
}

fun Int?.isGreaterThan(other: Int) = this != null && this > other

fun Bitmap?.toBase64String(): EncodedImage? = this?.let {
    val out = ByteArrayOutputStream()
    it.compress(Bitmap.CompressFormat.PNG, 100, out)
    EncodedImage(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP))
}

fun JsonElement?.asStringSafe(): String? = if (this != null && isJsonPrimitive) asString else null

fun JsonElement?.asJsonObjectSafe(): JsonObject? = if (this != null && isJsonObject) asJsonObject else null

fun JsonElement?.asJsonArraySafe(): JsonArray? = if (this != null && isJsonArray) asJsonArray else null

fun <T> Gson.fromJsonSafe(json: String?, type: Class<T>): T? = runCatching { fromJson(json, type) }.getOrNull()

fun <T> Gson.fromJsonSafe(json: JsonElement?, type: Class<T>): T? = runCatching { fromJson(json, type) }.getOrNull()

fun Context.getColorAttribute(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}

fun Context.changeDrawableColor(drawableId: Int, color: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableId)?.mutate()?.apply { setTint(color) }

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Renames this file to the given name in its folder. */
fun File.rename(newName: String) = renameTo(File(parentFile, newName))

/** Whether the text holds an emoji (a surrogate pair). */
fun String?.containsReactions() = this != null && any { Character.isSurrogate(it) }

fun Toolbar.setSubTitleWithTypeface(resId: Int) {
    subtitle = context.getString(resId)
}

fun Context.vibrateOneShot(milliseconds: Long) {
    (getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
        ?.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
}
