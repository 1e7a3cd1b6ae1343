// Stand-in for com.qonversion.android.sdk.dto.QonversionError (Qonversion SDK, not served here).
package com.qonversion.android.sdk.dto

class QonversionError(val code: QonversionErrorCode, val description: String)
