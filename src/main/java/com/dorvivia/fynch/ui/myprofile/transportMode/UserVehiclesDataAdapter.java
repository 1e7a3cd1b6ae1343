/*
 * RecyclerView adapter that shows the user's vehicles, one row per Vehicle, from a list it holds
 * by reference from the caller. Each bind fills in the name, the model with plate, a CO2 total and
 * an icon. It then wires the row so a click reports the row's current position and the select
 * view's id to the listener given to the constructor. removeItem shrinks that same list with an
 * item-level notification, while updatePositions swaps in a new list and redraws everything.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.trip.Modality;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.data.model.api.vehicle.VehicleClass;
import com.dorvivia.fynch.data.repository.MiscUtils;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.ModalityHelper;

import java.util.List;

public class UserVehiclesDataAdapter extends RecyclerView.Adapter<UserVehiclesDataAdapter.MyViewHolder> {
    public LinearLayout cardView;
    /**
     * The context supplies the CO2 string resource and the error toast.
     */
    private Context context;
    private OnItemClickListener listener;
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference, so removeItem also changes the list the caller passed in, and
     * getUserVehiclesList returns this same object.
     */
    private List<Vehicle> itemList;

    public UserVehiclesDataAdapter(Context context, List<Vehicle> itemList, OnItemClickListener listener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_vehicles_item_layout, parent, false);
        return new MyViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Vehicle item = itemList.get(position);

        // A null name shows as empty text.
        String name = "";
        if(item.getName() != null){
            name = item.getName();
        }
        String modelBrand = "";

        // Model and plate are joined by one space only when a model exists. For example, model
        // "Golf" and plate "XY12" give "Golf XY12", while a plate without a model is not shown.
        if(item.getModel() != null) {
            holder.modelBrand.setVisibility(View.VISIBLE);
            modelBrand = modelBrand + item.getModel();
            if(item.getLicensePlateNumber() != null){
                modelBrand = modelBrand + " " + item.getLicensePlateNumber();
            }
        }
        // Stays 0 when the tailpipe value cannot be resolved.
        Integer co2Emission = 0;
        // Each part uses the vehicle's own value and falls back to its class's value; when both
        // are null, unboxing to int throws NullPointerException. Example: own tailpipe null, class
        // tailpipe 110 and own upstream 25 give 135.
        try {
            // if the upstream part fails, the tailpipe value alone is shown
            int tailpipe = getValueOrDefault(
                    item.getCo2GKmTailpipe(),
                    item.getVehicleClass() != null ? item.getVehicleClass().getCo2GKmTailpipe() : null
            );
            co2Emission = tailpipe;
            co2Emission = tailpipe
                    + getValueOrDefault(
                    item.getCo2GKmUpstream(),
                    item.getVehicleClass() != null ? item.getVehicleClass().getCo2GKmUpstream() : null
            );
        } catch (NullPointerException ex) {
            // The error is logged and a toast shown, and the row still binds with whatever total
            // was reached.
            CustomLog.d("TAG", ex.getMessage());
            MiscUtils.showToast(context.getResources(), R.string.something_went_wrong, context, Toast.LENGTH_SHORT);
        }
        holder.vehicleName.setText(name);
        holder.modelBrand.setText(modelBrand);
        // The total is formatted into the vehicle_co2_km string resource.
        String co2 = context.getString(R.string.vehicle_co2_km, co2Emission.toString());
        holder.co2.setText(co2);

        // Rows with a vehicle class use the class icon looked up by class id; rows without one use
        // the icon of the modality given by modalityId. No icon is set if either lookup returns
        // null.
        if(item.getVehicleClass() != null){
            VehicleClass vehicleClassData = ModalityHelper.getVehicleClassById(item.getVehicleClass().getId());
            if(vehicleClassData != null){
        // The class ids listed here get 10 pixels of padding on every side before the icon is set.
        if(item.getVehicleClass().getId() == ModalityHelper.VC_ID_CAR_ICE_PETROL || item.getVehicleClass().getId() == ModalityHelper.VC_ID_CAR_ICE_DIESEL
                || item.getVehicleClass().getId() == ModalityHelper.VC_ID_CAR_GENERAL || item.getVehicleClass().getId() == ModalityHelper.VC_ID_CAR_HYBRID_PLUGIN_PETROL
                || item.getVehicleClass().getId() == ModalityHelper.VC_ID_CAR_GENERAL) {

            holder.vehicleIcon.setPadding(10, 10, 10, 10);
            holder.vehicleIcon.setImageResource(vehicleClassData.getIcon());
        }
             holder.vehicleIcon.setImageResource(vehicleClassData.getIcon());
            }
        }else{
            Modality model  = CommonUtils.getModalityById(item.getModalityId());
            if(model != null) {
                holder.vehicleIcon.setImageResource(model.getIcon());
            }
        }
        holder.layoutSelect.setOnClickListener(v -> {
            // The position is read at click time because removeItem shifts later rows without
            // rebinding them; NO_POSITION, which appears while a row is being removed or before
            // layout, is ignored.
            int currentPosition = holder.getAdapterPosition();
            if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                // Reports the holder's current adapter position.
                listener.onItemClick(currentPosition, R.id.select_user_vehicle);
            }
        });

    }
    /**
     * Returns defaultValue, which may itself be null, only when value is null.
     */
    private Integer getValueOrDefault(Integer value, Integer defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public List<Vehicle> getUserVehiclesList() {
        return itemList;
    }

    /**
     * Indexes outside the list are ignored; a valid removal notifies only that row, so the others
     * animate into place.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < itemList.size()) {
            itemList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setCardViewBackground() {
    }

    /**
     * Looks up the row views once when the holder is created, so binding only sets their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView vehicleName;
        public TextView modelBrand;
        public TextView co2;
        public ImageView vehicleIcon;
        public  TextView vehicleType;
        public LinearLayout layoutSelect;
        public  TextView fuelType;
        public  TextView licensePlate;

        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view);
            vehicleName = view.findViewById(R.id.text_user_vehicle_name);
            modelBrand = view.findViewById(R.id.text_model_brand);
            co2 = view.findViewById(R.id.text_vehicle_co2);
            vehicleName = view.findViewById(R.id.text_user_vehicle_name);
            vehicleIcon = view.findViewById(R.id.VehicleIcon);
            layoutSelect = view.findViewById(R.id.select_user_vehicle);
            cardView = view.findViewById(R.id.card_view);
        }


    }
    /**
     * Receives the clicked row's adapter position and the id of the view that was clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int viewId);
    }


    public  void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }



    /**
     * Replaces the list reference and redraws every row, so later removals act on the new list.
     */
    public void updatePositions(List<Vehicle> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

}
