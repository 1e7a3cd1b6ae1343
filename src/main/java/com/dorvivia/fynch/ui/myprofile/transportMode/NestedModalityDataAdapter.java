/*
 * Lists the vehicle classes of one modality inside an expanded row of ModalityDataAdapter. Each
 * row shows a name and an icon. A tap sends the localized name, the vehicle id and the modality id
 * to the listener the outer adapter passes in through setItemClickListener. The context given at
 * construction is used only to get resources for the localized name.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.vehicle.VehicleClass;

import java.util.List;

public class NestedModalityDataAdapter extends RecyclerView.Adapter<NestedModalityDataAdapter.NestedViewHolder> {
    /**
     * The outer model's nested list, held by reference, so the same list object backs both
     * adapters.
     */
    private List<VehicleClass> mList;
    private ModalityDataAdapter.ItemClickListener itemClickListener;
    /**
     * Comes from the outer row's item view and is used only for getResources when a row is tapped.
     */
    private Context context;

    public NestedModalityDataAdapter(Context context, List<VehicleClass> list) {
        this.context = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public NestedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modality_child, parent, false);
        NestedViewHolder nestedViewHolder = new NestedViewHolder(view);
        return nestedViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NestedViewHolder holder, int position) {
        final VehicleClass vehicle = mList.get(position);
        // 0 is never a valid Android resource id, so it marks a vehicle with no string resource,
        // and the plain name is shown instead.
        if (vehicle.getNameId() == 0) {
            holder.nestedModalityItem.setText(vehicle.getName());
        } else {
            // The int overload of setText looks the id up as a string resource, so it must name
            // one.
            holder.nestedModalityItem.setText(vehicle.getNameId());
        }
        // getIcon is used as a drawable resource id, so it must name one.
        holder.nestedModalityItemImage.setImageResource(vehicle.getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set do nothing.
                if (itemClickListener != null) {
                    Resources resources = context.getResources();
                    // Arguments follow the interface order: display name, vehicle id, modality id.
                    itemClickListener.onItemClick(vehicle.getLocalizedName(resources),vehicle.getId(),vehicle.getModalityId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class NestedViewHolder extends RecyclerView.ViewHolder {
        private TextView nestedModalityItem;
        private ImageView nestedModalityItemImage;
        public NestedViewHolder(@NonNull View itemView) {
            super(itemView);
            nestedModalityItem = itemView.findViewById(R.id.nestedModalityItem);
            nestedModalityItemImage = itemView.findViewById(R.id.nestedModalityItemImage);
        }
    }

    public void setItemClickListener(ModalityDataAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(String mode, Integer modeId, Integer modalityId);
    }
}
