package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component LoginActivityModule belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    modules = "com.dorvivia.fynch.ui.login.LoginActivityModule"
)
public class _com_dorvivia_fynch_ui_login_LoginActivityModule {
}
