// Stand-in for io.customer.sdk.module.CustomerIOModule (Customer.io Android SDK, not served here).
package io.customer.sdk.module

interface CustomerIOModule {
    val moduleName: String
}
