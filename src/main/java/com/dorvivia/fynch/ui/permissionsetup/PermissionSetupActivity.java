/*
 * Hosts the permission onboarding screens. On first creation it shows either a battery-info
 * fragment, when the launching intent carries both a title and a description, or the access
 * fragment, which receives the sensing-on flag. The injected PermissionSetupViewModel holds the
 * screen state and calls back through the PermissionSetupNavigator methods implemented here.
 * onNext is the exit path: if all mandatory switches in the view model are on, it records
 * onboarding as done and opens MainActivity; otherwise it shows a dialog and stays on this screen.
 */
package com.dorvivia.fynch.ui.permissionsetup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.databinding.ActivityPermissionSetupBinding;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.permissionsetup.access.AccessFragment;
import com.dorvivia.fynch.ui.permissionsetup.infoBattery.AccessInfoBatteryFragment;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class PermissionSetupActivity extends Hilt_PermissionSetupActivity<ActivityPermissionSetupBinding, PermissionSetupViewModel>
        implements PermissionSetupNavigator {

    @Inject
    public PermissionSetupViewModel mPermissionSetupViewModel;

    private ActivityPermissionSetupBinding mActivityPermissionSetupBinding;

    /**
     * Returns a bare intent with no extras, so onCreate takes the AccessFragment branch with
     * sensing status false unless the caller adds extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, PermissionSetupActivity.class);
    }


    @Override
    public PermissionSetupViewModel getViewModel() {
        return mPermissionSetupViewModel;
    }


    /**
     * Replaces whatever the root container holds with the battery-info fragment, passing the title
     * and description as arguments under the keys "title" and "description". It also pushes a
     * back-stack entry named after the fragment's tag.
     */
    private void openInfoBatteryFragment(String title, String description){
        AccessInfoBatteryFragment fragment = new AccessInfoBatteryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cl_root_view, fragment, "AccessInfoBatteryFragment");
        transaction.addToBackStack("AccessInfoBatteryFragment");
        transaction.commit();
    }

    /**
     * Saves the onboarding flag before leaving, then finishes, so pressing back from MainActivity
     * does not return to setup.
     */
    private void openMainActivity() {
        mPermissionSetupViewModel.saveStatus();
        startActivity(MainActivity.newIntent(PermissionSetupActivity.this));
        finish();
    }

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_setup;
    }

    @Override
    public void onBackPressed() {
        // The first fragment is added to the back stack in onCreate, so a count of 1 means only it
        // remains. Back therefore closes the activity instead of popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if(getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityPermissionSetupBinding = getViewDataBinding();
        CommonUtils.transparentStatusBar(PermissionSetupActivity.this, true, true);
        // The navigator must be set before any view-model action calls getNavigator, such as
        // onNext triggered from the layout.
        mPermissionSetupViewModel.setNavigator(this);
        String title = getIntent().getStringExtra(AppConstants.PERMISSION_BATTERY_TITLE);
        String description = getIntent().getStringExtra(AppConstants.PERMISSION_BATTERY_DESC);
        // Defaults to false when the extra is absent.
        boolean status = getIntent().getBooleanExtra(AppConstants.SENSING_ON_STATUS, false);
        // On recreation the fragment manager restores the existing fragments, so adding them again
        // would stack duplicates. The extras above are read in that case but not used.
        if (savedInstanceState != null) return;
        // Both extras must be present. A title without a description, for example, leads to the
        // access fragment.
        if(title != null && description != null) {
            openInfoBatteryFragment(title, description);
        }
        else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = AccessFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putBoolean(AppConstants.SENSING_ON_STATUS, status);
            fragment.setArguments(bundle);
            // Uses add rather than replace because the container is empty on first creation.
            // Putting it on the back stack makes the count 1, which onBackPressed treats as a
            // signal to finish.
            transaction.add(R.id.cl_root_view, fragment, "AccessFragment");
            transaction.addToBackStack("AccessFragment");
            transaction.commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void toggleNotifications(Boolean status) {
    }

    @Override
    public void toggleGPS(Boolean status) {
    }

    @Override
    public void toggleMotion(Boolean status) {
    }

    @Override
    public void onNext() {
        CustomLog.e("onNext", "activity");
        // Mandatory means the GPS, background-location, motion and battery flags; notification
        // state does not count.
        if (mPermissionSetupViewModel.areMandatoryPermissionsEnabled()) {
            Toast.makeText(this,"All required permissions have been set", Toast.LENGTH_LONG).show();
            openMainActivity();
        } else {
            // The dialog only dismisses itself, leaving the user on the current fragment to change
            // the switches.
            android.app.AlertDialog.Builder dlgAlert  = new android.app.AlertDialog.Builder(this);
            dlgAlert.setTitle("Permissions ...");
            dlgAlert.setMessage("<error message 4 permissions>");
            dlgAlert.setPositiveButton("Go back", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //dismiss the dialog
                    dialog.dismiss();
                }
            });
            dlgAlert.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dlgAlert.show();
        }
    }

}
