package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component AccessInfoBatteryFragment_GeneratedInjector belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.dorvivia.fynch.ui.permissionsetup.infoBattery.AccessInfoBatteryFragment_GeneratedInjector"
)
public class _com_dorvivia_fynch_ui_permissionsetup_infoBattery_AccessInfoBatteryFragment_GeneratedInjector {
}
