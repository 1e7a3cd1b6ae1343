/*
 * Shows one month of transactions in a list, with a month picker, a filter on whether a
 * transaction has an objective, in-place editing of a transaction's objective and a badge counting
 * new transactions. onViewCreated binds the views, builds the adapter, then loads either the month
 * saved in preferences or the current month. Every successful load replaces allTransactions, which
 * is the single source for the adapter, for filtering and for patch updates. Each network call
 * first checks connectivity and toggles the no-internet layout. Transaction loads arm a 10-second
 * timeout posted on the root view, which is cancelled by a response, by a newer load or by
 * onDestroyView.
 */
package com.dorvivia.fynch.ui.transactions

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivia.fynch.R
import com.dorvivia.fynch.data.model.api.DTO.APIResponse
import com.dorvivia.fynch.data.model.api.TransactionUpdateDTO
import com.dorvivia.fynch.databinding.FragmentTransactionBinding
import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsFragment
import com.dorvivia.fynch.utils.CommonUtils
import com.dorvivia.fynch.utils.CustomLog
import com.dorvivia.fynch.utils.HttpStatus
import com.dorvivia.fynch.utils.ScreenNames
import dagger.hilt.android.AndroidEntryPoint
import io.customer.sdk.CustomerIO
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects mTransactionViewModel, and onCreate registers this fragment as the view model's
 * navigator so it can call back through the TransactionFragmentNavigator methods below.
 */
@AndroidEntryPoint
class TransactionFragment : Hilt_TransactionFragment<FragmentTransactionBinding?, TransactionViewModel?>(), TransactionFragmentNavigator {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mFragmentTransactionBinding: FragmentTransactionBinding

    @Inject
    lateinit var mTransactionViewModel: TransactionViewModel
    private lateinit var transactionAdapter: TransactionAdapter
    /**
     * -1 in either field means no month has been chosen yet; selectMonth then falls back to
     * today's month and year.
     */
    private var yearSelected: Int = -1
    /**
     * Holds the zero-based Calendar month, so 0 is January and 11 is December.
     */
    private var monthSelected: Int = -1
    /**
     * The last unfiltered list from the server. Filters and objective updates are derived from it,
     * so a filter never discards data.
     */
    private var allTransactions = listOf<Map<String, Any>>()
    /**
     * The timeout currently posted on the root view, kept so a newer load or onDestroyView can
     * cancel it.
     */
    private var pendingTimeout: Runnable? = null


    override fun getBindingVariable(): Int {
        return 17
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_transaction
    }

