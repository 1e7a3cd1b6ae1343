package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component DashboardFragmentModule belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    modules = "com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragmentModule"
)
public class _com_dorvivia_fynch_ui_dashboard_fragment_DashboardFragmentModule {
}
