// Stand-in for com.zoho.livechat.android.ZohoLiveChat (Zoho SalesIQ Mobilisten SDK, not served here).
// Checks the visitor id and registers nothing: no chat service is reachable.
package com.zoho.livechat.android;

import com.zoho.livechat.android.listeners.RegisterListener;

public class ZohoLiveChat {

    public static final int INVALID_VISITOR_ID = 1;

    private ZohoLiveChat() {
    }

    public static void registerVisitor(String uniqueId, RegisterListener listener) {
        if (uniqueId == null || uniqueId.trim().isEmpty()) {
            listener.onFailure(INVALID_VISITOR_ID, "The visitor id is empty.");
            return;
        }
        listener.onSuccess();
    }
}
