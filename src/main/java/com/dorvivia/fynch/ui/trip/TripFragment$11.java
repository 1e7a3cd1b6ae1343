/*
 * Dialog button listener that only dismisses the dialog it belongs to, whichever button fired it.
 */
package com.dorvivia.fynch.ui.trip;

import android.content.DialogInterface;

class TripFragment$11 implements DialogInterface.OnClickListener {

    public TripFragment$11() {
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // close dialog
        dialog.dismiss();
    }

}
