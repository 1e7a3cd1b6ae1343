/*
 * Passes a successful app-update info result to one of three fragment handlers. The handler is
 * chosen by the action code fixed at construction: 0 processes install status on resume, 1
 * processes update info, and any other value starts the immediate update flow.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class DashboardUpdateListener implements OnSuccessListener {
    // Selects which update-info handler of the fragment is called
    public final int action;
    public final DashboardFragment fragment;

    public DashboardUpdateListener(DashboardFragment dashboardFragment, int i) {
        this.action = i;
        this.fragment = dashboardFragment;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = this.action;
        DashboardFragment dashboardFragment = this.fragment;
        // The task result arrives untyped, so it is cast to AppUpdateInfo here; a result of any
        // other type throws a ClassCastException before any handler runs.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        switch (i) {
            case 0:
                dashboardFragment.processInstallStatusOnResume(appUpdateInfo);
                return;
            case 1:
                dashboardFragment.processAppUpdateInfo(appUpdateInfo);
                return;
            default:
                dashboardFragment.startImmediateUpdateFlow(appUpdateInfo);
                return;
        }
    }
}
