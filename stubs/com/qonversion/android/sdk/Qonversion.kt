// Stand-in for com.qonversion.android.sdk.Qonversion (Qonversion SDK, not served here).
// Billing stand-in: it answers unpaid. No entitlement is active and every purchase fails; only a
// test's own call (grantEntitlementForTest) can make an entitlement active.
package com.qonversion.android.sdk

import android.app.Activity
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.QonversionErrorCode
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import java.util.UUID

class Qonversion private constructor() {

    /**
     * The id is new on every initialize, unlike Qonversion, which keeps the anonymous user's id
     * across launches.
     */
    private val qonversionId = "QON_" + UUID.randomUUID().toString().replace("-", "")
    private var identityId: String? = null

    fun userInfo(callback: QonversionUserCallback) {
        callback.onSuccess(QUser(qonversionId, identityId))
    }

    fun identify(userID: String) {
        // Entitlements stay the same whatever id is set, unlike Qonversion, which switches to that
        // user's entitlements.
        identityId = userID
    }

    /** Nothing here reads user properties back. */
    fun setUserProperty(key: QUserPropertyKey, value: String) {
    }

    fun checkEntitlements(callback: QonversionEntitlementsCallback) {
        callback.onSuccess(synchronized(testEntitlements) { testEntitlements.toMap() })
    }

    /** There is no store to pay in here: every purchase fails. */
    fun purchase(activity: Activity, productId: String, callback: QonversionEntitlementsCallback) {
        callback.onError(QonversionError(QonversionErrorCode.BillingUnavailable, "Billing is not available: this stand-in takes no payments."))
    }

    companion object {
        private var instance: Qonversion? = null
        private val testEntitlements = mutableMapOf<String, QEntitlement>()

        @JvmStatic
        fun initialize(config: QonversionConfig): Qonversion = Qonversion().also { instance = it }

        @JvmStatic
        val shared: Qonversion
            @JvmName("getSharedInstance")
            get() = instance ?: throw IllegalStateException("Qonversion has not been initialized.")

        /** For tests only: makes the entitlement active, as if it had been bought. */
        @JvmStatic
        fun grantEntitlementForTest(id: String) {
            synchronized(testEntitlements) { testEntitlements[id] = QEntitlement(id, true) }
        }

        /** For tests only: takes every test-granted entitlement back. */
        @JvmStatic
        fun clearEntitlementsForTest() {
            synchronized(testEntitlements) { testEntitlements.clear() }
        }
    }
}
