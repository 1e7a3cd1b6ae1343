/*
 * Passes the last operator message to the callback that the caller supplies.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.messages.domain.entities.Message

internal fun invokeLastOperatorMessageCallback(
    callback: (Message) -> Unit, lastOperatorMessage: Message
) = callback(lastOperatorMessage)
