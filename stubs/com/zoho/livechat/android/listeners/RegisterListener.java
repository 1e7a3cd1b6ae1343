// Stand-in for com.zoho.livechat.android.listeners.RegisterListener (Zoho SalesIQ Mobilisten SDK, not served here).
package com.zoho.livechat.android.listeners;

public interface RegisterListener {
    void onSuccess();

    void onFailure(int code, String message);
}
