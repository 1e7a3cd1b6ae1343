/*
 * Holds one calendar cell's views and reports taps as dates. The adapter sets the text, colour and
 * clickability. onClick rebuilds the date from the cell's text and the month captured when the
 * holder was created.
 */
package com.dorvivia.fynch.ui.trip.customCalendar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;

import java.time.LocalDate;

public class CalendarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView dayOfMonth;
    private final CalendarAdapter.OnItemListener onItemListener;
    public RelativeLayout rootLayout;
    public RelativeLayout completeDayLayout;
    /**
     * Captured once per holder. The activity builds a new adapter, and so new holders, for each
     * month it shows.
     */
    private final LocalDate selectedDate;

    public CalendarViewHolder(@NonNull View itemView, CalendarAdapter.OnItemListener onItemListener, LocalDate selectedDate) {
        super(itemView);
        dayOfMonth = itemView.findViewById(R.id.cellDayText);
        rootLayout = itemView.findViewById(R.id.root_layout);
        completeDayLayout = itemView.findViewById(R.id.complete_day_layout);
        this.onItemListener = onItemListener;
        this.selectedDate = selectedDate;

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only cells showing a day number are clickable, so the text parses as an integer.
        int day = Integer.parseInt(dayOfMonth.getText().toString());
        LocalDate clickedDate = LocalDate.of(selectedDate.getYear(), selectedDate.getMonthValue(), day);
        // CalendarActivity's onItemClick uses only the date, not the position.
        onItemListener.onItemClick(getAdapterPosition(), clickedDate);
    }
}
