package com.dorvivia.fynch.ui.commutedistance;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;

// Dispatches a Resource update to one of the activity's static handlers, chosen by selector.
public final class CommuteDistanceResultObserver implements Observer {
    public final int selector;
    /**
     * Strong reference, kept alive for as long as this observer stays registered.
     */
    public final CommuteDistanceActivity activity;


    public CommuteDistanceResultObserver(CommuteDistanceActivity commuteDistanceActivity, int i) {
        this.selector = i;
        this.activity = commuteDistanceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        CommuteDistanceActivity commuteDistanceActivity = this.activity;
        // Throws ClassCastException if the source emits anything other than a Resource.
        Resource resource = (Resource) obj;
        // 0 handles commute distances, 1 offices, 2 save and 3 user. Any other value, negative
        // included, goes to settings.
        switch (i) {
            case 0:
                CommuteDistanceActivity.handleCommuteDistancesResource(commuteDistanceActivity, resource);
                return;
            case 1:
                CommuteDistanceActivity.handleOfficesResource(commuteDistanceActivity, resource);
                return;
            case 2:
                CommuteDistanceActivity.handleSaveResource(commuteDistanceActivity, resource);
                return;
            case 3:
                CommuteDistanceActivity.handleUserResource(commuteDistanceActivity, resource);
                return;
            default:
                CommuteDistanceActivity.handleSettingsResource(commuteDistanceActivity, resource);
                return;
        }
    }
}
