/*
 * Forwards swipe-to-delete and drag callbacks from SwipeToDeleteCallback to the owning
 * TransportModesFragment, so that fragment does not have to implement the two listener interfaces
 * itself.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

public final class TransportModeItemListener implements SwipeToDeleteCallback.OnDeleteItemClickListener, SwipeToDeleteCallback.OnDragItemClickListener {

    public final TransportModesFragment fragment;

    public TransportModeItemListener(TransportModesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleteItemClicked(int position, int id) {
        fragment.onDeleteItemClicked(position, id);
    }

    @Override
    public void onDragItemClicked() {
        fragment.onDragItemClicked();
    }
}
