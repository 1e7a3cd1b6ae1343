// Stand-in for the chat SDK's call-history row (not served here). No chat service is reachable, so no call
// history is listed: the row's animation handlers have no row to move and leave the view as it is.
package com.zoho.livechat.android.modules.conversations.ui.viewholders;

import android.animation.ValueAnimator;
import android.view.View;

public final class CallHistoryItemViewHolder {
    public static void b(ValueAnimator animator, View view) {
    }

    public static void d(ValueAnimator animator, View view) {
    }
}
