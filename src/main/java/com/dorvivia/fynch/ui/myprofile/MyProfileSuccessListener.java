/*
 * Forwards a successful task result to one of several static handlers, chosen by the integer kind
 * fixed at construction; the stored target and the incoming result are cast to the types that
 * handler expects.
 */
package com.dorvivia.fynch.ui.myprofile;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.storage.UploadTask;

/**
 * Success listener whose {@code kind} selects which target receives the result.
 */
public final class MyProfileSuccessListener implements OnSuccessListener {
    
    public final int kind;
    public final Object target;

    public MyProfileSuccessListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        // Kind 0 expects a MyProfileViewModel target and an UploadTask.TaskSnapshot result, and
        // kind 1 a MyProfileViewModel and a Uri. Any other kind goes to RemoteConfigManager.b with
        // a Boolean, so a target or result of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                MyProfileViewModel.onUploadSucceeded((MyProfileViewModel) this.target, (UploadTask.TaskSnapshot) result);
                return;
            case 1:
                MyProfileViewModel.onDownloadUrlReady((MyProfileViewModel) this.target, (Uri) result);
                return;
            default:
                RemoteConfigManager.b((RemoteConfigManager) this.target, (Boolean) result);
                return;
        }
    }
}
