/*
 * Wraps one of two NewTransactionsFragment callbacks as a Kotlin one-argument function, with the
 * callback chosen by an integer tag.
 */
package com.dorvivia.fynch.ui.transactions.newTransactions;

import com.dorvivia.fynch.data.model.api.Resource;

import kotlin.jvm.functions.Function1;

public final class NewTransactionsFragmentAction implements Function1 {
    public final int actionType;
    public final NewTransactionsFragment fragment;

    @Override
    public final Object invoke(Object p0) {
        // Tag 0 casts the argument to Resource and routes it to onNewTransactionsLoaded. Any other
        // tag, not only 1, casts it to String for onObjectiveConfirmed, so an argument of the
        // wrong type throws ClassCastException.
        switch (this.actionType) {
            case 0:
                return NewTransactionsFragment.onNewTransactionsLoaded(this.fragment, (Resource) p0);
            default:
                return NewTransactionsFragment.onObjectiveConfirmed(this.fragment, (String) p0);
        }
    }

    public NewTransactionsFragmentAction(NewTransactionsFragment newTransactionsFragment, int i) {
        this.actionType = i;
        this.fragment = newTransactionsFragment;
    }
}
