// Stand-in for io.customer.messaginginapp.type.InAppEventListener (Customer.io in-app messaging, not served here).
package io.customer.messaginginapp.type

interface InAppEventListener {
    fun messageShown(message: InAppMessage)

    fun messageDismissed(message: InAppMessage)

    fun errorWithMessage(message: InAppMessage)

    fun messageActionTaken(message: InAppMessage, actionValue: String, actionName: String)
}
