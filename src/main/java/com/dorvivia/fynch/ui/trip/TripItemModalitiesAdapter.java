/*
 * Shows one card per TripModalityItem, where each item holds either Vehicle or VehicleClass
 * entries, and reports the user's pick to the click listener as a class id plus an optional
 * vehicle id. A tap on a card records row_index and rebinds every row. If the collapse icon was
 * visible, onModalityCollapseClick first opens a single-choice dialog. Otherwise the next bind of
 * that row selects its only entry at once. addCurrentModalityId lets the host mark a chosen
 * modality: it stores the name, icon and row, scrolls there, and the bind then draws that row as
 * selected. Together selectedModalityPos and row_index decide which of three stylings each row
 * gets when it is bound.
 */
package com.dorvivia.fynch.ui.trip;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.TripModalityItem;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.data.model.api.vehicle.VehicleClass;
import com.dorvivia.fynch.data.repository.MiscUtils;
import com.dorvivia.fynch.databinding.ItemTripModalityBinding;
import com.dorvivia.fynch.ui.base.BaseViewHolder;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.ModalityHelper;

import java.util.ArrayList;
import java.util.List;

public class TripItemModalitiesAdapter extends RecyclerView.Adapter<TripItemModalitiesAdapter.TripModalityViewHolder> {

    /**
     * The picker dialog, the toasts and the themed colours are all built from this context, so it
     * must be able to show a dialog.
     */
    private Context context;
    /**
     * Overwritten on every bind, so it refers only to the view model of the row bound most
     * recently.
     */
    private TripItemModalitiesViewModel mItemViewModel;
    private onTripItemModalitiesClickListener mListener;

    /**
     * Row drawn as selected with the stored name and icon below; -1 means none, and any tap on a
     * card resets it to -1.
     */
    private int selectedModalityPos = -1;
    private String selectedModalityName = "";
    private int selectedModalityIcon = -1;
    /**
     * Row tapped and waiting for its next bind, where it is consumed and reset to -1.
     */
    private int row_index = -1;

    /**
     * vehicleId is null when a whole vehicle class is chosen, and is the vehicle's id when a
     * specific vehicle is chosen.
     */
    public interface onTripItemModalitiesClickListener {
        void onModalityItemClick(int classId, Integer vehicleId);

        void scrollToPosition(int position);
    }

    public List<TripModalityItem> tripModalityItems = new ArrayList<>();

    public TripItemModalitiesAdapter(Context context, onTripItemModalitiesClickListener listener
    ) {
        this.context = context;
        this.mListener = listener;
    }


    /**
     * Appends rather than replaces, so callers wanting a fresh list call clearItems first.
     */
    public void addItems(List<TripModalityItem> repoList) {
        tripModalityItems.addAll(repoList);
        notifyDataSetChanged();
    }

    /**
     * Does not notify observers itself, so the RecyclerView sees the change only at the next
     * notify, for example from addItems.
     */
    public void clearItems() {
        tripModalityItems.clear();
    }