    override fun getViewModel(): TransactionViewModel {
        return mTransactionViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt field injection has already run by onCreate, so the view model is available here.
        mTransactionViewModel?.setNavigator(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Cancels the pending timeout so it cannot run against a destroyed view or a detached
        // context.
        pendingTimeout?.let { mFragmentTransactionBinding.root.removeCallbacks(it) }
        pendingTimeout = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-pushes the cached full list, so any objective filter applied earlier is dropped when
        // the fragment resumes.
        transactionAdapter.updateTransactions(allTransactions)
        // A failure in screen tracking is only logged and never stops the fragment from resuming.
        try {
            CustomerIO.instance().screen(ScreenNames.transaction.toString())
        } catch (e: Exception) {
            CustomLog.e("CustomerIO Screen", e.message ?: e.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFragmentTransactionBinding = getViewDataBinding()!!
        // The adapter must exist before a month is loaded, because getTransactions and onResume
        // both write to it.
        setupRecyclerView()
        restoreSelectedMonthOrLoadCurrent()
        fetchTotalNewTransactions()
        mFragmentTransactionBinding.info.setOnClickListener(this::onInfoButtonClicked)
    }


    override fun goBack() {
    }

    /**
     * Public interface methods
     */
    override fun selectMonth() {
        // The dialog preselects the stored month and year, or today's values for any field still
        // at -1.
        val c = Calendar.getInstance()
        val title = getString(R.string.transaction_period).uppercase(Locale.ROOT)
        
        // Use TransactionUtils for MonthYear dialog creation
        val dialog = TransactionUtils.createDialogWithRanges(
            title,
            1,
            0,
            2010,
            28,
            c.get(Calendar.MONTH),
            c.get(Calendar.YEAR),
            monthSelected.takeIf { it != -1 } ?: c.get(Calendar.MONTH),
            yearSelected.takeIf { it != -1 } ?: c.get(Calendar.YEAR)
        )
        // The listener hands back year first, then month, and onMonthSelected persists the choice
        // and reloads.
        dialog.setOnDateSetListener { year, month -> onMonthSelected(year, month) }
        
        // fragmentManager is null when the fragment is not attached; the dialog is then not shown.
        fragmentManager?.let { dialog.show(it, null) }
    }

    /**
     * Only the new-transactions button's selected state is updated; selecting it hides the badge
     * and opens that screen.
     */
    override fun updateButtonStates(isTimelineSelected: Boolean, isNewTransactionSelected: Boolean) {
        mFragmentTransactionBinding.newTransactionButton.isSelected = isNewTransactionSelected
        
        // Hide the badge when New Transactions tab is clicked
        if (isNewTransactionSelected) {
            mFragmentTransactionBinding.newTransactionBadge.visibility = View.GONE
            // Navigate to new transactions fragment
            navigateToNewTransactions()
        }
    }

    /**
     * Replacing cl_root_view destroys this view, which cancels the timeout in onDestroyView.
     * Because of the back stack, returning here recreates the view and reloads the data.
     */
    override fun navigateToNewTransactions() {
        val newTransactionsFragment = NewTransactionsFragment()
        parentFragmentManager.beginTransaction()
            .replace(R.id.cl_root_view, newTransactionsFragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Private helper methods
     */
    private fun restoreSelectedMonthOrLoadCurrent() {
        // The saved value is a pair of year (first) and zero-based month (second); null means
        // nothing has been saved yet.
        val savedMonth = TransactionUtils.getSelectedMonthFromPreferences(requireContext())
        if (savedMonth != null) {
            yearSelected = savedMonth.first
            monthSelected = savedMonth.second
            val (startDate, endDate) = TransactionUtils.getStartAndEndDatesForMonth(yearSelected, monthSelected)
            mFragmentTransactionBinding.tvMonth.text = TransactionUtils.formatMonthYearDisplay(yearSelected, monthSelected)
            getTransactions(startDate, endDate)
        } else {
            setCurrentMonthAndLoadTransactions()
        }
    }

    /**
     * Used when nothing is saved. It is not persisted, so a later launch follows the calendar
     * again until the user picks a month.
     */
    private fun setCurrentMonthAndLoadTransactions() {
        val calendar = Calendar.getInstance()
        yearSelected = calendar.get(Calendar.YEAR)
        monthSelected = calendar.get(Calendar.MONTH)
        
        val (startDate, endDate) = TransactionUtils.getStartAndEndDatesForMonth(yearSelected, monthSelected)
        mFragmentTransactionBinding.tvMonth.text = TransactionUtils.formatMonthYearDisplay(yearSelected, monthSelected)
        getTransactions(startDate, endDate)
    }

    /**
     * Saving the month to preferences makes restoreSelectedMonthOrLoadCurrent pick it up the next
     * time the view is created.
     */
    private fun onMonthSelected(year: Int, month: Int) {
        yearSelected = year
        monthSelected = month
        
        TransactionUtils.saveSelectedMonthToPreferences(requireContext(), year, month)
        
        val (startDate, endDate) = TransactionUtils.getStartAndEndDatesForMonth(year, month)
        mFragmentTransactionBinding.tvMonth.text = TransactionUtils.formatMonthYearDisplay(year, month)
        getTransactions(startDate, endDate)
    }

    private fun onInfoButtonClicked(view: View) {
        CommonUtils.showInfoDialog(
            context,
            getString(R.string.transaction_info_title),
            getString(R.string.transaction_info_description)
        )
    }

    /**
     * Besides returning connectivity, shows or hides the no-internet layout as a side effect, so
     * callers need not touch it.
     */
    private fun checkInternet(): Boolean {
        val isConnected = isNetworkConnected()
        if (isConnected) {
            mFragmentTransactionBinding.noInternetLayout.visibility = View.GONE
        } else {
            mFragmentTransactionBinding.noInternetLayout.visibility = View.VISIBLE
        }
        return isConnected
    }

    /**
     * Only the response's total is used, to drive the badge; the items themselves are ignored.
     */
    private fun fetchTotalNewTransactions() {
        if (!checkInternet()) return
        
        val response = mTransactionViewModel.getNewTransactions("", 50)

        // The observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed.
        response?.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                if (it.status == HttpStatus.OK.code) {
                    (it.data as? APIResponse<Map<String, Any>>)?.let { apiResponse ->
                        updateNewTransactionBadge(apiResponse.total)
                    }
                } else {
                    CustomLog.e("NewTransactions", "Failed to fetch total new transactions")
                }
            } ?: CustomLog.e("NewTransactions", "Response is null")
        }
    }

    /**
     * The first callback receives a transaction id and its chosen objective and sends the update
     * to the server.
     */
    private fun setupRecyclerView() {
        transactionAdapter = TransactionAdapter(arrayListOf(), { transactionId, objective ->
            TransactionUpdateDTO().objective = objective
            patchTransactions(transactionId, objective)
        }, { })
        val rvTransactions = mFragmentTransactionBinding.rvTransactions
        rvTransactions.layoutManager = LinearLayoutManager(requireContext())
        rvTransactions.adapter = transactionAdapter
    }

    /**
     * With no connection, the method returns before arming a timeout or showing the spinner, so
     * the no-internet layout is the only feedback.
     */
    private fun getTransactions(startDate: String, endDate: String) {
        if(!checkInternet()) return
        // Shows an error if no response arrives within 10 seconds
        val timeoutRunnable = Runnable {
            mFragmentTransactionBinding.progressBar.visibility = View.GONE
            val tvNoItem = mFragmentTransactionBinding.tvNoItem
            tvNoItem.text = getString(R.string.something_went_wrong_try_again)
            tvNoItem.visibility = View.VISIBLE
            Toast.makeText(requireContext(), getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show()
        }
        // Cancels any earlier load's timeout, so only the latest request can show the error.
        pendingTimeout?.let { mFragmentTransactionBinding.root.removeCallbacks(it) }
        pendingTimeout = timeoutRunnable
        // If no emission arrives within 10000 ms, the runnable hides the spinner and shows the
        // error text and a toast.
        mFragmentTransactionBinding.root.postDelayed(timeoutRunnable, 10000)
        mFragmentTransactionBinding.progressBar.visibility = View.VISIBLE

        val response = mTransactionViewModel.getTransactions(startDate, endDate)

        // Any emission, whether success or failure, cancels this load's timeout and hides the
        // spinner.
        response?.observe(viewLifecycleOwner) { resource ->
            mFragmentTransactionBinding.root.removeCallbacks(timeoutRunnable)
            mFragmentTransactionBinding.progressBar.visibility = View.GONE
            resource?.let {
                if (it.status == HttpStatus.OK.code) {
                    (it.data as? APIResponse<Map<String, Any>>)?.let { apiResponse ->
                        allTransactions = apiResponse.items ?: emptyList()
                        transactionAdapter.updateTransactions(allTransactions)
                        mFragmentTransactionBinding.tvNoItemLayout.visibility =
                            if (allTransactions.isEmpty()) View.VISIBLE else View.GONE
                    }
                } else {
                    val tvNoItem = mFragmentTransactionBinding.tvNoItem
                    tvNoItem.text = "Failed to load transactions. Please try again."
                    tvNoItem.visibility = View.VISIBLE
                }
            } ?: CustomLog.d("TRANSACTIONS", "getTransactions ${resource?.status}")
        }
    }

    /** @noinspection unused*/
    private fun getTransactionsById(id: String) {
        val response = mTransactionViewModel.getTransactionById(id)

        response?.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                if (resource.status == HttpStatus.OK.code) {
                    val apiResponse = resource.data as? APIResponse<Map<String, Any>>
                    if (apiResponse != null) {
                        val items = apiResponse.items ?: ArrayList()
                    }
                }
            } else {
                CustomLog.d("TRANSACTIONS", "getTransactions null")
            }
        }
    }

    private fun patchTransactions(transactionId: String, objective: String) {
        // The server receives the lowercased objective, while the local cache below stores the
        // objective exactly as passed in.
        val lowercaseObjective = objective.lowercase(Locale.ROOT)
        val body = TransactionUpdateDTO()
        body.objective = lowercaseObjective

        val response = mTransactionViewModel.patchTransactions(transactionId, body)

        response?.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                // Success is 204 No Content; any other status leaves the cache untouched and shows
                // a toast.
                if (resource.status == HttpStatus.NoContent.code) {
                    CustomLog.d("TransactionPatch", "Successfully updated objective to $objective")
                    // Only the entry whose "id" equals transactionId gets a copied map with the
                    // new objective. For ids a, b, c, patching b rebuilds b alone, and a and c
                    // keep the same map instances.
                    allTransactions = allTransactions.map { transaction ->
                        if (transaction["id"] == transactionId) {
                            transaction.toMutableMap().apply { put("objective", objective) }
                        } else {
                            transaction
                        }
                    }.toList()
                    transactionAdapter.updateTransactions(allTransactions)
                } else {
                    CustomLog.e("TransactionPatch", "Failed to update objective: ${resource.status}")
                    Toast.makeText(requireContext(), getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show()
                }
            } else {
                CustomLog.e("TransactionPatch", "Failed to update objective: ${resource?.status}")
            }
        }
    }

    /**
     * true keeps transactions where either objective or objective_auto is present, false keeps
     * those where both are null, and null shows every transaction.
     */
    override fun filterTransactionsByObjective(showObjectiveOnly: Boolean?) {
        val filteredTransactions = when (showObjectiveOnly) {
            true -> {
                // Show only transactions with objectives (objective or objective_auto field is not null)
                allTransactions.filter { transaction ->
                    transaction["objective"] != null || transaction["objective_auto"] != null
                }
            }
            false -> {
                // Show only transactions without objectives (both objective and objective_auto are null)
                allTransactions.filter { transaction ->
                    transaction["objective"] == null && transaction["objective_auto"] == null
                }
            }
            else -> allTransactions
        }
        
        // Filtering always starts from allTransactions, so switching filters never compounds an
        // earlier one.
        transactionAdapter.updateTransactions(filteredTransactions)
        mFragmentTransactionBinding.tvNoItem.visibility = if(filteredTransactions.isEmpty()) View.VISIBLE else View.GONE
    }
    
    /**
     * 150 shows "99+", 7 shows "7", and 0 or any negative count hides the badge.
     */
    private fun updateNewTransactionBadge(count: Int) {
        mFragmentTransactionBinding.newTransactionBadge.let { badge ->
            when {
                count.equals(null) -> {
                    badge.text = "..."
                    badge.visibility = View.VISIBLE
                }
                count > 99 -> {
                    badge.text = "99+"
                    badge.visibility = View.VISIBLE
                }
                count > 0 -> {
                    badge.text = count.toString()
                    badge.visibility = View.VISIBLE
                }
                else -> badge.visibility = View.GONE
            }
        }
    }

    companion object {
        const val TAG: String = "TransactionFragment"


        /**
         * The arguments bundle is always empty; the fragment reads its month from preferences
         * instead.
         */
        @JvmStatic
        fun newInstance(): TransactionFragment {
            val args = Bundle()
            val fragment = TransactionFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
