/*
 * Handles taps on the vehicle form's modality field; both branches end with the keyboard hidden,
 * recyclerViewModality visible and isNestedRecyclerViewVisible set to TRUE. The fragment and id
 * are fixed at construction, and OpenModalityPickerAction reads the fragment back through this
 * listener's public field when its onButtonClicked runs.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import android.view.View;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.utils.CommonUtils;

/**
 * Click handler for the modality field. It captures updateId at creation.
 */
class ModalityFieldClickListener implements View.OnClickListener {
    public final UserVehicleFragment fragment;
    public final Integer updateId;

    public ModalityFieldClickListener(UserVehicleFragment userVehicleFragment, Integer num) {
        this.fragment = userVehicleFragment;
        this.updateId = num;
    }

    @Override
    public final void onClick(View view) {
        UserVehicleFragment userVehicleFragment = this.fragment;
        // Unboxed by intValue() below, so a null updateId throws NullPointerException on the first
        // tap.
        Integer num = this.updateId;
        // A nonzero id means update mode. There the picker is opened only through the Action given
        // to the popup, not directly.
        if (num.intValue() != 0) {
            String str = userVehicleFragment.getString(R.string.edit_important_information_about_vehicle);
            CommonUtils.showActionPopup(userVehicleFragment.getActivity(), "", str, userVehicleFragment.getResources().getString(R.string.continue2), userVehicleFragment.getResources().getString(R.string.go_back), new OpenModalityPickerAction(this));
        } else {
            // Add mode opens the picker at once.
            userVehicleFragment.hideKeyboard();
            userVehicleFragment.binding.recyclerViewModality.setVisibility(View.VISIBLE);
            // Set together with the visibility change so the fragment's flag agrees with what is
            // on screen.
            userVehicleFragment.isNestedRecyclerViewVisible = Boolean.TRUE;
        }
    }
}
