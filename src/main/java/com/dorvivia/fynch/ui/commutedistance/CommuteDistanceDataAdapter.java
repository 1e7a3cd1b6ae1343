/*
 * RecyclerView adapter that shows CommuteDistance items as editable rows, or a single placeholder
 * row when the list is null or empty. The backing list is held by reference and changed in place
 * by addItems, clearItems and removeItem. Each row holder watches its distance field.
 * onBindViewHolder tags that field with the row position, and the watcher uses the tag to write
 * the typed number into the matching list element and the row's item view model.
 */
package com.dorvivia.fynch.ui.commutedistance;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.CommuteDistance;
import com.dorvivia.fynch.databinding.ItemCommuteDistanceBinding;
import com.dorvivia.fynch.databinding.ItemEmptyViewBinding;
import com.dorvivia.fynch.ui.base.BaseViewHolder;
import com.dorvivia.fynch.ui.dashboard.fragment.EmptyItemViewModel;
import com.dorvivia.fynch.utils.CustomLog;

import java.util.List;

import javax.inject.Inject;

/**
 * Class: CommuteDistanceDataAdapter
 * Package: com.dorvivia.fynch.ui.commutedistance
 *
 */
public class CommuteDistanceDataAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Kept by reference, not copied; the text watchers write new Distance values straight into its
     * elements.
     */
    public List<CommuteDistance> mResponseList;
    public Context mContext;

    /**
     * getItemViewType picks between these two, and onCreateViewHolder treats any unknown type like
     * the empty one.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    @Inject
    public CommuteDistanceDataAdapter(List<CommuteDistance> responseList,Context context) {
        mResponseList = responseList;
        mContext = context;
    }

    /**
     * Null is ignored. Items are appended as given, so duplicates are added again, and the whole
     * list is redrawn.
     */
    public void addItems(List<CommuteDistance> items) {
        if (items == null) return;
        mResponseList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place but, unlike addItems, sends no change notification.
     */
    public void clearItems() {
        mResponseList.clear();
    }

    @Override
    public int getItemCount() {
        // Example: three items give 3, while a null or empty list still gives 1 so the placeholder
        // row appears.
        if (mResponseList != null && mResponseList.size() > 0) {
            return mResponseList.size();
        } else {
            return 1;//empty_item row
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: every row is normal when the list has items, and the single row is
        // the empty type otherwise.
        if (mResponseList != null && !mResponseList.isEmpty()) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Holders are recycled, so the field's tag is reset to the current position on every bind.
        // The exact class check leaves the empty holder untouched.
        if (holder.getClass() == CommuteDistanceViewHolder.class) {
            ((CommuteDistanceViewHolder) holder).getEditText((CommuteDistanceViewHolder) holder).setTag(position);
        }
        holder.onBind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                ItemCommuteDistanceBinding itemCommuteDistanceBinding = ItemCommuteDistanceBinding.inflate(LayoutInflater.from
                        (parent.getContext()), parent, false);
                return new CommuteDistanceViewHolder(itemCommuteDistanceBinding);
            case VIEW_TYPE_EMPTY:
            default:
                ItemEmptyViewBinding emptyBinding = ItemEmptyViewBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
                return new EmptyViewHolder(emptyBinding);
        }
    }

    /**
     * Example: removing position 1 from four items leaves three, then rows from 1 onward are
     * rebound with a count of 3, so their tags match the shifted positions. A position outside the
     * list throws from List.remove before any notification.
     */
    public void removeItem(int position) {
        mResponseList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    public class CommuteDistanceViewHolder extends BaseViewHolder implements ItemCommuteDistanceViewModel.ItemCommuteDistanceViewModelListener {

        private ItemCommuteDistanceBinding mBinding;
        private EditText mEditText;
        private ItemCommuteDistanceViewModel mItemViewModel;

        public CommuteDistanceViewHolder(ItemCommuteDistanceBinding binding) {
            super(binding.getRoot());
            mBinding = binding;

            mEditText = itemView.findViewById(R.id.officedistance);

            // The watcher is added once, in the constructor, so it stays with the holder across
            // recycling and reads the tag instead of a captured position.
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A holder that has not been bound yet has no tag, so text changes before the
                    // first bind are ignored.
                    if (getEditText(CommuteDistanceViewHolder.this).getTag() != null) {
                        try {
                            // Example: "25" becomes 25. An empty field, "2.5" or a number beyond
                            // int range throws NumberFormatException, caught below, and the item
                            // keeps its old Distance.
                            int distance = Integer.parseInt(s.toString());
                            getAdapter().mResponseList.get((Integer) getEditText(CommuteDistanceViewHolder.this).getTag()).Distance = distance;
                            getEditText(CommuteDistanceViewHolder.this).setSelection(s.length());
                            // Updates this row's item view model to the new distance. The row is
                            // not rebound, so the field being typed in stays.
                            mItemViewModel.getDistance().set(distance);
                        } catch (NumberFormatException e)
                        {
                            // "value is not a number"
                            e.printStackTrace();
                        } catch (Exception e)
                        {
                            // Any other failure, such as a tagged position no longer in the list,
                            // is only logged and the edit is dropped.
                            CustomLog.d("CommuteDistance Adapter",e.toString());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }

        @Override
        public void onBind(int position) {
            final CommuteDistance response = mResponseList.get(position);
            // Every bind builds a new item view model with this holder as its listener, and the
            // watcher updates whichever one is current.
            mItemViewModel = new ItemCommuteDistanceViewModel(response, this);
            mBinding.setViewModel(mItemViewModel);

            // Immediate Binding
            // When a variable or observable changes, the binding will be scheduled to change before
            // the next frame. There are times, however, when binding must be executed immediately.
            // To force execution, use the executePendingBindings() method.
            mBinding.executePendingBindings();

        }

        @Override
        public void onCommuteDistanceOfficeClick(CommuteDistance commutedistance) {

        }

        /**
         * Returns the field of the holder passed in, not necessarily this one; every caller here
         * passes the same holder it calls on.
         */
        public EditText getEditText(CommuteDistanceViewHolder cdvh) {
            return cdvh.mEditText;
        }

        public CommuteDistanceDataAdapter getAdapter() {
            return CommuteDistanceDataAdapter.this;
        }

    }

    public class EmptyViewHolder extends BaseViewHolder implements EmptyItemViewModel.BlogEmptyItemViewModelListener {

        private ItemEmptyViewBinding mBinding;

        public EmptyViewHolder(ItemEmptyViewBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        @Override
        public void onBind(int position) {
            // A fresh EmptyItemViewModel is bound on each bind, with this holder as its listener.
            EmptyItemViewModel emptyItemViewModel = new EmptyItemViewModel(this);
            mBinding.setViewModel(emptyItemViewModel);
        }

        @Override
        public void onRetryClick() {

        }
    }
}
