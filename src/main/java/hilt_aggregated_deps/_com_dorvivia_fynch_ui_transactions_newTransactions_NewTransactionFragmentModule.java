package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component NewTransactionFragmentModule belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    modules = "com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionFragmentModule"
)
public class _com_dorvivia_fynch_ui_transactions_newTransactions_NewTransactionFragmentModule {
}
