// Stand-in for com.zoho.livechat.android.ZohoLiveChat (Zoho SalesIQ Mobilisten SDK, not served here).
// Registers the visitor in memory only.
package com.zoho.livechat.android;

import com.zoho.livechat.android.listeners.RegisterListener;

public class ZohoLiveChat {

    public static final int INVALID_VISITOR_ID = 1;

    private static String visitorId;

    private ZohoLiveChat() {
    }

    public static void registerVisitor(String uniqueId, RegisterListener listener) {
        if (uniqueId == null || uniqueId.trim().isEmpty()) {
            listener.onFailure(INVALID_VISITOR_ID, "The visitor id is empty.");
            return;
        }
        synchronized (ZohoLiveChat.class) {
            visitorId = uniqueId;
        }
        listener.onSuccess();
    }

    /** The registered visitor's id, or null. */
    public static synchronized String getVisitorId() {
        return visitorId;
    }
}
