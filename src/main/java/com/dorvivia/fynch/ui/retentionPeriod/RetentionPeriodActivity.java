/*
 * Lets the user see and change how long their data is kept. In setUp it shows a spinner, observes
 * the view model's user profile and fills the input with the label whose seconds value in
 * periodValuesInSecond equals the profile's retention period. Tapping the input calls the view
 * model's onRetentionPeriodClick. This activity's onRetentionPeriodClick shows a single-choice
 * dialog of period names, stores the chosen index and name, and opens a confirmation dialog. That
 * dialog's Save button patches the user with periodValuesInSecond at the stored index and reports
 * the result.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.DTO.UserProfile;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.databinding.ActivityRetentionPeriodBinding;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.HttpStatus;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

@AndroidEntryPoint
public class RetentionPeriodActivity extends Hilt_RetentionPeriodActivity<ActivityRetentionPeriodBinding, RetentionViewModel>
        implements RetentionPeriodNavigator, AdapterView.OnItemSelectedListener {

    public RetentionViewModel viewModel;
    private ActivityRetentionPeriodBinding activityRetentionPeriodBinding;
    /**
     * Seconds for each period, in the same order as the label array in setUp. Index 0 holds 0 and
     * pairs with the indefinitely label. Index 2 holds 31536000, which is 365 × 86400, and pairs
     * with one_year. openSaveAlert indexes this array with the dialog position, so
     * CommonUtils._RetentionPeriod must list its periods in this same order.
     */
    private final int[] periodValuesInSecond = {
            0,
            15724800,
            31536000,
            94608000,
            157680000,
            315360000
    };
    /**
     * Written by the single-choice dialog and read later by the Save callback in openSaveAlert.
     * The two fields must therefore describe the same choice.
     */
    public int selectedPeriodIndex;
    public String selectedPeriodName;


    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_retention_period;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // viewModel is injected inside super.onCreate, when the context becomes available, so it
        // is ready for setNavigator below.
        super.onCreate(savedInstanceState);
        activityRetentionPeriodBinding = getViewDataBinding();
        viewModel.setNavigator(this);
        CommonUtils.transparentStatusBar(this, true, true);
        setUp();
        setUpUI();
    }

    @Override
    public RetentionViewModel getViewModel() {
        return viewModel;
    }


    private void setUp() {
        // The spinner stays up until the profile observer runs, which hides it first on every
        // outcome, the null case included.
        showFlowerProgress(getResources().getString(R.string.loading));


        // Label order must match periodValuesInSecond, because the loop below uses one index for
        // both arrays.
        String[] _retentionPeriod = {
                getResources().getString(R.string.indefinitely),
                getResources().getString(R.string.six_months),
                getResources().getString(R.string.one_year),
                getResources().getString(R.string.three_years),
                getResources().getString(R.string.five_years),
                getResources().getString(R.string.ten_years),
        };



        // Observed with this activity as lifecycle owner, so updates stop once the activity is
        // destroyed.
        viewModel.getUserProfile().observe(this, resource -> {

            hideFlowerProgressBar();
            if (resource != null) {
                // OK and NotModified are both treated as a usable profile. Any other status shows
                // the server's problem detail in a popup.
                if (resource.status == HttpStatus.OK.getCode() || resource.status == HttpStatus.NotModified.getCode()) {
                    if (resource.data instanceof UserProfile) {
                        if (resource.data != null) {
                            // A linear search for the profile's value. For example, 94608000
                            // matches index 3 and shows the three_years label. A value in no slot
                            // leaves the input text unchanged. The return below ends only this
                            // observer call.
                            for (int i = 0; i < periodValuesInSecond.length; i++) {
                                if (((UserProfile) resource.data).getRetentionPeriod() == periodValuesInSecond[i]) {
                                    activityRetentionPeriodBinding.retentionPeriodInput.getEditText().setText(_retentionPeriod[i]);
                                    return;
                                }
                            }
                        } else {
                            Toast.makeText(this, getResources().getText(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, getResources().getText(R.string.cannot_convert_object), Toast.LENGTH_LONG).show();
                    }
                } else {
                    ProblemDetail problemDetail = resource.getProblemDetail(RetentionPeriodActivity.this);
                    CommonUtils.showGenericPopupMessage(this, getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
                }
            } else
                Toast.makeText(this, getResources().getText(R.string.something_went_wrong), Toast.LENGTH_LONG).show();

        });

    }

    private void setUpUI() {
        // The tap is routed through the view model rather than opening the dialog directly.
        activityRetentionPeriodBinding.retentionPeriodInput.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onRetentionPeriodClick();
            }

        });

        // The save icon only leaves the screen. The saving itself happens from the confirmation
        // dialog in openSaveAlert.
        activityRetentionPeriodBinding.imageViewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        activityRetentionPeriodBinding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onRetentionPeriodClick() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);

        // Each entry holds a string resource id, which getString turns into the label shown. The
        // dialog lists the labels in the order of this list.
        List<RetentionPeriod> retentions = CommonUtils._RetentionPeriod;
        int idx = 0;
        String[] periodsName = new String[retentions.size()];
        for (RetentionPeriod retentionPeriod : retentions) {
            periodsName[idx] = getResources().getString(retentionPeriod.getRetentionPeriod());
            idx++;
        }

        // Item 0 starts checked. Picking any item dismisses this dialog at once, so the choice is
        // confirmed in the save dialog rather than here.
        builder.setSingleChoiceItems(periodsName, 0,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        dialog.dismiss();
                        AlertDialog dlg = (AlertDialog) dialog;
                        int selectedIdx = dlg.getListView().getCheckedItemPosition();
                        // The choice goes into fields because the Save callback in openSaveAlert
                        // runs after this dialog is gone and reads selectedPeriodIndex.
                        selectedPeriodIndex = selectedIdx;
                        selectedPeriodName = periodsName[selectedPeriodIndex];

                        // If getRetentionPeriodByName returns null for the name, this stops with
                        // an error toast before the view model is updated or the save dialog
                        // opens.
                        if (CommonUtils.getRetentionPeriodByName(getResources(), selectedPeriodName) == null) {
                            Toast.makeText(RetentionPeriodActivity.this, getResources().getText(R.string.modality_error), Toast.LENGTH_LONG).show();
                            return;
                        }
                        viewModel.setRetentionPeriodValue(selectedPeriodName);
                        openSaveAlert(selectedPeriodName);

                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.cancel), null);

        AlertDialog alert = builder.create();
        alert.show();
    }


    private void openSaveAlert(String periodName) {
        // retention_popup is used as a format pattern, and periodName is filled into it below.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = getString(R.string.retention_popup);
        builder.setTitle(getResources().getString(R.string.retention_title));
        // The dialog cannot be cancelled, so the user must press Save or Cancel to close it.
        builder.setMessage(String.format(message, periodName))
                .setCancelable(false)

                .setPositiveButton(getResources().getString(R.string.save), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        // Sends seconds, not the label: picking index 1 sends 15724800. A
                        // NoContent status counts as success. Any other non-null result shows its
                        // problem detail, and a null result shows a generic toast.
                        viewModel.patchUser(periodValuesInSecond[selectedPeriodIndex]).observe(RetentionPeriodActivity.this, resource -> {

                            if (resource != null) {
                                if (resource.status == HttpStatus.NoContent.getCode()) {
                                    dialog.dismiss();
                                    Toast.makeText(RetentionPeriodActivity.this, getString(R.string.changes_saved), Toast.LENGTH_LONG).show();
                                } else {
                                    dialog.dismiss();
                                    ProblemDetail problemDetail = resource.getProblemDetail(RetentionPeriodActivity.this);
                                    CommonUtils.showGenericPopupMessage(RetentionPeriodActivity.this, getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
                                }
                            } else {
                                Toast.makeText(RetentionPeriodActivity.this, getResources().getText(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void initSpinnerList() {
    }
}
