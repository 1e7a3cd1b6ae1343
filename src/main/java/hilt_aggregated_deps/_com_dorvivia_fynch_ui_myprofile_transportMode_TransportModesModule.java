package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component TransportModesModule belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    modules = "com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesModule"
)
public class _com_dorvivia_fynch_ui_myprofile_transportMode_TransportModesModule {
}
