/*
 * Converts dp and sp measurements to pixels using the system-wide display metrics rather than any
 * activity's resources; the Int-returning variants truncate the fractional pixel, while the Float
 * variants keep it.
 */
package com.zoho.salesiqembed.ktx

import android.content.res.Resources
import android.util.TypedValue

/**
 * For sp units, applyDimension applies the system font scale as well as the density.
 */
fun Float.toSp() = TypedValue.applyDimension(
  TypedValue.COMPLEX_UNIT_SP,
  this,
  Resources.getSystem().displayMetrics
).toInt()

fun Float.toSpFloat() = TypedValue.applyDimension(
  TypedValue.COMPLEX_UNIT_SP,
  this,
  Resources.getSystem().displayMetrics
)

fun Float.dpToPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.dpToPxFloat() =
  this * Resources.getSystem().displayMetrics.density

fun Int.toSp() = TypedValue.applyDimension(
  TypedValue.COMPLEX_UNIT_SP,
  this.toFloat(),
  Resources.getSystem().displayMetrics
).toInt()

fun Int.toSpFloat() = TypedValue.applyDimension(
  TypedValue.COMPLEX_UNIT_SP,
  this.toFloat(),
  Resources.getSystem().displayMetrics
)

/**
 * With density 2.75, 10.dpToPx() gives 27.5, which truncates to 27.
 */
fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.dpToPxFloat() =
  this * Resources.getSystem().displayMetrics.density

val Number.dp: Dp
  get() = Dp(this)

val Number.sp: Sp
  get() = Sp(this)
