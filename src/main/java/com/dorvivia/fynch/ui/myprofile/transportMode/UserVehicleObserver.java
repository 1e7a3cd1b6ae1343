/*
 * A single LiveData observer class that sends each emitted Resource to one of three
 * UserVehicleFragment handlers, chosen by the action code fixed at construction.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;

public final class UserVehicleObserver implements Observer {

    public final int action;
    public final UserVehicleFragment fragment;

    public UserVehicleObserver(UserVehicleFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {

        // Action 0 goes to the add-vehicle handler and 1 to the vehicle-classes handler; any other
        // value, such as 2 or -1, goes to license-plate lookup. The raw Observer type means a
        // non-Resource value would fail the cast with ClassCastException.
        switch (action) {
            case 0:
                fragment.onAddVehicleResult((Resource) obj);
                break;
            case 1:
                fragment.onVehicleClassesResult((Resource) obj);
                break;
            default:
                fragment.onLookUpLicensePlateResult((Resource) obj);
                break;
        }
    }
}
