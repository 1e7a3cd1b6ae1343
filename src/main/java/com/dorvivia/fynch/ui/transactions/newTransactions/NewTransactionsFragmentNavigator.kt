/*
 * Callback the transactions view model uses to leave the screen.
 */
package com.dorvivia.fynch.ui.transactions.newTransactions

import com.dorvivia.fynch.ui.base.BaseNavigator

interface NewTransactionsFragmentNavigator : BaseNavigator {
    fun goBack()
}
