/*
 * Changes a connected event's JsonObject in place, copying its operation string into status, and
 * returns that same object for chaining.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.google.gson.JsonObject
import com.zoho.salesiqembed.ktx.asStringSafe

internal object CallsEventHandlerHandleConnectedOperation2 : Function1<JsonObject, JsonObject> {
    override fun invoke(jsonObject: JsonObject): JsonObject {
        // When operation is absent or asStringSafe yields null, status is left as it was.
        jsonObject.get("operation")?.asStringSafe()?.let {
            jsonObject.addProperty("status", it)
        }

        return jsonObject
    }
}
