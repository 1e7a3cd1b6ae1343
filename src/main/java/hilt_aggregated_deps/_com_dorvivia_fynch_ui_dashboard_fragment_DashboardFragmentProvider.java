package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component DashboardFragmentProvider belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    modules = "com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragmentProvider"
)
public class _com_dorvivia_fynch_ui_dashboard_fragment_DashboardFragmentProvider {
}
