/*
 * API callback that does nothing on success or completion. On error, the fragment shows an error
 * dialog built from the chat id and error code.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.api.ApiResponseCallback

class TranscriptEmailCallback(
    private val fragment: ChatFragment,
) : ApiResponseCallback {
    override fun onSuccess() {
        /* no implementation */
    }

    override fun onError(
        chatId: String?,
        errorCode: Int,
        errorMessage: String?,
    ) {
        fragment.showErrorDialog(chatId, errorCode)
    }

    override fun onComplete() {
        /* no implementation */
    }
}
