// Stand-in for io.customer.messaginginapp.MessagingInAppModuleConfig (Customer.io in-app messaging, not served here).
package io.customer.messaginginapp

import io.customer.messaginginapp.type.InAppEventListener

class MessagingInAppModuleConfig private constructor(val eventListener: InAppEventListener?) {
    class Builder {
        private var eventListener: InAppEventListener? = null

        fun setEventListener(eventListener: InAppEventListener) = apply { this.eventListener = eventListener }

        fun build() = MessagingInAppModuleConfig(eventListener)
    }
}
