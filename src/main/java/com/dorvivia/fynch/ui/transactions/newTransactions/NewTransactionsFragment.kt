/*
 * Shows a paged list of new transactions and lets the user set each transaction's objective.
 * onViewCreated sets up the RecyclerView and asks for a first page of 50. Each successful reply is
 * appended to allTransactions and pushed to the adapter, and its nextPage is stored as the cursor
 * the scroll listener uses to fetch more. The isLoading flag is shared by the loader and the
 * scroll listener, so only one page request runs at a time. An objective picked in the adapter is
 * sent as a patch; on a NoContent reply the item is updated locally and the list is reloaded from
 * the start.
 */
package com.dorvivia.fynch.ui.transactions.newTransactions

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvivia.fynch.R
import com.dorvivia.fynch.data.model.api.DTO.APIResponse
import com.dorvivia.fynch.data.model.api.Resource
import com.dorvivia.fynch.data.model.api.TransactionUpdateDTO
import com.dorvivia.fynch.databinding.FragmentNewTransactionsBinding
import com.dorvivia.fynch.ui.transactions.TransactionAdapter
import com.dorvivia.fynch.utils.CustomLog
import com.dorvivia.fynch.utils.HttpStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts as its own navigator: onCreate registers it with the view model, so the view model's
 * onBackClick reaches goBack here.
 */
