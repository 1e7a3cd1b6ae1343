/*
 * Wraps a TransactionFragment as a one-argument callback that passes a fetched Resource to one of
 * two fragment handlers, chosen by kind.
 */
package com.dorvivia.fynch.ui.transactions;

import com.dorvivia.fynch.data.model.api.Resource;

import kotlin.jvm.functions.Function1;

public final class ResourceCallback implements Function1 {
    /**
     * With 0 the Resource goes to the new-transactions total handler, and any other value sends it
     * to the fetch-by-id handler.
     */
    public final int kind;
    public final TransactionFragment fragment;

    public ResourceCallback(TransactionFragment transactionFragment, int i) {
        this.kind = i;
        this.fragment = transactionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return TransactionFragment.onTotalNewTransactionsFetched(this.fragment, (Resource) p0);
            default:
                return TransactionFragment.onTransactionByIdFetched(this.fragment, (Resource) p0);
        }
    }
}
