/*
 * Passes the retry tap of an empty list row to its listener. The listener must be non-null, or
 * onRetryClick throws NullPointerException.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

/**
 * View model of a list's empty-state row: its retry action goes to the row's listener.
 */
public class EmptyItemViewModel {

    private final BlogEmptyItemViewModelListener mListener;

    public EmptyItemViewModel(BlogEmptyItemViewModelListener listener) {
        this.mListener = listener;
    }

    public void onRetryClick() {
        mListener.onRetryClick();
    }

    public interface BlogEmptyItemViewModelListener {
        void onRetryClick();
    }
}
