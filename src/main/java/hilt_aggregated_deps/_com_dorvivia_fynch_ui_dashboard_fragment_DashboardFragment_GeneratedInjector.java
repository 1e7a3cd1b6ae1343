package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component DashboardFragment_GeneratedInjector belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragment_GeneratedInjector"
)
public class _com_dorvivia_fynch_ui_dashboard_fragment_DashboardFragment_GeneratedInjector {
}
