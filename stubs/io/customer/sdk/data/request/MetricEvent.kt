// Stand-in for io.customer.sdk.data.request.MetricEvent (Customer.io Android SDK, not served here),
// which the in-tree io.customer.sdk.CustomerIOInstance names: what happened to a delivered message.
package io.customer.sdk.data.request

enum class MetricEvent { delivered, opened, converted, clicked }
