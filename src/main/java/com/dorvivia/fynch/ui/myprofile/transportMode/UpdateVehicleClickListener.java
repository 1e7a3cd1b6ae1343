/*
 * Turns the edit form into a Vehicle, sends it through viewModel.updateUserVehicle and handles the
 * answer. onClick checks that vehicle classes are loaded, reads plate and name from the binding,
 * copies the other fields the fragment holds, and observes the result with the view's lifecycle
 * owner; each emission goes to onUpdateResult, which returns to the vehicles page or reports the
 * failure.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.data.repository.MiscUtils;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.HttpStatus;

/**
 * Click handler for the update button in update mode. It sends a new Vehicle built from the form
 * rather than a changed selectedVehicle.
 */
class UpdateVehicleClickListener implements View.OnClickListener {
    public final UserVehicleFragment fragment;
    /**
     * Identifies the vehicle to update; passed unchanged as the first argument of
     * updateUserVehicle.
     */
    public final Integer vehicleId;

    public UpdateVehicleClickListener(UserVehicleFragment userVehicleFragment, Integer num) {
        this.fragment = userVehicleFragment;
        this.vehicleId = num;
    }

    @Override
    public final void onClick(View view) {
        UserVehicleFragment userVehicleFragment = this.fragment;
        Integer num = this.vehicleId;
        // The same guard as adding: vehicle classes must have loaded first.
        if (UserVehicleFragment.getVehicleClasses(userVehicleFragment) == null || UserVehicleFragment.getVehicleClasses(userVehicleFragment).size() < 1) {
            // With no classes loaded nothing is sent: a long toast is shown and the method
            // returns.
            Context context = userVehicleFragment.getContext();
            MiscUtils.showToast(userVehicleFragment.getResources(), R.string.something_went_wrong, context, Toast.LENGTH_LONG);
            return;
        }
        // Text is taken as typed with no trimming, so a plate of only spaces is not empty and is
        // sent unchanged.
        String obj = userVehicleFragment.binding.vehicleInputLicensePlate.getEditText().getText().toString();
        // An empty plate is sent as null.
        if (obj.isEmpty()) {
            obj = null;
        }
        Vehicle vehicle = new Vehicle();
        vehicle.setCountry("nl");
        // The name is not checked; an empty field is sent as an empty string.
        vehicle.setName(userVehicleFragment.binding.vehicleInputName.getEditText().getText().toString());
        vehicle.setModalityId(userVehicleFragment._modalityId);
        // The priority is kept from selectedVehicle. The CO2 values are set only after a plate
        // lookup and are otherwise null.
        vehicle.setPriority(userVehicleFragment._priority);
        vehicle.setVehicleClassId(userVehicleFragment._vehicleClassId);
        vehicle.setLicensePlateNumber(obj);
        vehicle.setBrand(userVehicleFragment.vehicleBrand);
        vehicle.setModel(userVehicleFragment.vehicleModel);
        vehicle.setCo2GKmTailpipe(userVehicleFragment._tailpipe);
        vehicle.setCo2GKmUpstream(userVehicleFragment._upstream);
        
        // Observing with the view lifecycle owner stops callbacks once the fragment's view is
        // destroyed.
        userVehicleFragment.viewModel.updateUserVehicle(num, vehicle).observe(userVehicleFragment.getViewLifecycleOwner(), resource -> onUpdateResult(resource));
    }

    /**
     * Handles null, 204 and any other status, in that order.
     */
    void onUpdateResult(Resource resource) {
        UserVehicleFragment userVehicleFragment = this.fragment;
        if (resource != null) {
            // An update succeeds only with 204 No Content, unlike adding, which expects Created.
            if (resource.status == HttpStatus.NoContent.getCode()) {
                UserVehicleFragment.returnToVehiclesPage(userVehicleFragment);
                return;
            }
            // Any status other than 204, including other 2xx codes such as 200, lands here and
            // shows the problem detail.
            ProblemDetail problemDetail = resource.getProblemDetail(userVehicleFragment.getActivity());
            CommonUtils.showGenericPopupMessage(userVehicleFragment.getActivity(), userVehicleFragment.getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            return;
        }
        Toast.makeText(userVehicleFragment.getActivity(), userVehicleFragment.getResources().getText(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
    }
}
