/*
 * Shows a list of saved places in a RecyclerView and reports taps to a listener. The hosting
 * screen fills it through addItems; a tap on a row passes that row's PlaceModel to clickDefault,
 * while a tap on the delete icon first removes the item from the adapter's list, then calls
 * clickDelete and redraws every row.
 */
package com.dorvivia.fynch.ui.trip.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultAddressAdapter extends RecyclerView.Adapter<DefaultAddressAdapter.DefaultAddressViewHolder> {
    private Context context;
    private DefaultAddressListener defaultAddressListener;
    /**
     * Backing list read by every bind and click; adapter positions index straight into it, so each
     * change to it is followed by a notify call.
     */
    public List<PlaceModel> mResultList = new ArrayList<>();


    public DefaultAddressAdapter(Context context, DefaultAddressListener defaultAddressListener){
        this.context = context;
        this.defaultAddressListener = defaultAddressListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<PlaceModel> items) {
        if (items == null) return;
        // Reverses the caller's list in place so the last stored place is shown first; items are
        // appended, so a second call keeps the earlier rows on top.
        Collections.reverse(items);
        mResultList.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DefaultAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.place_recycler_item_layout, parent, false);
        return new DefaultAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultAddressViewHolder holder, int position) {
        holder.address.setText(mResultList.get(position).getName());
        // Rows here show only the place name: the area line is hidden and the delete icon is shown
        // on each row.
        holder.area.setVisibility(View.GONE);
        holder.deleteImage.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mResultList.size();
    }

    public class DefaultAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView area;
        private TextView address;
        private ImageView deleteImage;
        private LinearLayout mRow;

        public DefaultAddressViewHolder(View itemView) {
            super(itemView);

            area = itemView.findViewById(R.id.place_area);
            address = itemView.findViewById(R.id.place_address);
            mRow = itemView.findViewById(R.id.place_item_view);
            deleteImage = itemView.findViewById(R.id.delete_image_view);
            deleteImage.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View v) {
                    // The item leaves the list before the listener runs, so the listener already
                    // sees the list without it; notifyDataSetChanged then rebinds all rows because
                    // later positions have shifted by one.
                    PlaceModel model = mResultList.get(getAdapterPosition());
                    mResultList.remove(model);
                    defaultAddressListener.clickDelete(model);
                    notifyDataSetChanged();
                }
            });

            // The ViewHolder itself handles taps on the rest of the row, which choose the place
            // rather than delete it.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            PlaceModel model = mResultList.get(getAdapterPosition());
            defaultAddressListener.clickDefault(model);
        }
    }

    public interface DefaultAddressListener {
        void clickDefault(PlaceModel model);

        void clickDelete(PlaceModel model);
    }
}
