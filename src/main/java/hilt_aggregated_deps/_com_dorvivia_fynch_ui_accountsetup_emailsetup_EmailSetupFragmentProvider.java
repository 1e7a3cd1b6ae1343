package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component EmailSetupFragmentProvider belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    modules = "com.dorvivia.fynch.ui.accountsetup.emailsetup.EmailSetupFragmentProvider"
)
public class _com_dorvivia_fynch_ui_accountsetup_emailsetup_EmailSetupFragmentProvider {
}
