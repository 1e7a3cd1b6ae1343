/*
 * Adapts a LiveData Observer to the subscription activity. Each emitted Resource goes to one of
 * two activity handlers, chosen by the id fixed at construction.
 */
package com.dorvivia.fynch.ui.javaSubscription;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;

// Forwards a Resource update to the activity callback chosen by callbackId.
public final class JavaSubscriptionResourceObserver implements Observer {
    public final int callbackId;
    public final JavaSubscriptionActivity activity;

    public JavaSubscriptionResourceObserver(JavaSubscriptionActivity activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.callbackId;
        JavaSubscriptionActivity javaSubscriptionActivity = this.activity;
        // The cast throws ClassCastException if the observed LiveData emits anything other than a
        // Resource.
        Resource resource = (Resource) obj;
        // Id 0 goes to handlePostSubscriptionResult; every other id, for example 1 or -1, falls
        // through to handleEmailVerificationResult.
        switch (i) {
            case 0:
                javaSubscriptionActivity.handlePostSubscriptionResult(resource);
                return;
            default:
                javaSubscriptionActivity.handleEmailVerificationResult(resource);
                return;
        }
    }
}
