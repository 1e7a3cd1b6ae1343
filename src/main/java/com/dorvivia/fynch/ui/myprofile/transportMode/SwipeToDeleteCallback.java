/*
 * Adds drag-to-reorder and swipe-to-delete to the user's vehicle list. A vertical drag swaps
 * entries in the adapter's list and notifies the drag listener. A swipe in either direction looks
 * up the vehicle id at the swiped position and hands the position and id to the delete listener,
 * which must do the actual removal. During a swipe, a dark red strip and the delete icon are drawn
 * on the side the row uncovers. During a drag, a translucent white highlight follows the row.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;

import java.util.Collections;
import java.util.HashMap;

public class SwipeToDeleteCallback extends ItemTouchHelper.Callback {

    private UserVehiclesDataAdapter mAdapter;
    private Drawable mDeleteIcon;
    private OnDeleteItemClickListener onDeleteItemClickListener;
    private OnDragItemClickListener onDragItemClickListener;
    private HashMap<RecyclerView.ViewHolder,Drawable> originalBackgroundDrawables = new HashMap<>();

    public interface OnDeleteItemClickListener {
        void onDeleteItemClicked(int position, int vehicles_id);
    }

    public interface OnDragItemClickListener {
        void onDragItemClicked();
    }

    public SwipeToDeleteCallback(UserVehiclesDataAdapter adapter, Drawable deleteIcon, OnDeleteItemClickListener onDeleteItemClickListener, OnDragItemClickListener onDragItemClickListener) {
        mAdapter = adapter;
        mDeleteIcon = deleteIcon;
        this.onDeleteItemClickListener = onDeleteItemClickListener;
        this.onDragItemClickListener = onDragItemClickListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags allow up and down, and swipe flags allow start and end, so a row can be
        // swiped either way.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // The backing list is swapped before notifyItemMoved so the data matches the view. A drag
        // across several rows calls this once per neighbour, for example 2 to 3 and then 3 to 4.
        Collections.swap(mAdapter.getUserVehiclesList(), fromPosition, toPosition);
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        // Runs after every single swap rather than once at the drop, so the listener can fire
        // several times in one drag.
        if (onDragItemClickListener != null) {
            onDragItemClickListener.onDragItemClicked();
        }
        // Returning true tells ItemTouchHelper the move took effect.
        return true;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super.clearView resets the translation that ItemTouchHelper applied during the gesture.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(android.R.color.transparent);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The row is not removed here; it stays swiped out until the delete listener removes it or
        // the adapter is notified.
        int position = viewHolder.getAdapterPosition();
        // The cast requires each list entry to be a Vehicle; any other type throws
        // ClassCastException.
        int vehicles_id = ((Vehicle) mAdapter.getUserVehiclesList().get(position)).getId();
        if (onDeleteItemClickListener != null) {
            onDeleteItemClickListener.onDeleteItemClicked(position,vehicles_id);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The swipe background and icon are drawn only in the swipe state.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            View itemView = viewHolder.itemView;
            int itemHeight = itemView.getHeight();
            int itemWidth = itemView.getWidth();
            int itemTop = itemView.getTop();
            // Centres the icon vertically: a 120 px row with a 48 px icon gives (120 - 48) / 2 =
            // 36, so the icon spans top + 36 to top + 84.
            int iconTop = itemTop + (itemHeight - mDeleteIcon.getIntrinsicHeight()) / 2;
            // The same gap serves as the horizontal inset, so the icon sits as far from the side
            // edge as from the top.
            int iconMargin = (itemHeight - mDeleteIcon.getIntrinsicHeight()) / 2;

            Paint paint = new Paint();
            paint.setColor(Color.rgb(128, 0, 0));

            int iconLeft = 0;
            int iconRight = 0;

            // dX is positive for a rightward swipe: the strip runs from the row's left edge to x =
            // dX, and the icon sits at the left.
            if (dX > 0) {
                c.drawRect(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom(), paint);
                iconLeft = itemView.getLeft() + iconMargin;
                iconRight = itemView.getLeft() + iconMargin + mDeleteIcon.getIntrinsicWidth();
            } else if (dX < 0) {
                c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), paint);
                iconLeft = itemView.getRight() - iconMargin - mDeleteIcon.getIntrinsicWidth();
                iconRight = itemView.getRight() - iconMargin;
                RectF deleteButton = new RectF(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                c.drawRect(deleteButton, paint);
            }

            // At dX 0 both horizontal bounds stay 0, so the icon is drawn with zero width.
            int iconBottom = iconTop + mDeleteIcon.getIntrinsicHeight();
            mDeleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            mDeleteIcon.draw(c);
        }
        View itemView = viewHolder.itemView;
        if(actionState == ItemTouchHelper.ACTION_STATE_DRAG){
            Paint highlightPaint = new Paint();
            // Alpha 100 of 255 makes the white about 40 percent opaque, and the rectangle is
            // offset by dX and dY so it moves with the dragged row.
            highlightPaint.setColor(Color.argb(100, 255, 255, 255)); // Adjust alpha and color as desired
            c.drawRect(new RectF(itemView.getLeft() + dX, itemView.getTop() + dY, itemView.getRight() + dX,
                    itemView.getBottom() + dY), highlightPaint);
            // super applies the dX and dY translation that moves the row with the finger.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
