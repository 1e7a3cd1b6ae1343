/*
 * Shows a list of transport modalities in which each row is a header that can open a nested list
 * of vehicle classes. A header click on a row with nested entries toggles its expanded flag and
 * rebinds the row to show or hide the child list. A row without entries instead reports its header
 * text to the listener, with ids 0 and 0. Each bind creates a NestedModalityDataAdapter for the
 * row's child list and gives it the same listener, so nested picks go straight to that listener
 * rather than through this adapter's onItemClick.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.vehicle.NestedListDataModel;
import com.dorvivia.fynch.data.model.api.vehicle.VehicleClass;

import java.util.ArrayList;
import java.util.List;

public class ModalityDataAdapter extends RecyclerView.Adapter<ModalityDataAdapter.ItemViewHolder> implements NestedModalityDataAdapter.ItemClickListener {
    /**
     * The list passed in is kept by reference, not copied, so changes to it need a notify call
     * before they show.
     */
    private List<NestedListDataModel> mList;
    /**
     * Set this before rows are bound, because each bind copies the current value into the row's
     * nested adapter.
     */
    private ItemClickListener itemClickListener;
    /**
     * Shared by all rows. It holds the nested list of the last row whose header was clicked.
     * It starts empty.
     */
    private List<VehicleClass> list = new ArrayList<>();

    public ModalityDataAdapter(List<NestedListDataModel> modelList) {
        this.mList = modelList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false lets the row take its layout params
        // from the parent while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modality_main, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        final NestedListDataModel dataModel = mList.get(position);
        // Read once for this bind; the click handler below reads the flag fresh from the model.
        final boolean isExpandable = dataModel.isExpandable();
        NestedModalityDataAdapter adapter;
        holder.mTextView.setText(dataModel.getItemText());
        // An item without nested entries gets no arrow icon.
        if (dataModel.getNestedList().isEmpty()) {
            holder.mArrowImage.setVisibility(View.GONE);
            holder.expandableLayout.setVisibility(View.GONE);
            // A recycled row must get the holder's header listener back, because an earlier bind
            // may have replaced it with the expand toggle below.
            holder.linearLayout.setOnClickListener(holder.headerClickListener);
        } else {
            holder.mArrowImage.setVisibility(View.VISIBLE);
            // For example, a row whose flag is true shows its child list and the up arrow, while
            // false hides the list and shows the down arrow.
            holder.expandableLayout.setVisibility(isExpandable ? View.VISIBLE : View.GONE);
            holder.mArrowImage.setImageResource(isExpandable ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling and then notifying the row makes RecyclerView rebind it, and that
                    // bind sets visibility and arrow from the new flag.
                    dataModel.setExpandable(!dataModel.isExpandable());
                    list = dataModel.getNestedList();
                    // getAdapterPosition is used rather than the captured position, which can be
                    // stale after items move.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            });
        }
    
        // A new nested adapter and layout manager are built on every bind, including each rebind
        // after a toggle. Rows without entries leave the nested RecyclerView as it is, and it
        // stays hidden.
        if (!dataModel.getNestedList().isEmpty()) {
            adapter = new NestedModalityDataAdapter(holder.itemView.getContext(), dataModel.getNestedList());
            adapter.setItemClickListener(itemClickListener);
            holder.nestedRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.nestedRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onItemClick(String itemName, Integer itemId, Integer modalityId) {
        // Forwards only when a listener is set, so calls that arrive before setItemClickListener
        // are dropped.
        if (itemClickListener!=null) {
            itemClickListener.onItemClick(itemName, itemId, modalityId);
        }
    }

    /**
     * An inner rather than static class, because the header listener reads the adapter's mList and
     * itemClickListener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView nestedRecyclerView;
        private TextView mTextView;
        private ImageView mArrowImage;
        private RelativeLayout expandableLayout;
        private LinearLayout linearLayout;
        private View.OnClickListener headerClickListener;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linear_layout);
            expandableLayout = itemView.findViewById(R.id.expandable_layout);
            mTextView = itemView.findViewById(R.id.text_view_modality);
            mArrowImage = itemView.findViewById(R.id.arrow_imageview);
            nestedRecyclerView = itemView.findViewById(R.id.child_rv);
            // Built once per holder and reused on every bind of a row without nested entries.
            headerClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the row is being removed or its position is not yet known,
                    // so the click is ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        NestedListDataModel model = mList.get(position);
                        if (model != null) {
                            // A header click carries no vehicle, so both ids are passed as 0.
                            itemClickListener.onItemClick(model.getItemText(), 0, 0);
                        }
                    }
                }
            };
            // Default listener, which onBindViewHolder may swap for the expand toggle.
            linearLayout.setOnClickListener(headerClickListener);
        }
    }

    public void setItemClickListener(ItemClickListener itemclickListener) {
        this.itemClickListener = itemclickListener;
    }

    public interface ItemClickListener {
        void onItemClick(String mode, Integer modeId, Integer modalityId);
    }
}
