package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component MapFullScreenFragment_GeneratedInjector belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.dorvivia.fynch.ui.trip.mapfullscreen.MapFullScreenFragment_GeneratedInjector"
)
public class _com_dorvivia_fynch_ui_trip_mapfullscreen_MapFullScreenFragment_GeneratedInjector {
}
