/*
 * RecyclerView adapter that shows PeriodicKpi rows, or one empty-state row when the list is null
 * or empty. getItemCount and getItemViewType follow that same rule, onCreateViewHolder inflates
 * the matching layout, and each holder binds by building an item view model. The list is kept by
 * reference and changed in place by addItems, clearItems and removeItem, so the caller's list and
 * this adapter share state.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.data.model.api.PeriodicKpi;
import com.dorvivia.fynch.databinding.ItemEmptyViewBinding;
import com.dorvivia.fynch.databinding.ItemPeriodicKpisBinding;
import com.dorvivia.fynch.ui.base.BaseViewHolder;

import java.util.List;

public class PeriodicKpisDataAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View types: 0 for the empty row, 1 for a KPI row.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    public List<PeriodicKpi> mResponseList;

    public PeriodicKpisDataAdapter(List<PeriodicKpi> responseList) {
        mResponseList = responseList;
    }

    /**
     * Appends to the existing list and redraws every row; the list must be non-null and
     * modifiable.
     */
    public void addItems(List<PeriodicKpi> postItems) {
        mResponseList.addAll(postItems);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the RecyclerView, so the display changes only on the next
     * notify call.
     */
    public void clearItems() {
        mResponseList.clear();
    }

    @Override
    public int getItemCount() {
        // Example: an empty list reports 1 item, so the empty view takes position 0; three KPIs
        // report 3.
        if (mResponseList != null && mResponseList.size() > 0) {
            return mResponseList.size();
        } else {
            return 1; // One item for the empty view
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mResponseList != null && !mResponseList.isEmpty()) {
            return VIEW_TYPE_NORMAL;
        }
        return VIEW_TYPE_EMPTY;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the empty layout.
        if (viewType == VIEW_TYPE_NORMAL) {
            ItemPeriodicKpisBinding mItemPeriodicKpisBinding;
            mItemPeriodicKpisBinding = ItemPeriodicKpisBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PeriodicKpisViewHolder(mItemPeriodicKpisBinding);
        } else {
            ItemEmptyViewBinding emptyViewBinding = ItemEmptyViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EmptyViewHolder(emptyViewBinding);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    /**
     * Removes the row and notifies the removal, then marks rows from position onward as changed so
     * later rows rebind with their shifted positions.
     */
    public void removeItem(int position) {
        mResponseList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * Binds the empty layout to a new EmptyItemViewModel; retry clicks do nothing.
     */
    public class EmptyViewHolder extends BaseViewHolder implements EmptyItemViewModel.BlogEmptyItemViewModelListener {

        private ItemEmptyViewBinding mBinding;

        public EmptyViewHolder(ItemEmptyViewBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        @Override
        public void onBind(int position) {
            EmptyItemViewModel emptyItemViewModel = new EmptyItemViewModel(this);
            mBinding.setViewModel(emptyItemViewModel);
        }

        @Override
        public void onRetryClick() {
        }
    }
    public class PeriodicKpisViewHolder extends BaseViewHolder implements PeriodicKpisItemViewModel.PeriodicKpisItemViewModelListener {

        private ItemPeriodicKpisBinding mBinding;
        private PeriodicKpisItemViewModel mItemViewModel;

        public PeriodicKpisViewHolder(ItemPeriodicKpisBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        @Override
        public void onBind(int position) {
            // Indexing mResponseList directly works because a KPI holder exists only while the
            // list is non-empty.
            final PeriodicKpi blog = mResponseList.get(position);

                mItemViewModel = new PeriodicKpisItemViewModel(blog, this);
                mBinding.setViewModel(mItemViewModel);

            // Immediate Binding
            // When a variable or observable changes, the binding will be scheduled to change before
            // the next frame. There are times, however, when binding must be executed immediately.
            // To force execution, use the executePendingBindings() method.
            mBinding.executePendingBindings();
        }

        @Override
        public void onKpiItemClick(PeriodicKpi blog) {
        }

    }

}
