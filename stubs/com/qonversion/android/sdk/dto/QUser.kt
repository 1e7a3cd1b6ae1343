// Stand-in for com.qonversion.android.sdk.dto.QUser (Qonversion SDK, not served here).
package com.qonversion.android.sdk.dto

class QUser(val qonversionId: String, val identityId: String?)
