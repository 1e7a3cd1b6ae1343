/*
 * Backs the transactions screen: button clicks become navigator calls, and the transaction list,
 * detail, update and paged new-transaction requests pass straight to the repository as LiveData of
 * Resource. Navigator calls use safe calls, so they do nothing while no navigator is attached.
 */
package com.dorvivia.fynch.ui.transactions

import androidx.lifecycle.MutableLiveData
import com.dorvivia.fynch.data.DataManager
import com.dorvivia.fynch.data.model.api.Resource
import com.dorvivia.fynch.data.model.api.TransactionUpdateDTO
import com.dorvivia.fynch.data.repository.NewAuthRepository
import com.dorvivia.fynch.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject

@HiltViewModel
class TransactionViewModel @Inject constructor(
    dataManager: DataManager?, newAuthRepository: NewAuthRepository?,
) : BaseViewModel<TransactionFragmentNavigator>(dataManager, newAuthRepository) {

    val currentMonth = MutableLiveData<String>()
    /**
     * Both stay -1 until initializeCurrentDate fills them with the current year and zero-based
     * month.
     */
    private var yearSelected = -1
    private var monthSelected = -1
    private var isNewTransactionSelected = false // To track the selected state

    private fun initializeCurrentDate() {
        val calendar = Calendar.getInstance()
        yearSelected = calendar.get(Calendar.YEAR)
        monthSelected = calendar.get(Calendar.MONTH)
    }

    /**
     * Clears the new-transaction flag and marks the timeline button selected before opening the
     * month picker.
     */
    fun onMonthClicked() {
        isNewTransactionSelected = false
        navigator?.updateButtonStates(true, false)
        navigator?.selectMonth()
    }

    /**
     * The cast is unchecked: generic types are erased, so it only checks that the result is a
     * MutableLiveData or null.
     */
    @Suppress("UNCHECKED_CAST")
    fun patchTransactions(
        id: String,
        transaction: TransactionUpdateDTO
    ): MutableLiveData<Resource<Any>>? {
        return newAuthRepository.patchTransactions(id, transaction) as MutableLiveData<Resource<Any>>?
    }

    fun getTransactions(since: String, until: String): MutableLiveData<Resource<Any>> =
        newAuthRepository.getTransactions(since, until)

    fun getTransactionById(id: String): MutableLiveData<Resource<Any>> =
        newAuthRepository.getTransactionById(id)

    /**
     * cursor and size are forwarded as given to page through new transactions.
     */
    fun getNewTransactions(cursor: String, size: Int): MutableLiveData<Resource<Any>> =
        newAuthRepository.getNewTransactions(cursor, size)

    private fun setData(){
    }

    fun onBackClick() {
        navigator?.goBack()
    }

    fun onNewTransactionButtonClick() {
        navigator?.navigateToNewTransactions()
    }
}
