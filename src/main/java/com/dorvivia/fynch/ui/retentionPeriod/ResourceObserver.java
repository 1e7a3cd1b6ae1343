/*
 * Routes a LiveData Resource to one of two callbacks chosen by an int tag, so one raw Observer
 * class serves both the patch dialog and the profile load.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

import android.content.DialogInterface;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;

public final class ResourceObserver implements Observer {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ResourceObserver(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 expects a DialogCallback target with a DialogInterface argument. Every other kind
        // expects the activity and a String array, and a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((RetentionPeriodActivity.DialogCallback) this.target).handlePatchResult((DialogInterface) this.argument, (Resource) obj);
                return;
            default:
                ((RetentionPeriodActivity) this.target).onUserProfileLoaded((String[]) this.argument, (Resource) obj);
                return;
        }
    }
}
