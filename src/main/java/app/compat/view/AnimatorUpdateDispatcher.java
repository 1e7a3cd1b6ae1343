/*
 * Forwards each ValueAnimator frame to one of four static helpers chosen by mode, passing the
 * animator and the target view unchanged.
 */
package app.compat.view;

import android.animation.ValueAnimator;
import android.view.View;

import com.zoho.livechat.android.modules.conversations.ui.viewholders.CallHistoryItemViewHolder;
import com.zoho.salesiqembed.ktx.ViewExtensionsKt;

/**
 * Update listener for ValueAnimator
 */
public final class AnimatorUpdateDispatcher
        implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final View target;

    public AnimatorUpdateDispatcher(int mode, View target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Modes 0 and 1 go to view extension helpers and 2 to the call-history holder; any other
        // mode, such as 3 or -1, takes the default branch.
        switch (mode) {
            case 2 -> CallHistoryItemViewHolder.d(animator, target);
            case 1 -> ViewExtensionsKt.a(animator, target);
            case 0 -> ViewExtensionsKt.b(animator, target);
            default -> CallHistoryItemViewHolder.b(animator, target);
        }
    }
}
