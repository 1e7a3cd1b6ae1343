/*
 * Calls missConversation on the remote data source with the current screen name, the response's
 * conversation id and a fixed false flag.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.utils.LiveChatUtil

private suspend fun CallsEventHandler.missRejectedConversation(response: MediaResponse) {
    conversationsRemoteDataSource.missConversation(
        LiveChatUtil.getScreenName(),
        response.conversationId,
        false
    )
}