@AndroidEntryPoint
class NewTransactionsFragment :
    Hilt_NewTransactionsFragment<FragmentNewTransactionsBinding?, NewTransactionsViewModel?>(),
    NewTransactionsFragmentNavigator {
    companion object {
        fun newInstance(): NewTransactionsFragment {
            return NewTransactionsFragment()
        }
    }

    override fun getBindingVariable(): Int {
        return 17
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_transactions
    }

    @Inject
    lateinit var mTransactionViewModel: NewTransactionsViewModel
    private lateinit var mFragmentNewTransactionsBinding: FragmentNewTransactionsBinding
    override fun getViewModel(): NewTransactionsViewModel {
        return mTransactionViewModel
    }

    override fun goBack() {
        requireActivity().onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTransactionViewModel.setNavigator(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before setupRecyclerView and the first load, because both
        // use this lateinit field.
        mFragmentNewTransactionsBinding = viewDataBinding as FragmentNewTransactionsBinding
        setupRecyclerView()
        // The first page uses an empty cursor and asks for 50 items.
        getNewTransactions("",50)
        mFragmentNewTransactionsBinding.newTransactionButton.isSelected = true
    }

    /**
     * Shows or hides the no-internet layout and returns whether a connection exists; when it
     * returns false the loader sends no request and isLoading stays false.
     */
    private fun checkInternet(): Boolean {
        if (isNetworkConnected) {
            mFragmentNewTransactionsBinding.noInternetLayout.visibility = View.GONE
        } else {
            mFragmentNewTransactionsBinding.noInternetLayout.visibility = View.VISIBLE
            return false
        }
        return true
    }

    private fun getNewTransactions(nextPage: String?, size: Int) {
        // A call made while a load is running is dropped, not queued, so scroll events during a
        // load do nothing.
        if (!checkInternet() || this.isLoading) {
            return
        }
        this.isLoading = true
        mFragmentNewTransactionsBinding.progressBar.visibility = View.VISIBLE
        // Each call observes a fresh LiveData tied to viewLifecycleOwner, so its observer is
        // removed when the view is destroyed.
        val transactions: LiveData<Resource<Any>> =
            mTransactionViewModel.getNewTransactions(nextPage ?: "", size)
        transactions.observe(
            viewLifecycleOwner,
            Observer { resource: Resource<Any>? ->
                mFragmentNewTransactionsBinding.progressBar.visibility = View.GONE
                isLoading = false
                // Logged only when there is no resource or the response body is not an APIResponse
                resource?.let {
                    // Any non-null status other than the OK code shows the failure text in
                    // tvNoItem instead of changing the list.
                    if (resource.status == HttpStatus.OK.code) {
                        val apiResponse: APIResponse<Map<String, Any>>? = resource.data as? APIResponse<Map<String, Any>>
                        apiResponse?.let {
                            // A null items list is treated as an empty page, so the cursor still
                            // advances.
                            val newItems: List<Map<String, Any>> = (apiResponse.items ?: emptyList())
                            // Pages build up: a first page of 50 and a second of 50 give the
                            // adapter 100 entries.
                            allTransactions =
                                allTransactions.plus(newItems)
                            transactionAdapter.updateTransactions(allTransactions)
                            // A null nextPage stops the scroll listener from asking for more
                            // pages.
                            nextPageCursor = apiResponse.nextPage
                            // The empty view depends on the whole list, not on the latest page, so
                            // an empty later page leaves it hidden.
                            mFragmentNewTransactionsBinding.tvNoItemLayout.visibility =
                                if (allTransactions.isEmpty()) View.VISIBLE else View.GONE
                        }
                    } else {
                        mFragmentNewTransactionsBinding.tvNoItem.apply {
                            text = "Failed to load new transactions. Please try again."
                            visibility = View.VISIBLE
                        }
                    }
                } ?: CustomLog.d("TRANSACTIONS", "getNewTransactions " + resource?.status)
            })
    }


    /**
     * Sends a TransactionUpdateDTO that carries only the objective for the given id.
     */
    private fun patchTransactions( id: String,  objective: String) {
        val transaction = TransactionUpdateDTO()
        transaction.setObjective(objective)
        val res: LiveData<Resource<Any>>? =
                mTransactionViewModel.patchTransactions(id, transaction)
        // Observed against the fragment view lifecycle.
        res?.observe(viewLifecycleOwner,
            Observer { resource: Resource<Any>? ->
                if (resource != null) {
                    // Only the NoContent status counts as success; other non-null statuses are
                    // logged and shown as an error.
                    if (resource.status == HttpStatus.NoContent.code) {
                        CustomLog.d("TransactionPatch", "Successfully updated objective to $objective")
                        // Builds a new list: entries whose "id" equals the patched id are copied
                        // into mutable maps with the new objective, and all other entries are kept
                        // as they are.
                        val updatedList = allTransactions.map { transaction ->
                            if (transaction["id"] == id) {
                                // Create updated transaction with new objective
                                val updatedTransaction = transaction.toMutableMap()
                                updatedTransaction["objective"] = objective
                                updatedTransaction
                            } else {
                                transaction
                            }
                        }
                        allTransactions = updatedList
                        // refreshTransactions clears allTransactions and asks for 10 items, so the
                        // adapter update after it receives the emptied list until that reload
                        // replies.
                        refreshTransactions()
                        transactionAdapter.updateTransactions(allTransactions)
                    } else {
                        CustomLog.e("TransactionPatch", "Failed to update objective: " + resource.status)
                        Toast.makeText(requireContext(), getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // A null resource is only logged, and no toast is shown.
                    CustomLog.e(
                        "TransactionPatch",
                        "Failed to update objective: " + resource?.status
                    )
                }
            })

    }

    /**
     * The cursor is set to an empty string rather than null, so the scroll listener still treats a
     * next page as available. The reload is skipped if a load is running or the device is offline.
     */
    private fun refreshTransactions() {
        allTransactions = emptyList()
        nextPageCursor = ""
        getNewTransactions("",10)
    }


    /**
     * Holds every page loaded so far. It is replaced by a new list on each change, never changed
     * in place.
     */
    private var allTransactions: List<Map<String, Any>> = listOf()
    private var isLoading = false
    /**
     * Stays null until the first successful reply, and null means there is no further page to
     * fetch.
     */
    private var nextPageCursor: String? = null
    private lateinit var transactionAdapter: TransactionAdapter
    private fun setupRecyclerView() {
        // Starts empty. The first callback patches the chosen objective, and the second only shows
        // a confirmed_as toast.
        transactionAdapter = TransactionAdapter(
            ArrayList(),
            { transactionId: String, objective: String ->
                val transaction = TransactionUpdateDTO().apply {
                    setObjective(objective)
                }
                patchTransactions(transactionId,objective)
            },
            { objective: String ->
                val message = getString(R.string.confirmed_as, objective)
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            })

        mFragmentNewTransactionsBinding.rvTransactions.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = transactionAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItem =
                        layoutManager.findFirstVisibleItemPosition()
                    // Loads when the last item is on screen. For example, with 10 visible
                    // children, a first visible item of 40 and a total of 50, 40 + 10 >= 50
                    // triggers a load. Requiring firstVisibleItem >= 0 skips the -1 value returned
                    // when nothing is laid out.
                    if (!isLoading && nextPageCursor != null
                        && (visibleItemCount + firstVisibleItem >= totalItemCount)
                        && firstVisibleItem >= 0
                    ) {
                        nextPageCursor?.let { getNewTransactions(it,50) }
                    }
                }
            })
        }

    }
}
