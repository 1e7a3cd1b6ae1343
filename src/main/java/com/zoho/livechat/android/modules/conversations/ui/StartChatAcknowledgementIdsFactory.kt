/*
 * Supplies a new, empty ArrayList of strings each time it is invoked.
 */
package com.zoho.livechat.android.modules.conversations.ui

import java.util.ArrayList

private object StartChatAcknowledgementIdsFactory : () -> MutableList<String> {
    override fun invoke(): MutableList<String> = ArrayList()
}
