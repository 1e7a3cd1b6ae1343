// Stand-in for com.github.dewinjm.monthyearpicker.MonthYearPickerDialog (month-year picker library,
// not served here). A dialog with a month and a year wheel, bounded by a minimum and maximum date.
package com.github.dewinjm.monthyearpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class MonthYearPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(int year, int monthOfYear);
    }

    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    private final String[] monthNames;

    /** month is zero-based, as in Calendar. */
    public MonthYearPickerDialog(Context context, int year, int month, long minDate, long maxDate, String title,
                                 MonthFormat format, OnDateSetListener listener) {
        super(context);
        min.setTimeInMillis(minDate);
        max.setTimeInMillis(maxDate);
        DateFormatSymbols symbols = DateFormatSymbols.getInstance();
        monthNames = Arrays.copyOf(format == MonthFormat.SHORT ? symbols.getShortMonths() : symbols.getMonths(), 12);

        monthPicker = new NumberPicker(context);
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(min.get(Calendar.YEAR));
        yearPicker.setMaxValue(max.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(year);
        yearPicker.setOnValueChangedListener((picker, oldValue, newValue) -> boundMonths());
        boundMonths();
        monthPicker.setValue(month);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(monthPicker);
        layout.addView(yearPicker);
        setView(layout);
        if (title != null) {
            setTitle(title);
        }
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (listener != null) {
                listener.onDateSet(yearPicker.getValue(), monthPicker.getValue());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }

    /** Only the months between the minimum and maximum date can be picked in the chosen year. */
    private void boundMonths() {
        int year = yearPicker.getValue();
        int first = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) : 0;
        int last = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) : 11;
        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(first);
        monthPicker.setMaxValue(last);
        monthPicker.setDisplayedValues(Arrays.copyOfRange(monthNames, first, last + 1));
    }
}
