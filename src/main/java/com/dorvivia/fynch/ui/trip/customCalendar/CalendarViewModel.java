/*
 * Hilt view model for the calendar screen. It passes date-range fetches to the auth repository and
 * writes the app flow status to the data manager; both come from BaseViewModel.
 */
package com.dorvivia.fynch.ui.trip.customCalendar;

import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class CalendarViewModel extends BaseViewModel<CalendarNavigator> {

    private static final String TAG = "CalendarViewModel";

    @Inject
    public CalendarViewModel(DataManager dataManager, NewAuthRepository newAuthRepository) {

        super(dataManager, newAuthRepository);
    }

    /**
     * Returns the repository's LiveData for the range. CalendarActivity passes yyyy-MM-dd strings,
     * with the end set to the first of the next month.
     */
    public MutableLiveData<Resource> getCompleteDayForCalendar(String startDate, String endDate) {
        return getNewAuthRepository().getCompletedDay(startDate, endDate);
    }

    @Override
    public void setAppFlowStatus(DataManager.AppFlowStatus taxYearEnd) {
        getDataManager().setAppFlowStatus(taxYearEnd);
    }
}
