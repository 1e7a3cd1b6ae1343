/*
 * Thin view model between the new-transactions fragment and NewAuthRepository. Both data calls
 * pass their arguments through unchanged and return the repository's LiveData for the fragment to
 * observe, while onBackClick forwards to the registered navigator.
 */
package com.dorvivia.fynch.ui.transactions.newTransactions

import androidx.lifecycle.MutableLiveData
import com.dorvivia.fynch.data.DataManager
import com.dorvivia.fynch.data.model.api.Resource
import com.dorvivia.fynch.data.model.api.TransactionUpdateDTO
import com.dorvivia.fynch.data.repository.NewAuthRepository
import com.dorvivia.fynch.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewTransactionsViewModel @Inject constructor(
    dataManager: DataManager?,
    newAuthRepository: NewAuthRepository?
) :
    BaseViewModel<NewTransactionsFragmentNavigator>(dataManager, newAuthRepository) {
    fun getNewTransactions(cursor: String, size: Int): MutableLiveData<Resource<Any>> {
        return newAuthRepository.getNewTransactions(cursor,size)
    }

    fun onBackClick() {
        // Does nothing until a navigator is set; the fragment sets itself in onCreate.
        navigator?.goBack()
    }

    fun patchTransactions(
        id: String,
        transaction: TransactionUpdateDTO
    ): MutableLiveData<Resource<Any>>? {
        // A null result stays null after the cast, and the fragment's safe-call observe then
        // registers nothing.
        return newAuthRepository.patchTransactions(
            id,
            transaction
        ) as MutableLiveData<Resource<Any>>?
    }
}
