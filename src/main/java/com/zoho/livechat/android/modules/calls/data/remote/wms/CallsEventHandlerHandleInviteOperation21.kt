/*
 * Changes an invite event's JsonObject in place, copying operation into status when present and
 * recording from the captured MediaResponse who started the call.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.salesiqembed.ktx.asStringSafe

internal class CallsEventHandlerHandleInviteOperation21(private val response: MediaResponse) :
    Function1<JsonObject, JsonObject> {
    override fun invoke(jsonObject: JsonObject): JsonObject {
        jsonObject.get("operation")?.asStringSafe()?.let {
            jsonObject.addProperty("status", it)
        }
        // Only an explicit true counts as visitor, so a false or null performedByVisitor both give
        // operator.
        jsonObject.addProperty(
            "initiated_by",
            if (response.performedByVisitor == true) "visitor" else "operator"
        )

        return jsonObject
    }
}
