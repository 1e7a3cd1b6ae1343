/*
 * Binds the 42 month-grid labels to calendar cells, setting each cell's colour, clickability and
 * background from its date. Each non-blank label becomes a date in selectedDate's month. Days
 * after today turn grey and can't be clicked; the rest stay black and clickable. A day with a
 * "completed" entry in completeDays gets the completed background, and today's cell gets a today
 * background that differs when today is also completed. Clicks are turned into dates by
 * CalendarViewHolder.
 */
package com.dorvivia.fynch.ui.trip.customCalendar;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.CompleteDay;
import com.dorvivia.fynch.utils.CustomLog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class CalendarAdapter extends RecyclerView.Adapter<CalendarViewHolder> {
    private final ArrayList<String> daysOfMonth;
    private final OnItemListener onItemListener;
    private final LocalDate selectedDate;
    private final List<CompleteDay> completeDays;

    public CalendarAdapter(ArrayList<String> daysOfMonth, LocalDate selectedDate, List<CompleteDay> completeDays, OnItemListener onItemListener) {
        this.daysOfMonth = daysOfMonth;
        this.onItemListener = onItemListener;
        this.selectedDate = selectedDate;
        this.completeDays = completeDays;
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_cell, parent, false);
        return new CalendarViewHolder(view, onItemListener, selectedDate);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        holder.dayOfMonth.setText(daysOfMonth.get(position));

        String dayText = daysOfMonth.get(position);
        // Days after today are shown grey and can't be selected

        if (!dayText.isEmpty()) {
            // Labels are blank or a day number from daysInMonthArray, so parseInt only sees digits
            // here.
            int day = Integer.parseInt(dayText);
            // For example, label "15" becomes the 15th of selectedDate's month and year.
            LocalDate cellDate = LocalDate.of(selectedDate.getYear(), selectedDate.getMonthValue(),day);
            if (cellDate.isAfter(LocalDate.now())) {
                holder.dayOfMonth.setTextColor(Color.GRAY);
                holder.itemView.setClickable(false);
            }  else{
                holder.dayOfMonth.setTextColor(Color.BLACK);
                holder.itemView.setClickable(true);
                boolean isContain = false;
                for (CompleteDay completeDay : completeDays) {
                    String date = completeDay.getDate();
                    // Takes the digits after the last hyphen, so a date string ending in "-07"
                    // gives 7. Only the day is compared, not the year or month.
                    int specificDay = Integer.parseInt(date.substring(date.lastIndexOf("-") + 1));
                    // equals is called on getState(), so an entry with a null state throws here.
                    if (day == specificDay&&completeDay.getState().equals("completed")) {
                        holder.completeDayLayout.setBackgroundResource(R.drawable.day_complete_calendar);// This day is in the list
                        isContain = true;
                        // Stops at the first completed match, leaving isContain true.
                        break;
                    } else {
                        LocalDate currentDate = LocalDate.now();
                        if ((selectedDate.getYear() == currentDate.getYear()&&
                                selectedDate.getMonthValue() == currentDate.getMonthValue())&&
                                day == currentDate.getDayOfMonth()) {
                            holder.rootLayout.setBackgroundResource(R.drawable.circle_gray);
                        }
                    }
                }
                if (isContain) {
                    CustomLog.d("Here", "Day " + day + " is in the list.");

                } else {
                    CustomLog.d("Here", "Day " + day + " is not in the list.");
                }
                // Decides today's cell: if completed it gets the today-and-completed background,
                // otherwise the grey circle.
                LocalDate currentDate = LocalDate.now();
                if (isContain) {
                    if ((selectedDate.getYear() == currentDate.getYear()&&
                            selectedDate.getMonthValue() == currentDate.getMonthValue())&&
                            day == currentDate.getDayOfMonth()) {
                        holder.rootLayout.setBackgroundResource(R.drawable.day_complete_calendar_today);
                    }
                } else if ((selectedDate.getYear() == currentDate.getYear()&&
                        selectedDate.getMonthValue() == currentDate.getMonthValue())&&
                        day == currentDate.getDayOfMonth()) {
                    holder.rootLayout.setBackgroundResource(R.drawable.circle_gray);
                }
            }

        } else {
            // Blank padding cells are never clickable, so CalendarViewHolder never parses an empty
            // label from a click.
            holder.dayOfMonth.setTextColor(Color.BLACK);
            holder.itemView.setClickable(false);
        }
        holder.dayOfMonth.setText(dayText);
    }

    @Override
    public int getItemCount() {
        return daysOfMonth.size();
    }

    /**
     * Implemented by CalendarActivity; date is the tapped day within the month on display.
     */
    public interface OnItemListener {
        void onItemClick(int position, LocalDate date);
    }
}
