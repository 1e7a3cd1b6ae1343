package com.dorvivia.fynch.ui.dashboard.fragment;

import android.view.View;

/**
 * Routes a click to one of three fragment handlers by action code.
 */
public final class DashboardClickListener implements View.OnClickListener {
    // Selects which click handler of the fragment is called
    public final int action;
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment dashboardFragment, int i) {
        this.action = i;
        this.fragment = dashboardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DashboardFragment dashboardFragment = this.fragment;
        switch (i) {
            case 0:
                dashboardFragment.appUpdateManager.completeUpdate();
                return;
            case 1:
                dashboardFragment.closeBanner();
                return;
            // Any code other than 0 or 1 triggers the reload handler.
            default:
                dashboardFragment.checkInternet();
                return;
        }
    }
}
