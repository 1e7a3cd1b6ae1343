package com.dorvivia.fynch.ui.trip.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

public class BindingAdapters {

    /**
     * Adjusts the height of a View dynamically based on the given ObservableField.
     * This method is used as a binding adapter to set the height of a View in the UI
     * dynamically. It adjusts the height based on the display density and the value
     * obtained from the provided ObservableField.
     *
     * @param view The View whose height is to be adjusted.
     * @param height An ObservableField containing the height value.
     */
    @BindingAdapter("dynamicHeight")
    public static void setDynamicHeight(View view, ObservableField<Integer> height) {
        // A null field or a null value leaves the view's current height unchanged.
        if (height != null && height.get() != null) {
            // The value is in dp and is truncated to whole pixels. For example, 100 at density
            // 2.75 gives 275 px.
            int heightPx = (int) (height.get() * view.getResources().getDisplayMetrics().density);

            // Apply the height to the view's existing layout params.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // A view that has no layout params yet keeps its height. Nothing re-applies the value
            // later.
            if (params != null) {
                params.height = heightPx;
                view.setLayoutParams(params);
            }
        }
    }
}
