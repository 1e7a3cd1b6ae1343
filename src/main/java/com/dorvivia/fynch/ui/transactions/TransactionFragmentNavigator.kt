/*
 * Callbacks the transactions view model calls on its screen: month picking, new-transaction
 * navigation, objective filtering, going back and button states.
 */
package com.dorvivia.fynch.ui.transactions

import com.dorvivia.fynch.ui.base.BaseNavigator

interface TransactionFragmentNavigator : BaseNavigator {
    fun selectMonth()
    fun navigateToNewTransactions()
    fun filterTransactionsByObjective(showObjectiveOnly: Boolean?)
    fun goBack()
    fun updateButtonStates(isTimelineSelected: Boolean, isNewTransactionSelected: Boolean)
}
