// Stand-in for com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment (month-year picker
// library, not served here). Shows a MonthYearPickerDialog.
package com.github.dewinjm.monthyearpicker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class MonthYearPickerDialogFragment extends DialogFragment {

    private MonthYearPickerDialog.OnDateSetListener onDateSetListener;

    /** month is zero-based; title may be null. */
    public static MonthYearPickerDialogFragment getInstance(int month, int year, long minDate, long maxDate,
                                                            String title, MonthFormat monthFormat) {
        Bundle args = new Bundle();
        args.putInt("month", month);
        args.putInt("year", year);
        args.putLong("minDate", minDate);
        args.putLong("maxDate", maxDate);
        args.putString("title", title);
        args.putSerializable("monthFormat", monthFormat);
        MonthYearPickerDialogFragment fragment = new MonthYearPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDateSetListener(MonthYearPickerDialog.OnDateSetListener listener) {
        onDateSetListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new MonthYearPickerDialog(requireContext(), args.getInt("year"), args.getInt("month"),
                args.getLong("minDate"), args.getLong("maxDate"), args.getString("title"),
                (MonthFormat) args.getSerializable("monthFormat"), onDateSetListener);
    }
}
