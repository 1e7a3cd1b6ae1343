/*
 * Base for RecyclerView rows whose subclasses fill their views from the item at the given adapter
 * position.
 */
package com.dorvivia.fynch.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that binds itself to the item at a position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(int position);
}
