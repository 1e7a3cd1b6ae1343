/*
 * Dialog button listener whose index, fixed at construction, picks one of four static handlers
 * that each take the dialog and the pressed button.
 */
package com.dorvivia.fynch.ui.permissionsetup.infoBattery;

import android.content.DialogInterface;

import com.dorvivia.fynch.utils.CommonUtils;
import com.zoho.salesiqembed.android.tracking.UTSUtil;

import io.branch.referral.validators.IntegrationValidatorDialogRowItem;

public final class BatteryDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public BatteryDialogClickListener(int n) {
        this.index = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Index 0 dismisses through AccessInfoBatteryFragment, 1 goes to
        // CommonUtils.dismissDialog, 2 to UTSUtil.e, and any other value to
        // IntegrationValidatorDialogRowItem.b; each handler gets the same two arguments unchanged.
        switch (this.index) {
            default: {
                IntegrationValidatorDialogRowItem.b(dialogInterface, n);
                break;
            }
            case 2: {
                UTSUtil.e(dialogInterface, n);
                break;
            }
            case 1: {
                CommonUtils.dismissDialog(dialogInterface, n);
                break;
            }
            case 0: {
                AccessInfoBatteryFragment.dismissBatteryDialog(dialogInterface, n);
            }
        }
    }
}
