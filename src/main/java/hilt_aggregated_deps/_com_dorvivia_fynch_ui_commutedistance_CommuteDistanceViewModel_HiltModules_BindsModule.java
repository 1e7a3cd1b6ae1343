package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component BindsModule belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel_HiltModules.BindsModule"
)
public class _com_dorvivia_fynch_ui_commutedistance_CommuteDistanceViewModel_HiltModules_BindsModule {
}
