/*
 * Shows a list of CalendarDate items as selectable day cells, each with the day number, the day
 * text and a completion image. addItems appends to the backing list, and onBindViewHolder draws
 * each cell from its CalendarDate. A tap moves the single selection to that cell, reports it
 * through CalendarDatesCallback and redraws the whole list. The selection is recorded both in each
 * item's selected flag and in selectedPosition.
 */
package com.dorvivia.fynch.ui.trip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarDatesRecyclerViewAdapter extends RecyclerView.Adapter<CalendarDatesRecyclerViewAdapter.ViewHolder> {
    public final Context context;
    /**
     * Public and mutable; addItems only appends, so nothing in this class removes items.
     */
    public List<CalendarDate> calendarDateList = new ArrayList<>();
    /**
     * Index of the last tapped cell. It starts at 0, but that value alone sets no item's flag.
     */
    public int selectedPosition = 0;
    /**
     * Must be set through addCallBack before any tap; a tap with no callback throws
     * NullPointerException.
     */
    public CalendarDatesCallback callback;

    public CalendarDatesRecyclerViewAdapter(Context context) {
        this.context = context;
        this.calendarDateList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewRows = LayoutInflater.from(context).inflate(R.layout.item_calendar_date, parent, false);
        return new ViewHolder(viewRows);
    }


    public void addCallBack(CalendarDatesCallback callback) {
        this.callback = callback;
    }

    /**
     * Appends without notifying the adapter, so the caller must trigger a refresh for new rows to
     * appear. Duplicate items are kept.
     */
    public void addItems(List<CalendarDate> calendarDateList) {
        this.calendarDateList.addAll(calendarDateList);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final CalendarDate calendarDate = calendarDateList.get(position);
        holder.dateText.setText(calendarDate.getDate() + "");
        holder.dayText.setText(calendarDate.getDay());
        // Both branches set all three views, so a recycled holder never keeps the previous item's
        // selected look.
        if (calendarDate.isSelected()) {
            holder.rootLayout.setSelected(true);
            holder.dateText.setSelected(true);
            holder.dayText.setSelected(true);
        } else {
            holder.rootLayout.setSelected(false);
            holder.dateText.setSelected(false);
            holder.dayText.setSelected(false);
        }
        // A new listener is attached on every bind and captures this position and item. The
        // @SuppressLint silences the warning about using a bind-time position, so a tap acts on
        // the index from the last bind.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps at most one item selected. For example, with
                // cells 0 to 4 and cell 2 selected, tapping cell 4 clears cell 2 and then sets
                // cell 4.
                for (int i = 0; i < calendarDateList.size(); i++) {
                    calendarDateList.get(i).setSelected(false);
                }
                selectedPosition = position;
                calendarDateList.get(position).setSelected(true);
                // Passes the item, its index and its state string before the list is redrawn.
                callback.onCalendarDateSelected(calendarDate, position, calendarDate.getState());
                // A full refresh is needed because both the old and the new selected cells change,
                // and the old index was overwritten above.
                notifyDataSetChanged();
            }
        });

        // Null-safe check: only the exact string "completed" shows the image. INVISIBLE keeps the
        // image's space, so the cell layout does not shift.
        if (calendarDate.getState() != null && calendarDate.getState().equals("completed")) {
            holder.completeImage.setVisibility(View.VISIBLE);
        } else {
            holder.completeImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return calendarDateList.size();
    }

    public interface CalendarDatesCallback {
        void onCalendarDateSelected(CalendarDate calendarDate, int pos, String state);
    }

    /**
     * Looks up the four views once per inflated cell; these ids must exist in item_calendar_date.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatTextView dateText;
        public final AppCompatTextView dayText;
        public final LinearLayout rootLayout;
        public final ImageView completeImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_calendar_date);
            dayText = itemView.findViewById(R.id.tv_calendar_day);
            rootLayout = itemView.findViewById(R.id.ll_root_layout);
            completeImage = itemView.findViewById(R.id.image_complete_day);

        }
    }
}
