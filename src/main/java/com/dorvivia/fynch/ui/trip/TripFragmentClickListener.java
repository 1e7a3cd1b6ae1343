/*
 * Forwards a tap to its TripFragment and ignores the clicked view. Index 0 closes the banner, and
 * any other index, negatives included, reloads the fragment.
 */
package com.dorvivia.fynch.ui.trip;

import android.view.View;

public final class TripFragmentClickListener implements View.OnClickListener {
    public final int switching_field;
    public final TripFragment fragment;

    public TripFragmentClickListener(TripFragment tripFragment, int i) {
        this.switching_field = i;
        this.fragment = tripFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                this.fragment.closeBanner();
                return;
            default:
                this.fragment.reload();
                return;
        }
    }
}
