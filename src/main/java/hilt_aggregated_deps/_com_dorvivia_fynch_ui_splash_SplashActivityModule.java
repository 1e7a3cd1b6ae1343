package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component SplashActivityModule belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    modules = "com.dorvivia.fynch.ui.splash.SplashActivityModule"
)
public class _com_dorvivia_fynch_ui_splash_SplashActivityModule {
}
