// Stand-in for io.customer.sdk.data.model.Region (Customer.io Android SDK, not served here).
package io.customer.sdk.data.model

enum class Region { US, EU }
