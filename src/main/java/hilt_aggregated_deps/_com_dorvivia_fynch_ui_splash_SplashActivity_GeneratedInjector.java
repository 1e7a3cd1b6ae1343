package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component SplashActivity_GeneratedInjector belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.dorvivia.fynch.ui.splash.SplashActivity_GeneratedInjector"
)
public class _com_dorvivia_fynch_ui_splash_SplashActivity_GeneratedInjector {
}
