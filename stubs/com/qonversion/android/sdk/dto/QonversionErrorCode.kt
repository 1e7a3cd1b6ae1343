// Stand-in for com.qonversion.android.sdk.dto.QonversionErrorCode (Qonversion SDK, not served here).
package com.qonversion.android.sdk.dto

enum class QonversionErrorCode { UnknownError, BillingUnavailable }
