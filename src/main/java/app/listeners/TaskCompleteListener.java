/*
 * Receives the completion of a Play services Task and hands it on, with two values captured at
 * construction, to one of two handlers chosen by kind.
 */
package app.listeners;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dorvivia.fynch.ui.appReview.InAppReview;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

import io.customer.messagingpush.provider.FCMTokenProviderImpl;

import kotlin.jvm.functions.Function1;

/**
 * Task completion listener that forwards to the handler selected by kind.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;

    public final Object delegate;

    public final Object argument;


    public TaskCompleteListener(int kind, Object delegate, Object argument) {
        this.kind = kind;
        this.delegate = delegate;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onComplete(@NonNull Task task) {
        // Kind 0 passes delegate as the token provider and argument as a Function1; every other
        // kind expects a ReviewManager and an Activity. The task handed on may have failed or been
        // cancelled, since this fires on any completion.
        switch (kind) {
            case 0 ->
                    FCMTokenProviderImpl.a((FCMTokenProviderImpl) delegate, (Function1) argument, task);
            default -> InAppReview.onReviewRequestComplete((ReviewManager) delegate, (Activity) argument, task);
        }
    }
}
