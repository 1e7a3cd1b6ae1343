// Stand-in for io.customer.messaginginapp.ModuleMessagingInApp (Customer.io in-app messaging, not served here).
// Keeps its config; no in-app messages are fetched or shown here.
package io.customer.messaginginapp

import io.customer.sdk.module.CustomerIOModule

class ModuleMessagingInApp(val config: MessagingInAppModuleConfig = MessagingInAppModuleConfig.Builder().build()) : CustomerIOModule {
    override val moduleName = "MessagingInApp"
}
