/*
 * Hilt module in the fragment component that builds NewTransactionsViewModel directly through its
 * constructor, passing along the possibly null DataManager and NewAuthRepository. The provider has
 * no scope annotation, so each injection gets a fresh instance.
 */
package com.dorvivia.fynch.ui.transactions.newTransactions

import com.dorvivia.fynch.data.DataManager
import com.dorvivia.fynch.data.repository.NewAuthRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class NewTransactionFragmentModule {
    @Provides
    fun provideTransactionViewModel(
        dataManager: DataManager?, newAuthRepository: NewAuthRepository?,
    ): NewTransactionsViewModel {
        return NewTransactionsViewModel(dataManager, newAuthRepository)
    }
}
