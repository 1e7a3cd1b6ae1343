package com.dorvivia.fynch.ui.myprofile.transportMode;

import com.dorvivia.fynch.utils.Action;

/**
 * Action passed to the confirmation popup in update mode. It opens the modality picker the same
 * way add mode does.
 */
class UserVehicleFragment$6$1 implements Action {
    public final UserVehicleFragment$6 clickListener;

    public UserVehicleFragment$6$1(UserVehicleFragment$6 userVehicleFragment$6) {
        this.clickListener = userVehicleFragment$6;
    }

    @Override
    public final void onButtonClicked() {
        UserVehicleFragment$6 userVehicleFragment$6 = this.clickListener;
        userVehicleFragment$6.fragment.hideKeyboard();
        // 0 is View.VISIBLE.
        userVehicleFragment$6.fragment.binding.recyclerViewModality.setVisibility(0);
        userVehicleFragment$6.fragment.isNestedRecyclerViewVisible = Boolean.TRUE;
    }
}
