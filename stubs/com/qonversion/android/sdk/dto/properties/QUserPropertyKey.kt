// Stand-in for com.qonversion.android.sdk.dto.properties.QUserPropertyKey (Qonversion SDK, not served here).
package com.qonversion.android.sdk.dto.properties

enum class QUserPropertyKey { CustomUserId }
