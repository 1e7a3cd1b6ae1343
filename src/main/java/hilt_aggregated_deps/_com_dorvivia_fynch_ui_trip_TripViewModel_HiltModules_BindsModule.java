package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component BindsModule belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.dorvivia.fynch.ui.trip.TripViewModel_HiltModules.BindsModule"
)
public class _com_dorvivia_fynch_ui_trip_TripViewModel_HiltModules_BindsModule {
}
