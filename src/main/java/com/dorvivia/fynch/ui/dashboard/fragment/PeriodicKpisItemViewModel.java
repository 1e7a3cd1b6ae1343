/*
 * Wraps one PeriodicKpi for data binding. The constructor reads its id, value, unit, description
 * and icon URL into observable fields once, and onItemClick hands the original KPI back to the
 * listener.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import androidx.databinding.ObservableField;

import com.dorvivia.fynch.data.model.api.PeriodicKpi;

public class PeriodicKpisItemViewModel {

    public final PeriodicKpisItemViewModelListener mListener;

    public ObservableField<Integer> kpiId;

    public ObservableField<Integer> value;

    public ObservableField<String> unitOfMeasurement;

    public ObservableField<String> description;

    public ObservableField<String> iconUrl;

    private final PeriodicKpi mBlog;

    public PeriodicKpisItemViewModel(PeriodicKpi blog, PeriodicKpisItemViewModelListener listener) {
        this.mBlog = blog;
        this.mListener = listener;
        this.kpiId = new ObservableField<>(blog.getKpiId());
        this.value = new ObservableField<>(blog.getValue());
        this.unitOfMeasurement = new ObservableField<>(blog.getUnitOfMeasurement());
        this.description = new ObservableField<>(blog.getDescription());
        this.iconUrl = new ObservableField<>(blog.getIconUrl());

    }

    public void onItemClick() {
        mListener.onKpiItemClick(mBlog);
    }

/**
 * Implemented by the adapter's KPI row holder to receive item clicks.
 */
public interface PeriodicKpisItemViewModelListener {

        void onKpiItemClick(PeriodicKpi kpi);
    }
}
