/*
 * Reading this property changes and returns the receiver itself, adding status "miss" whenever its
 * operation field reads as non-null.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.google.gson.JsonObject
import com.zoho.salesiqembed.ktx.asStringSafe

val JsonObject.handleRejectOperation2
    get() =
        this.apply {
            if(get("operation")?.asStringSafe() != null){
                addProperty("status", "miss")
            }
        }
