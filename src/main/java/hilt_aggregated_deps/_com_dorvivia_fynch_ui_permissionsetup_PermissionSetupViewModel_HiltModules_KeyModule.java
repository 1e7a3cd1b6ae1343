package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component KeyModule belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel_HiltModules.KeyModule"
)
public class _com_dorvivia_fynch_ui_permissionsetup_PermissionSetupViewModel_HiltModules_KeyModule {
}
