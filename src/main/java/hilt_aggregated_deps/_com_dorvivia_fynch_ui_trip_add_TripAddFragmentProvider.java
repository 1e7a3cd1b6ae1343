package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component TripAddFragmentProvider belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    modules = "com.dorvivia.fynch.ui.trip.add.TripAddFragmentProvider"
)
public class _com_dorvivia_fynch_ui_trip_add_TripAddFragmentProvider {
}
