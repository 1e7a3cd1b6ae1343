package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component AppModule belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.dorvivia.fynch.di.module.AppModule"
)
public class _com_dorvivia_fynch_di_module_AppModule {
}
