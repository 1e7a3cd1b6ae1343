/*
 * RecyclerView decoration that gives every item the same spacing, either one value on all four
 * sides or separate per-side values. A non-zero single offset wins. A zero single offset falls
 * back to the four per-side fields, which are all zero when the single-value constructor was used.
 */
package com.dorvivia.fynch.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;
    private int mItemOffLeftset;
    private int mItemOffRightset;
    private int mItemOffTopset;
    private int mItemOffBottomset;

    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public ItemOffsetDecoration(int left, int right, int top, int bottom) {
        mItemOffLeftset = left;
        mItemOffRightset = right;
        mItemOffTopset = top;
        mItemOffBottomset = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Rect.set takes left, top, right, bottom, so the fields are reordered from the
        // constructor's left, right, top, bottom order.
        if (mItemOffset == 0)
            outRect.set(mItemOffLeftset, mItemOffTopset, mItemOffRightset, mItemOffBottomset);
        else
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
