// Stand-in for com.zoho.livechat.android.listeners.InitListener (Zoho SalesIQ Mobilisten SDK, not served here).
package com.zoho.livechat.android.listeners;

public interface InitListener {
    void onInitSuccess();

    void onInitError(int errorCode, String errorMessage);
}
