// Stand-in for com.qonversion.android.sdk.dto.entitlements.QEntitlement (Qonversion SDK, not served here).
package com.qonversion.android.sdk.dto.entitlements

class QEntitlement(val id: String, val isActive: Boolean)
