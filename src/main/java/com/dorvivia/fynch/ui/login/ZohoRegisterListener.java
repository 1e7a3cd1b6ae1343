/*
 * Logs the outcome of registering the Firebase uid as a Zoho SalesIQ visitor in startLoginSession.
 * Neither outcome changes the login flow.
 */
package com.dorvivia.fynch.ui.login;

import com.dorvivia.fynch.utils.CustomLog;
import com.zoho.livechat.android.listeners.RegisterListener;

class ZohoRegisterListener implements RegisterListener {
    @Override
    public void onSuccess() {
        CustomLog.d("ZohoSalesIQ", "User registered in Zoho SalesIQ successfully.");
    }

    @Override
    public void onFailure(int reason, String errorMessage) {
        CustomLog.e("ZohoSalesIQ", "Failed to register user: " + reason + ", " + errorMessage);
    }
}
