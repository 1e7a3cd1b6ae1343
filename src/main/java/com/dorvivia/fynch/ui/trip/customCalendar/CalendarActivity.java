/*
 * Shows a month grid, fetches the completed days for the month on display, and returns a tapped
 * day to the caller as an activity result. onCreate sets selectedDate to today and calls
 * setMonthView. That method builds a range from the first of the month to the first of the next
 * month and observes the view model's LiveData for it through a CallbackDispatcher with id 5.
 * onCompletedDayResource hands a fetched resource to handleCompletedDays, which rebuilds the
 * adapter. The previous and next month actions shift selectedDate by one month and repeat the
 * fetch.
 */
package com.dorvivia.fynch.ui.trip.customCalendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.CompleteDay;
import com.dorvivia.fynch.data.model.api.DTO.APIResponse;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.databinding.ActivityCalendarBinding;
import com.dorvivia.fynch.ui.accountsetup.CallbackDispatcher;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;

import dagger.hilt.android.AndroidEntryPoint;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import javax.inject.Inject;

@AndroidEntryPoint
public class CalendarActivity extends Hilt_CalendarActivity<ActivityCalendarBinding, CalendarViewModel> implements CalendarAdapter.OnItemListener {
    private TextView monthYearText;
    private RecyclerView calendarRecyclerView;
    /**
     * Any date inside the month on display; only its year and month shape the grid and the fetch
     * range.
     */
    private LocalDate selectedDate;
    public String firstDayOfMonth;
    public ArrayList<CompleteDay> completeDays;
    /**
     * LiveData for the range on display, kept so its observers can be removed before the next
     * range is observed.
     */
    private LiveData completeDayLiveData;
    @Inject
    public CalendarViewModel calendarViewModel;
    /**
     * Builds the 42 labels of a six-week, Monday-first grid: blanks before the first day, the day
     * numbers, then blanks. Example: a 31-day month starting on a Wednesday (value 3) gives 2
     * blanks, "1" to "31", then 9 blanks to reach 42.
     */
    private ArrayList<String> daysInMonthArray(LocalDate date) {
        ArrayList<String> daysInMonthArray = new ArrayList<>();
        YearMonth yearMonth = YearMonth.from(date);
        int daysInMonth = yearMonth.lengthOfMonth();
        LocalDate firstOfMonth = date.withDayOfMonth(1);
        // ISO numbering runs from Monday as 1 to Sunday as 7, so the number of leading blanks is
        // dayOfWeek minus 1.
        int dayOfWeek = firstOfMonth.getDayOfWeek().getValue();

        for (int i = 1; i < dayOfWeek; i++) {
            daysInMonthArray.add("");
        }

        for (int i = 1; i <= daysInMonth; i++) {
            daysInMonthArray.add(String.valueOf(i));
        }

        // Add empty cells for remaining days to complete the grid
        while (daysInMonthArray.size() < 42) { // 6 weeks * 7 days
            daysInMonthArray.add("");
        }

        return daysInMonthArray;
    }

    private String formatDate(LocalDate date) {
        // yyyy-MM-dd is used both for the fetch range and for the result extra.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        return date.format(formatter);
    }

    private void initWidgets() {
        calendarRecyclerView = findViewById(R.id.calendarRecyclerView);
        monthYearText = findViewById(R.id.monthYearTV);
    }

    /**
     * A null payload leaves the grid as it is. Otherwise completeDays is replaced and the grid is
     * rebuilt with a new adapter and a 7-column layout. Errors during the rebuild are only logged.
     * A failure before it, such as resource.data not being an APIResponse, shows a generic popup
     * with the problem detail.
     */
    private void handleCompletedDays(Resource resource) {
        try {
            APIResponse apiResponse = (APIResponse) resource.data;

            if (apiResponse == null) {
                return;
            }
            try {
                completeDays = apiResponse.getItems();
                monthYearText.setText(monthYearFromDate(selectedDate));
                ArrayList<String> daysInMonth = daysInMonthArray(selectedDate);

                // The adapter combines selectedDate's year and month with each label to get the
                // cell's date.
                CalendarAdapter calendarAdapter = new CalendarAdapter(daysInMonth, selectedDate, completeDays, this);
                GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 7);
                calendarRecyclerView.setLayoutManager(layoutManager);
                calendarRecyclerView.setAdapter(calendarAdapter);
                CustomLog.e("TAG", "e.getMessage(");
            } catch (Exception e) {
                CustomLog.e("TAG", e.getMessage());
            }
        } catch (Exception ex) {
            ProblemDetail problemDetail = resource.getProblemDetail(this);
            CommonUtils.showGenericPopupMessage(CalendarActivity.this, getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
        }
    }

    private String monthYearFromDate(LocalDate date) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMMM yyyy");
        return date.format(formatter);
    }

    /**
     * Static entry point that forwards a fetched resource to handleCompletedDays.
     */
    public static void onCompletedDayResource(CalendarActivity activity, Resource resource) {
        activity.handleCompletedDays(resource);
    }

    /**
     * Clears completeDays, then requests the whole month. For any day in March the range is the
     * first of March to the first of April. plusMonths rolls December over into January of the
     * next year.
     */
    private void setMonthView() {
        completeDays = new ArrayList<>();
        LocalDate monthView = selectedDate.withDayOfMonth(1);
        LocalDate nextMonthView =monthView.plusMonths(1);
        firstDayOfMonth = formatDate(monthView);
        String taxYearEnd = formatDate(nextMonthView);
        getCompletedDay(firstDayOfMonth, taxYearEnd);
    }

    public void closeView(View view) {
        finish();
    }

    @Override
    public int getBindingVariable() {
        return 17;
    }

    public void getCompletedDay(String firstDayOfMonth, String taxYearEnd) {
        // Every month change drops the previous range's observers and observes the LiveData returned for the new range.
        if (completeDayLiveData != null) {
            completeDayLiveData.removeObservers(this);
        }
        completeDayLiveData = calendarViewModel.getCompleteDayForCalendar(firstDayOfMonth, taxYearEnd);
        completeDayLiveData.observe(this, new CallbackDispatcher(this, 5));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    public CalendarViewModel getViewModel() {
        return null;
    }

    /**
     * Moves the display one month forward and refetches. plusMonths clamps the day, so day 31
     * becomes day 30 when the next month has 30 days.
     */
    public void nextMonthAction(View view) {
        selectedDate = selectedDate.plusMonths(1);
        setMonthView();
    }

    /**
     * initWidgets must run before any result arrives, because handleCompletedDays uses both
     * widgets. selectedDate must be set before setMonthView reads it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCalendarBinding calendarBinding = getViewDataBinding();
        initWidgets();
        selectedDate = LocalDate.now();
        setMonthView();
    }

    /**
     * A null date is ignored. Otherwise the activity finishes with RESULT_OK and the date as the
     * "selectedDate" extra in yyyy-MM-dd form.
     */
    @Override
    public void onItemClick(int position, LocalDate date) {
        if (date != null) {
            String selected = formatDate(date);
            Intent intent = new Intent();
            intent.putExtra("selectedDate", selected);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Moves the display one month back and refetches, with the same day clamping as
     * nextMonthAction.
     */
    public void previousMonthAction(View view) {
        selectedDate = selectedDate.minusMonths(1);
        setMonthView();
    }
}
