// Stand-in for com.qonversion.android.sdk.dto.QLaunchMode (Qonversion SDK, not served here).
package com.qonversion.android.sdk.dto

enum class QLaunchMode { Analytics, SubscriptionManagement }
