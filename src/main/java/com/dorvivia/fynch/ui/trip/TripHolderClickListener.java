/*
 * Forwards a click to its trip view holder along with the clicked view. Index 0 calls
 * carpoolClicked, and any other index calls sharedModalityClicked.
 */
package com.dorvivia.fynch.ui.trip;

import android.view.View;

public final class TripHolderClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a listener always routes to the same holder method.
     */
    public final int switching_field;
    public final TripDataAdapter.TripViewHolder tripViewHolder;

    public TripHolderClickListener(TripDataAdapter.TripViewHolder tripViewHolder, int i) {
        this.switching_field = i;
        this.tripViewHolder = tripViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                this.tripViewHolder.carpoolClicked(view);
                return;
            default:
                this.tripViewHolder.sharedModalityClicked(view);
                return;
        }
    }
}
