/*
 * Runs as the dialog's click handler whatever button is pressed, since which is not checked. The
 * deletion result arrives through the view model's observable and is handled in onDeleteResult,
 * which ends the spinner on either path and, on success, reloads trips for fragment.selectedDate.
 */
package com.dorvivia.fynch.ui.trip;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.MiscUtils;
import com.dorvivia.fynch.utils.HttpStatus;

/**
 * Confirms a trip deletion. It dismisses the dialog, shows the spinner, deletes by the model's id,
 * then reports the result.
 */
class DeleteTripConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Supplies the id of the trip to delete, through iD.
     */
    public final TripItemViewModel model;
    /**
     * Provides the view model, spinner, dialogs and trip reload used by both methods.
     */
    public final TripFragment fragment;

    public DeleteTripConfirmListener(TripFragment fragment, TripItemViewModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // close dialog
        dialog.dismiss();
        // show spinner here
        fragment.showFlowerProgressBar(fragment.getResources().getString(R.string.loading));
        // delete
        long tripId = model.iD.get();
        // The result is observed with the view lifecycle owner, not with the fragment itself.
        fragment.viewModel.deleteTrip(tripId)
                .observe(fragment.getViewLifecycleOwner(), resource -> {
                    // Runs for every value the observable emits until the view is destroyed, so
                    // each emission is judged on its status.
                    onDeleteResult(resource);
                });
    }

    /**
     * Package-private, so it can also be called directly with a Resource; status is compared with
     * the numeric NoContent code.
     */
    void onDeleteResult(Resource resource) {
        // Only the NoContent status counts as success. Every other status shows the error dialog.
        if (resource.status == HttpStatus.NoContent.getCode()) {
            // stop progress bar
            fragment.hideFlowerProgressBar();
            // success
            Context context = fragment.getContext();
            MiscUtils.showToast(fragment.getResources(), R.string.trip_deleted, context, Toast.LENGTH_LONG);
            // refresh trips
            fragment.subscribeTrips(fragment.selectedDate);
        } else {
            // The spinner is hidden on both paths. Here the error dialog opens first.
            fragment.ShowErrorDialog(
                    fragment.getResources().getString(R.string.trip_deleted_error_title),
                    fragment.getResources().getString(R.string.trip_deleted_error_desc));
            // stop progress bar
            fragment.hideFlowerProgressBar();
        }
    }
}
