// Stand-in for io.customer.messaginginapp.type.InAppMessage (Customer.io in-app messaging, not served here).
package io.customer.messaginginapp.type

class InAppMessage
