/*
 * Adapts five unrelated two-argument callbacks to Kotlin's Function2 by storing one receiver
 * object and an integer selector. The invoke method uses kind to choose the delegate, then casts
 * the receiver and both arguments to the types that delegate expects.
 */
package com.dorvivia.fynch.ui.transactions;

import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsFragment;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.listeners.OpenArticleListener;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;
import kotlinx.coroutines.future.FutureKt;

public final class DispatchFunction2 implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 and 1 go to the two transaction fragments, 2 and 3 go
     * to library helpers, and any other value falls to the default branch.
     */
    public final int kind;
    /**
     * Passed as the first argument of the chosen delegate. Its runtime type must match the branch
     * that kind selects, or the cast throws ClassCastException.
     */
    public final Object target;

    public DispatchFunction2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // A p0 or p1 of the wrong type for the active kind is caught only when invoke runs, not
        // when the object is built.
        switch (this.kind) {
            case 0:
                return TransactionFragment.onObjectiveChanged((TransactionFragment) this.target, (String) p0, (String) p1);
            case 1:
                return NewTransactionsFragment.onObjectiveSelected((NewTransactionsFragment) this.target, (String) p0, (String) p1);
            case 2:
                return ZohoLiveChat.FAQ.b((OpenArticleListener) this.target, (Integer) p0, (String) p1);
            case 3:
                return SafeCollector_commonKt.a((SafeCollector) this.target, (Integer) p0, (CoroutineContext.Element) p1);
            default:
                return FutureKt.c((CompletableDeferred) this.target, p0, (Throwable) p1);
        }
    }
}
