package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component SettingsFragmentProvider belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    modules = "com.dorvivia.fynch.ui.myprofile.settings.SettingsFragmentProvider"
)
public class _com_dorvivia_fynch_ui_myprofile_settings_SettingsFragmentProvider {
}
