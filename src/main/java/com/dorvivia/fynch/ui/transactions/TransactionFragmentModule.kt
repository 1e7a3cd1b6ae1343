/*
 * Hilt module in the fragment component that builds a new TransactionViewModel for each injection,
 * from a DataManager and a NewAuthRepository, both declared nullable.
 */
package com.dorvivia.fynch.ui.transactions

import com.dorvivia.fynch.data.DataManager
import com.dorvivia.fynch.data.repository.NewAuthRepository
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@InstallIn(FragmentComponent::class)
@dagger.Module
class TransactionFragmentModule {
    @Provides
    fun provideTransactionViewModel(
        dataManager: DataManager?,
        newAuthRepository: NewAuthRepository?
    ): TransactionViewModel {
        return TransactionViewModel(dataManager, newAuthRepository)
    }
}
