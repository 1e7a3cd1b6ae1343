/*
 * Declares the tracking contract: identifying a profile, tracking events and screens, registering
 * or deleting a device token, reporting delivery metrics, and holding mutable profile and device
 * attribute maps. Identify, track and screen each have an overload that adds an attributes map.
 */
package io.customer.sdk

import android.app.Activity
import io.customer.sdk.data.request.MetricEvent

interface CustomerIOInstance {

    val siteId: String

    val sdkVersion: String

    fun identify(identifier: String)

    fun identify(identifier: String, attributes: Map<String, Any>)

    fun clearIdentify()

    fun track(name: String)

    fun track(name: String, attributes: Map<String, Any>)

    fun screen(name: String)

    fun screen(name: String, attributes: Map<String, Any>)

    fun screen(activity: Activity)

    fun screen(activity: Activity, attributes: Map<String, Any>)

    fun registerDeviceToken(deviceToken: String)

    fun deleteDeviceToken()

    /**
     * Takes the token as a parameter instead of reading registeredDeviceToken.
     */
    fun trackMetric(deliveryID: String, event: MetricEvent, deviceToken: String)

    /**
     * Nullable, so callers must handle having no registered token.
     */
    val registeredDeviceToken: String?

    var profileAttributes: Map<String, Any>

    var deviceAttributes: Map<String, Any>
}