    @NonNull
    @Override
    public TripModalityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTripModalityBinding itemTripModalityBinding = ItemTripModalityBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new TripModalityViewHolder(itemTripModalityBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull TripModalityViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Data-bound values are applied first, so the manual styling below overrides them.
        holder.onBind(position);
        final TripModalityItem tripModalityItem = tripModalityItems.get(position);

        holder.getBinding().layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remember the tapped row; its styling is applied on the next bind
                row_index = position;
                // The picker dialog opens only while the collapse icon is shown; the rebind below
                // still runs at once.
                if (holder.getBinding().collapseImg.getVisibility() == View.VISIBLE)
                    onModalityCollapseClick(tripModalityItem);

                // Clears the stored selection, so the row previously drawn as selected falls back
                // to default styling on the rebind.
                selectedModalityPos = -1;

                notifyDataSetChanged();
            }
        });

        // Selected row: shows the name and icon stored by addCurrentModalityId instead of the
        // item's own values.
        if(selectedModalityPos == position) {
            holder.getBinding().modalityName.setText(selectedModalityName);
            holder.getBinding().modailtyImg.setImageResource(selectedModalityIcon);
            holder.getBinding().layout2.setBackgroundResource(R.drawable.button2_round_transparent);
            holder.getBinding().layout2.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_selected_card_background, context.getTheme())));
            holder.getBinding().modalityName.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_selected_card_text, context.getTheme())));
            holder.getBinding().modalityName.setTypeface(null, Typeface.BOLD);
            holder.getBinding().collapseImg.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_selected_card_text, context.getTheme())));
            holder.getBinding().modailtyImg.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_selected_card_text, context.getTheme())));
        }  else {
            // Untapped, unselected row: default styling, with the icon taken from the first
            // Vehicle whose class resolves. A row holding only VehicleClass entries keeps the icon
            // set by data binding.
            if(row_index != position) {
                for (Object vehicleOrClass : tripModalityItem.getListOfVehicles()) {
                    if (vehicleOrClass instanceof Vehicle) {
                        VehicleClass vehicleClass = ModalityHelper.getVehicleClassById(((Vehicle) vehicleOrClass).getVehicleClassId());
                        if (vehicleClass != null) {
                            holder.getBinding().modailtyImg.setImageResource(vehicleClass.getIcon());
                            break;
                        }
                    }
                }

                holder.getBinding().layout2.setBackgroundResource(R.drawable.button_small_1_card);
                holder.getBinding().collapseImg.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_card_text,context.getTheme())));
                holder.getBinding().modalityName.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_card_text, context.getTheme())));
                holder.getBinding().modalityName.setTypeface(null, Typeface.NORMAL);
                holder.getBinding().modailtyImg.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_card_text, context.getTheme())));
                // Removes any selected-state tint left on a recycled view.
                holder.getBinding().layout2.setBackgroundTintList(null);
            } else {
                // Tapped row: highlight it and, with a single option, select that option right away
                row_index = -1;
                // A row with several entries changes nothing in this branch; any choice for it
                // comes through the picker dialog.
                if(tripModalityItem.getListOfVehicles().size() == 1) {
                    Object vehicleOrClass = tripModalityItem.getListOfVehicles().get(0);
                    if (vehicleOrClass instanceof VehicleClass) {
                        holder.getBinding().layout2.setBackgroundResource(R.drawable.button_small_1_selected_card);
                        holder.getBinding().layout2.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_selected_card_background, context.getTheme())));
                        holder.getBinding().collapseImg.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_selected_card_text, context.getTheme())));
                        holder.getBinding().modalityName.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_selected_card_text, context.getTheme())));
                        holder.getBinding().modalityName.setTypeface(null, Typeface.BOLD);
                        holder.getBinding().modailtyImg.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_selected_card_text, context.getTheme())));

                        // A class pick carries no vehicle id.
                        mListener.onModalityItemClick(((VehicleClass) vehicleOrClass).getId(), null);
                    } else if (vehicleOrClass instanceof Vehicle) {
                        holder.getBinding().layout2.setBackgroundResource(R.drawable.button_small_1_selected_card);
                        holder.getBinding().layout2.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_selected_card_background, context.getTheme())));
                        holder.getBinding().collapseImg.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_selected_card_text, context.getTheme())));
                        holder.getBinding().modalityName.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_selected_card_text, context.getTheme())));
                        holder.getBinding().modalityName.setTypeface(null, Typeface.BOLD);
                        holder.getBinding().modailtyImg.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.button_small_1_selected_card_text, context.getTheme())));

                        // A single vehicle also replaces the icon with its class icon and reports
                        // both the class id and the vehicle id.
                        VehicleClass vehicleClass = ModalityHelper.getVehicleClassById(((Vehicle) vehicleOrClass).getVehicleClassId());
                        if (vehicleClass != null) {
                            holder.getBinding().modailtyImg.setImageResource(vehicleClass.getIcon());
                        }

                        mListener.onModalityItemClick(((Vehicle) vehicleOrClass).getVehicleClassId(), ((Vehicle) vehicleOrClass).getId());
                    }
                }
            }
        }
    }


    /**
     * Marks the row holding the given class or vehicle as selected. Example: with vehicleId 42,
     * item 0 is searched for a Vehicle with id 42. Items 1 onward, or every item when vehicleId is
     * null or at most 0, are searched for a VehicleClass with id modalityClassId. The first match
     * stores the name, row and icon, scrolls there and rebinds; with no match nothing changes.
     */
    public void addCurrentModalityId(int modalityClassId, Integer vehicleId) {
        // Counts the rows visited and becomes the selected row index on a match.
        int pos = 0;

        for (TripModalityItem modalityItem : tripModalityItems) {

            // A vehicle id is only looked up in the first item; otherwise the vehicle class is matched
            if(vehicleId == null || vehicleId <= 0 || pos != 0) {
                for (Object vehicleOrClass : modalityItem.getListOfVehicles()) {
                    if (vehicleOrClass instanceof VehicleClass && ((VehicleClass) vehicleOrClass).getId() == modalityClassId) {
                        // Kept as display text so it can also preselect the matching entry in the
                        // picker dialog.
                        selectedModalityName = ((VehicleClass) vehicleOrClass).getLocalizedName(context.getResources());
                        selectedModalityPos = pos;

                        // If the class lookup fails, the icon from an earlier selection is kept.
                        VehicleClass vehicleClass = ModalityHelper.getVehicleClassById(modalityClassId);
                        if (vehicleClass != null) {
                            selectedModalityIcon = vehicleClass.getIcon();
                        }
                        
                        mListener.scrollToPosition(pos);
                        notifyDataSetChanged();
                        return;    
                    }
                }
            } else {
                for (Object vehicleOrClass : modalityItem.getListOfVehicles()) {
                    // The ids are compared with equals, so boxed ids match by value.
                    if (vehicleOrClass instanceof Vehicle && ((Vehicle) vehicleOrClass).getId().equals(vehicleId)) {
                        selectedModalityName = ((Vehicle) vehicleOrClass).getName();
                        selectedModalityPos = pos;

                        // Even for a vehicle, the icon comes from modalityClassId and not from the
                        // vehicle's own class id.
                        VehicleClass vehicleClass = ModalityHelper.getVehicleClassById(modalityClassId);
                        if (vehicleClass != null) {
                            selectedModalityIcon = vehicleClass.getIcon();
                        }
                        
                        mListener.scrollToPosition(pos);
                        notifyDataSetChanged();
                        return;    
                    }
                }
            }

            pos++;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise its size.
        if (tripModalityItems == null || tripModalityItems.size() <= 0) {
            return 0;
        } else {
            return tripModalityItems.size();
        }
    }

    /**
     * Opens a single-choice dialog listing the item's entries and reports the chosen one. The
     * first entry's type decides how every entry is read, so a list mixing Vehicle and
     * VehicleClass would throw ClassCastException while iterating.
     */
    public void onModalityCollapseClick(TripModalityItem item) {
        List<String> listOfVehicleNames = new ArrayList<>();

        boolean isVehiclesList;

        // An empty list, or a first entry of another type, shows a generic error toast and opens
        // no dialog.
        if(item.getListOfVehicles().isEmpty()) {
            MiscUtils.showToast(context.getResources(), R.string.something_went_wrong, context, Toast.LENGTH_LONG);

            return;
        }

        Object vehicleOrClass = item.getListOfVehicles().get(0);

        if(vehicleOrClass instanceof Vehicle) {

            isVehiclesList = true;

            for(Vehicle vehicle:(List<Vehicle>) (List) item.getListOfVehicles()) {
                listOfVehicleNames.add(vehicle.getName());
            }
        }
        else if(vehicleOrClass instanceof VehicleClass) {

            isVehiclesList = false;

            // Vehicle class 6 is never offered in the picker
            for(VehicleClass vehicleClass:(List<VehicleClass>) (List) item.getListOfVehicles()) {
                // Skipping class 6 means indexes into names can differ from indexes into the item
                // list, which is why the choice is mapped back by name below.
                if(vehicleClass.getId() != 6) {
                    listOfVehicleNames.add(vehicleClass.getLocalizedName(context.getResources()));
                }
            }
        } else {
            MiscUtils.showToast(context.getResources(), R.string.something_went_wrong, context, Toast.LENGTH_LONG);

            return;
        }

        String[] names = listOfVehicleNames.toArray(new String[0]);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertBuilderTheme);
        // The title fills the select_modality_type string with the item's main name resource.
        builder.setTitle(context.getResources().getString(R.string.select_modality_type, context.getResources().getString(item.getMainName())));
        // Preselects the entry whose text equals the stored selected name; a negative index falls
        // back to the first entry.
        int checkedItem = CommonUtils.getIndexOf(names, selectedModalityName);
        builder.setSingleChoiceItems(names, checkedItem >= 0 ? checkedItem : 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // The checked position indexes names, which for class lists is not an index into
                // the item list.
                ListView lw = ((AlertDialog)dialogInterface).getListView();
                int position = lw.getCheckedItemPosition();
                String checkedItem = names[position];

                // Maps the chosen text back to an entry by name; with duplicate names, the first
                // matching entry wins.
                if(isVehiclesList) {
                    for (Vehicle vehicle : (List<Vehicle>) (List) item.getListOfVehicles()) {
                        if (vehicle.getName().equals(checkedItem)) {
                            mListener.onModalityItemClick(vehicle.getVehicleClassId(), vehicle.getId());
                            break;
                        }
                    }
                } else {
                    for (VehicleClass vehicleClass : (List<VehicleClass>) (List) item.getListOfVehicles()) {
                        if (vehicleClass.getLocalizedName(context.getResources()).equals(checkedItem)) {
                            mListener.onModalityItemClick(vehicleClass.getId(), null);
                            break;
                        }
                    }
                }

                // Rebinds every row, then closes the dialog after a pick. Cancel, having a null
                // listener, only dismisses it.
                notifyDataSetChanged();

                dialogInterface.dismiss();
            }
        });

        builder.setNegativeButton(context.getResources().getString(R.string.cancel), null);

        builder.create().show();
    }

    /**
     * Wraps the item's data-binding object; onBind attaches a fresh view model on every bind.
     */
    public class TripModalityViewHolder extends BaseViewHolder {

        private ItemTripModalityBinding mBinding;

        public TripModalityViewHolder(ItemTripModalityBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public ItemTripModalityBinding getBinding() {
            return mBinding;
        }

        @Override
        public void onBind(int position) {
            final TripModalityItem tripModalityItem = tripModalityItems.get(position);
            mItemViewModel = new TripItemModalitiesViewModel(tripModalityItem);
            mBinding.setViewModel(mItemViewModel);

            // Applies the bound values now, so they are in place before onBindViewHolder sets its
            // own text, icon and colours on the same views.
            mBinding.executePendingBindings();
        }
    }
}
