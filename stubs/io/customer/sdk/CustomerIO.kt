// Stand-in for io.customer.sdk.CustomerIO (Customer.io Android SDK, v3-style API; not served here).
// Implements the in-tree CustomerIOInstance. It sends nothing: it keeps in memory who is identified,
// the device token, the attributes and the push metrics; screens and events go nowhere.
package io.customer.sdk

import android.app.Activity
import android.app.Application
import io.customer.sdk.data.model.Region
import io.customer.sdk.data.request.MetricEvent
import io.customer.sdk.module.CustomerIOModule

class CustomerIO private constructor(override val siteId: String) : CustomerIOInstance {

    /**
     * This is a fixed text here, unlike the SDK, whose sdkVersion reports the version of the
     * library in use.
     */
    override val sdkVersion = "stand-in"
    private var identifier: String? = null
    override var registeredDeviceToken: String? = null
        private set
    override var profileAttributes: Map<String, Any> = emptyMap()
    override var deviceAttributes: Map<String, Any> = emptyMap()

    /** The push metrics tracked, as "deliveryID:event". */
    val metrics = mutableListOf<String>()

    override fun identify(identifier: String) = identify(identifier, emptyMap())

    /** A new identifier starts a new profile; the same one adds to its attributes. */
    override fun identify(identifier: String, attributes: Map<String, Any>) {
        profileAttributes = if (identifier == this.identifier) profileAttributes + attributes else attributes
        this.identifier = identifier
    }

    override fun clearIdentify() {
        identifier = null
        profileAttributes = emptyMap()
    }

    override fun track(name: String) = track(name, emptyMap())

    override fun track(name: String, attributes: Map<String, Any>) {
    }

    override fun screen(name: String) = screen(name, emptyMap())

    override fun screen(name: String, attributes: Map<String, Any>) {
    }

    override fun screen(activity: Activity) = screen(activity, emptyMap())

    override fun screen(activity: Activity, attributes: Map<String, Any>) = screen(activity.javaClass.simpleName, attributes)

    override fun registerDeviceToken(deviceToken: String) {
        registeredDeviceToken = deviceToken
    }

    override fun deleteDeviceToken() {
        registeredDeviceToken = null
    }

    override fun trackMetric(deliveryID: String, event: MetricEvent, deviceToken: String) {
        metrics += "$deliveryID:${event.name}"
    }

    /** Nothing is sent from here, so the region, time-out, screen tracking and modules change nothing. */
    class Builder(private val siteId: String, apiKey: String, appContext: Application) {
        fun setRegion(region: Region) = this

        fun setRequestTimeout(timeout: Long) = this

        fun autoTrackScreenViews(shouldTrackScreenViews: Boolean) = this

        fun addCustomerIOModule(module: CustomerIOModule) = this

        /** Builds the instance that instance() returns from now on. */
        fun build(): CustomerIO = CustomerIO(siteId).also { instance = it }
    }

    companion object {
        private var instance: CustomerIO? = null

        @JvmStatic
        fun instance(): CustomerIO = instance ?: throw IllegalStateException("CustomerIO is not built yet.")

        /** The built instance, or null. */
        @JvmStatic
        fun instanceOrNull(): CustomerIO? = instance
    }
}
