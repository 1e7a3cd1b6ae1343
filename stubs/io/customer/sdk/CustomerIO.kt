// Stand-in for io.customer.sdk.CustomerIO (Customer.io Android SDK, v3-style API; not served here).
// Implements the in-tree CustomerIOInstance. It sends nothing: it keeps in memory who is identified,
// the device token, the attributes and the screens, events and metrics it is told about.
package io.customer.sdk

import android.app.Activity
import android.app.Application
import io.customer.sdk.data.model.Region
import io.customer.sdk.data.request.MetricEvent
import io.customer.sdk.module.CustomerIOModule

class CustomerIO private constructor(
    override val siteId: String,
    val apiKey: String,
    val region: Region,
    val requestTimeout: Long,
    val autoTrackScreenViews: Boolean,
    val modules: List<CustomerIOModule>,
) : CustomerIOInstance {

    /** One thing the app reported: kind is "screen", "event" or "metric". */
    class Record(val kind: String, val name: String, val attributes: Map<String, Any>)

    override val sdkVersion = "stand-in"
    var identifier: String? = null
        private set
    override var registeredDeviceToken: String? = null
        private set
    override var profileAttributes: Map<String, Any> = emptyMap()
    override var deviceAttributes: Map<String, Any> = emptyMap()
    val records = mutableListOf<Record>()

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
        records += Record("event", name, attributes)
    }

    override fun screen(name: String) = screen(name, emptyMap())

    override fun screen(name: String, attributes: Map<String, Any>) {
        records += Record("screen", name, attributes)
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
        records += Record("metric", event.name, mapOf("deliveryID" to deliveryID, "deviceToken" to deviceToken))
    }

    class Builder(private val siteId: String, private val apiKey: String, private val appContext: Application) {
        private var region: Region = Region.US
        private var requestTimeout = 6000L
        private var autoTrackScreenViews = false
        private val modules = mutableListOf<CustomerIOModule>()

        fun setRegion(region: Region) = apply { this.region = region }

        fun setRequestTimeout(timeout: Long) = apply { requestTimeout = timeout }

        fun autoTrackScreenViews(shouldTrackScreenViews: Boolean) = apply { autoTrackScreenViews = shouldTrackScreenViews }

        fun addCustomerIOModule(module: CustomerIOModule) = apply { modules += module }

        /** Builds the instance that instance() returns from now on. */
        fun build(): CustomerIO =
            CustomerIO(siteId, apiKey, region, requestTimeout, autoTrackScreenViews, modules.toList()).also { instance = it }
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
