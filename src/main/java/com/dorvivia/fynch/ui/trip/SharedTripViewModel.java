/*
 * Holds trip screen state that survives view recreation: the last CalendarDate published through a
 * LiveData, and the index of the selected item.
 */
package com.dorvivia.fynch.ui.trip;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SharedTripViewModel extends ViewModel {
    private MutableLiveData<CalendarDate> mData = new MutableLiveData<>();
    private int selectedItem = 0;

    public void setData(CalendarDate data) {
        // setValue must run on the main thread; active observers receive the new date.
        mData.setValue(data);
    }

    public LiveData<CalendarDate> getData() {
        return mData;
    }

    /**
     * Returns the value it has just stored, so a caller can set and read the index in one step.
     */
    public int setSelectedItem(int pos) {
        selectedItem = pos;
        return selectedItem;
    }

    public int getSelectedItem() {
        return selectedItem;
    }
}
