/*
 * Acts as a single LiveData observer that passes each emitted value to one of several screens,
 * chosen by an integer kind fixed at construction. The target object and the emitted value are
 * cast according to the kind, so whoever creates a dispatcher must pair each kind with the
 * matching target type and LiveData payload, or onChanged throws ClassCastException.
 */
package com.dorvivia.fynch.ui.accountsetup;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.ui.accountsetup.emailsetup.EmailSetupFragment;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragment;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsFragment;
import com.dorvivia.fynch.ui.permissionsetup.access.AccessFragment;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarActivity;
import com.google.gson.JsonObject;

public final class CallbackDispatcher implements Observer {

    /**
     * Selects the handler: 0 account setup email check, 1 email setup fragment, 2 dashboard data,
     * 3 settings language change, 4 access subscriptions, and 5 or any other value the calendar.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object resource) {
        switch (kind) {
            case 0:
                AccountSetupActivity.handleEmailVerifyResult(
                        (AccountSetupActivity) target,
                        (Resource) resource
                );
                break;

            case 1:
                ((EmailSetupFragment) target).onVerifyEmailResult(
                        (Resource) resource
                );
                break;

            case 2:
                // The only kind whose value is cast to JsonObject instead of Resource.
                DashboardFragment.handleDashboardData(
                        (DashboardFragment) target,
                        (JsonObject) resource
                );
                break;

            case 3:
                SettingsFragment.deliverLanguageChangeResult(
                        (SettingsFragment) target,
                        (Resource) resource
                );
                break;

            case 4:
                AccessFragment.onSubscriptionsResult(
                        (AccessFragment) target,
                        (Resource) resource
                );
                break;

            case 5:
            // Unknown kinds fall through to the calendar handler instead of being ignored, so a
            // wrong kind fails on the CalendarActivity cast.
            default:
                CalendarActivity.onCompletedDayResource(
                        (CalendarActivity) target,
                        (Resource) resource
                );
        }
    }
}
