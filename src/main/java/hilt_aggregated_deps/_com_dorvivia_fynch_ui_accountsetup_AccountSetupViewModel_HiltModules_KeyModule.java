package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component KeyModule belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel_HiltModules.KeyModule"
)
public class _com_dorvivia_fynch_ui_accountsetup_AccountSetupViewModel_HiltModules_KeyModule {
}
