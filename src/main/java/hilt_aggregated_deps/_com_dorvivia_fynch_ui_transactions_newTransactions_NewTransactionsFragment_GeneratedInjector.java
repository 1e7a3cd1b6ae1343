package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Generated-code shape: tells the Hilt compiler which component NewTransactionsFragment_GeneratedInjector belongs to.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsFragment_GeneratedInjector"
)
public class _com_dorvivia_fynch_ui_transactions_newTransactions_NewTransactionsFragment_GeneratedInjector {
}
