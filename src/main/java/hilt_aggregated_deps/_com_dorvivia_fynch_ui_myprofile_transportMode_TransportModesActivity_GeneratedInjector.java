package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component TransportModesActivity_GeneratedInjector belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesActivity_GeneratedInjector"
)
public class _com_dorvivia_fynch_ui_myprofile_transportMode_TransportModesActivity_GeneratedInjector {
}
