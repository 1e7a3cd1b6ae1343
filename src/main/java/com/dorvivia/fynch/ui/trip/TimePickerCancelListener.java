/*
 * Holds a time picker dialog so that a button click on the dialog this is attached to can cancel
 * that picker.
 */
package com.dorvivia.fynch.ui.trip;

import android.app.TimePickerDialog;
import android.content.DialogInterface;

class TimePickerCancelListener implements DialogInterface.OnClickListener {

    public final TimePickerDialog dialog;

    public TimePickerCancelListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only the negative button cancels the time picker; other buttons fall through.
        if (i == DialogInterface.BUTTON_NEGATIVE) {
            // cancel() also runs the picker's cancel listener, if one is set, before dismissing
            // it.
            dialog.cancel();
        }
    }


}
