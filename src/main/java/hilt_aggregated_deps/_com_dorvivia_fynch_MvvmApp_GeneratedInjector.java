package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component MvvmApp_GeneratedInjector belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.dorvivia.fynch.MvvmApp_GeneratedInjector"
)
public class _com_dorvivia_fynch_MvvmApp_GeneratedInjector {
}
