/*
 * Declares the entry point, installed in FragmentComponent, through which a
 * NewTransactionsFragment gets its injected fields filled by its single method.
 */
package com.dorvivia.fynch.ui.transactions.newTransactions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewTransactionsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NewTransactionsFragment_GeneratedInjector {
  void injectNewTransactionsFragment(NewTransactionsFragment newTransactionsFragment);
}
