/*
 * Dialog fragment that shows a date picker and reports the chosen day through its own
 * OnDateSetListener. onCreateDialog builds a DatePickerDialog that starts at the current date and
 * capped at it, and gives it an inflated layout holding a CalendarView. When the dialog reports a
 * date, onDateSet prefers the first day selected in that CalendarView and falls back to the
 * picker's values. setListener must be called for the result to reach anyone.
 */
package com.dorvivia.fynch.ui.trip;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.applandeo.materialcalendarview.CalendarView;
import com.dorvivia.fynch.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private OnDateSetListener mListener;
    private CalendarView calendarView;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_calendar_dialog, null);
        calendarView = view.findViewById(R.id.calendar_view);
        new ArrayList<>();
        // One Calendar read supplies both the initial date and the upper bound.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), this, year, month, day);
        datePickerDialog.getDatePicker().setFirstDayOfWeek(Calendar.MONDAY);
        // The maximum is the current moment, so the DatePicker offers no future days.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        // Both calls place the inflated layout in the dialog; onDateSet later reads its
        // CalendarView.
        datePickerDialog.setContentView(view);
        datePickerDialog.setView(view);
        datePickerDialog.show();

        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // calendarView is assigned in onCreateDialog, so this method requires that method to have
        // run first.
        List<Calendar> selectedDates = calendarView.getSelectedDates();
        if (!selectedDates.isEmpty()) {
            Calendar selected = selectedDates.get(0);
            year = selected.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, like the DatePicker's month argument, so both sources
            // deliver months in the same range; for example, March arrives as 2.
            month = selected.get(Calendar.MONTH);
            dayOfMonth = selected.get(Calendar.DAY_OF_MONTH);
        }
        // With no listener set, the chosen date is dropped without notice.
        if (mListener != null) {
            mListener.onDateSet(year, month, dayOfMonth);
        }
    }

    public void setListener(OnDateSetListener listener) {
        mListener = listener;
    }

    public interface OnDateSetListener {
        void onDateSet(int year, int month, int dayOfMonth);
    }
}
