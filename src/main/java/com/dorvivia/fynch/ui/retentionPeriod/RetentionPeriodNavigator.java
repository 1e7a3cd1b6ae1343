/*
 * Callback that RetentionViewModel uses to hand a retention-period tap to its screen.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

import com.dorvivia.fynch.ui.base.BaseNavigator;

public interface RetentionPeriodNavigator extends BaseNavigator {
    void onRetentionPeriodClick();
}
