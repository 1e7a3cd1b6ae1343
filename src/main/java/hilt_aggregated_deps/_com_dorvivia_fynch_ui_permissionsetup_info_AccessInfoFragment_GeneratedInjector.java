package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component AccessInfoFragment_GeneratedInjector belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.dorvivia.fynch.ui.permissionsetup.info.AccessInfoFragment_GeneratedInjector"
)
public class _com_dorvivia_fynch_ui_permissionsetup_info_AccessInfoFragment_GeneratedInjector {
}
