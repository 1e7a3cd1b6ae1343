// Stand-in for com.qonversion.android.sdk.dto.offerings.QOffering (Qonversion SDK, not served here).
// The app only declares a list of them; the stand-in offers none.
package com.qonversion.android.sdk.dto.offerings

class QOffering
