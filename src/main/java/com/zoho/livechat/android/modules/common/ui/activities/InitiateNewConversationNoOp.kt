/*
 * Supplies a single shared no-argument callback whose invocation has no effect.
 */
package com.zoho.livechat.android.modules.common.ui.activities

internal object InitiateNewConversationNoOp : () -> Unit {
    override fun invoke() {}
}
