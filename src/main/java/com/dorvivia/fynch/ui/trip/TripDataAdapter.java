/*
 * Shows a list of trips in a RecyclerView, one row per TripItemResponse, or a single placeholder
 * row when the list is null or empty. Each trip row builds a TripItemViewModel when it is bound,
 * and holds a horizontal strip of selectable vehicle modalities, objective buttons, and carpool
 * and shared-modality checkboxes. Row events go back to an onTripItemClickListener set by the
 * caller. Whether a row is collapsed is tracked in two places: a local set of trip id strings, and
 * the signed-in user's Firebase Realtime Database node "collapsed_trips", which holds a JSON
 * string mapping a day to trip ids. The context and the modality list are captured in
 * onCreateViewHolder, so holders can use them only after that method has run.
 */
package com.dorvivia.fynch.ui.trip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.data.model.api.TripModalityItem;
import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.databinding.ItemEmptyViewBinding;
import com.dorvivia.fynch.databinding.ItemTripBinding;
import com.dorvivia.fynch.ui.base.BaseViewHolder;
import com.dorvivia.fynch.ui.dashboard.fragment.EmptyItemViewModel;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.ModalityHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Row types are chosen for the whole list, not per position. Every position is a trip row when the
 * list has items; otherwise the single position is the empty row.
 */
public class TripDataAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    public final FirebaseDatabase database;
    public final FirebaseUser user;
    /**
     * Changed in place by addItems, setData, clearItems and removeItem, so it must be a modifiable
     * list. A null list makes getItemCount show the empty row, but those methods would throw a
     * NullPointerException on it.
     */
    public List<TripItemResponse> mResponseList;
    public Boolean isEditingTrips = false;
    private onTripItemClickListener mListener;
    private Context context;
    /**
     * Ids are stored as item.getId().toString(). The same string form is used for lookups in
     * makeTripCollapsed, onCollapseClick and onExpandClick.
     */
    private Set<String> collapsedTrips;
    /**
     * A raw list of Vehicle, cast back in onCreateViewHolder to build the modality choices.
     */
    public List vehicles;
    /**
     * Rebuilt from vehicles on every onCreateViewHolder call. It is copied into a holder's
     * modality adapter only in that holder's constructor, so holders that already exist keep the
     * choices they started with.
     */
    private List<TripModalityItem> tripModalityItems;

    /**
     * The current Firebase user is read once, here. Collapse and expand later call user.getUid(),
     * so a user must be signed in when the adapter is built. The trip list is kept by reference,
     * so the caller's list is the one that gets changed.
     */
    public TripDataAdapter(List<TripItemResponse> mResponseList, List<Vehicle> vehicles) {
        this.mResponseList = mResponseList;
        this.database =  FirebaseDatabase.getInstance();
        this.user = FirebaseAuth.getInstance().getCurrentUser();
        this.collapsedTrips = new HashSet<>();
        this.tripModalityItems = new ArrayList<>();
        this.vehicles = vehicles;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each holder type reads its own data from the adapter's fields in onBind.
        holder.onBind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the holders, for shouldBlockObjectiveChange and for resource lookups. It must
        // be set before the holder constructor below runs, because that constructor uses it.
        context = parent.getContext();
        // Recomputed before each holder is built, so the new holder's constructor gets the current
        // vehicles.
        tripModalityItems = ModalityHelper.getVehicleAndClassesSelectList((List<Vehicle>) vehicles);
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                ItemTripBinding blogViewBinding = ItemTripBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
                return new TripViewHolder(blogViewBinding);
            case VIEW_TYPE_EMPTY:
            default:
                ItemEmptyViewBinding emptyViewBinding = ItemEmptyViewBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);

                return new EmptyViewHolder(emptyViewBinding);
        }
    }

    @Override
    public int getItemCount() {
        // Returning 1 for a null or empty list leaves room for the single empty-state row that
        // getItemViewType reports in that case.
        if (mResponseList != null && mResponseList.size() > 0) {
            return mResponseList.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mResponseList != null && !mResponseList.isEmpty()) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    public void addItems(List<TripItemResponse> mResponseList) {
        // Appends to the existing list and redraws every row; passing null throws in addAll.
        this.mResponseList.addAll(mResponseList);
        notifyDataSetChanged();
    }

    public void clearItems() {
        // No notify call is made here, so the screen keeps showing the old rows until a later
        // notify.
        mResponseList.clear();
    }

    public void removeItem(int position) {
        mResponseList.remove(position);
        // notifyItemRangeChanged rebinds the rows from the removed position onward, so each of
        // those holders refreshes its stored currPosition. The position must be inside the current
        // list.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    public void setListener(onTripItemClickListener mListener) {
        this.mListener = mListener;
    }

    public void setData(List<TripItemResponse> responseList) {
        // Replaces the content in place rather than swapping the list reference. A null argument
        // leaves an empty list, which shows the placeholder row.
        mResponseList.clear();
        if (responseList != null)
            mResponseList.addAll(responseList);
        notifyDataSetChanged();
    }

    public void setVehicles(List<Vehicle> vehicles) {
        // Existing rows rebind, but their modality strips keep the items copied in their
        // constructors. Only holders created after this call use the new vehicles.
        this.vehicles = vehicles;
        notifyDataSetChanged();
    }

    public void setCollapsedTrips(Set<String> data) {
        // Keeps the caller's set itself, so ids the holders add or remove change that set too.
        // Null turns off local tracking, because every holder check tests for null first.
        collapsedTrips = data;
    }

    public void addCollapsedTrip(List<String> data) {
        // Creates the set on first use, so ids can still be merged in after
        // setCollapsedTrips(null).
        if (collapsedTrips == null) {
            collapsedTrips  = new HashSet<>();
        }
        collapsedTrips.addAll(data);
    }

    /**
     * Returns true when the trip's vehicle class equals ModalityHelper.VC_ID_CAR_GENERAL, and
     * shows an error popup first. The objective handlers then return before notifying the
     * listener. Objects.equals lets a null class id through without an exception.
     */
    private boolean shouldBlockObjectiveChange(TripItemResponse tripItem) {
        if (Objects.equals(ModalityHelper.VC_ID_CAR_GENERAL, tripItem.getVehicleClassId())) {
            CommonUtils.showGenericPopupMessage(context,
                    context.getString(R.string.error_car_general_title),
                    context.getString(R.string.error_car_general_trip_objective_update));
            return true;
        } else {
            return false;
        }
    }

    /**
     * One trip row. It receives clicks from both its view model and its modality strip, and
     * forwards most of them to mListener together with the current view model.
     */
    public class TripViewHolder
            extends BaseViewHolder
            implements TripItemViewModel.onItemClickListener,
                       TripItemModalitiesAdapter.onTripItemModalitiesClickListener {

        private TripItemViewModel mItemViewModel;
        /**
         * The position from the last onBind, which onExpandClick uses to redraw this row.
         */
        private int currPosition = 0;
        private ItemTripBinding mBinding;
        private TripItemModalitiesAdapter tripItemModalitiesAdapter;

        public TripViewHolder(ItemTripBinding itemBinding) {
            super(itemBinding.getRoot());
            mBinding = itemBinding;
            // The outer context and tripModalityItems are read here, which is why
            // onCreateViewHolder sets them first.
            tripItemModalitiesAdapter = new TripItemModalitiesAdapter(context, this);
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mBinding.modalities.setLayoutManager(layoutManager);

            // Clicks go to the view model, which owns the carpool state. The checked-change
            // listener below then forces the box back to that state.
            itemBinding.carpoolCheckbox.setOnClickListener(view -> {
                carpoolClicked(view);
            });

            // Keeps the checkbox in sync with the view model and restyles it for the checked state
            itemBinding.carpoolCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
                if(mItemViewModel.isCarpool.get() != itemBinding.carpoolCheckbox.isChecked()) {
                    itemBinding.carpoolCheckbox.setChecked(mItemViewModel.isCarpool.get());
                }
                if(itemBinding.carpoolCheckbox.isChecked()) {
                    itemBinding.carpoolCheckbox.setTypeface(null, Typeface.BOLD);
                    itemBinding.carpoolCheckbox.setTextColor(context.getResources().getColor(R.color.button_small_1_selected_card_text));
                    itemBinding.carpoolLayout.setBackgroundResource(R.drawable.button_small_1_selected_card);
                    itemBinding.carpoolCheckbox.setButtonTintList(context.getResources().getColorStateList(R.color.button_small_1_selected_card_text));
                } else {
                    itemBinding.carpoolCheckbox.setTypeface(null, Typeface.NORMAL);
                    itemBinding.carpoolLayout.setBackgroundResource(R.drawable.button_small_1_card);
                    itemBinding.carpoolCheckbox.setTextColor(context.getResources().getColor(R.color.button_small_1_card_text));
                    itemBinding.carpoolCheckbox.setButtonTintList(context.getResources().getColorStateList(R.color.button_small_1_card_text));
                }
            });

            itemBinding.sharedModalityCheckbox.setOnClickListener(view -> {
                sharedModalityClicked(view);
            });

            // Works like the carpool checkbox: if the box disagrees with the view model, it is
            // reset to the view model's value, and the styling then follows the final checked
            // state.
            itemBinding.sharedModalityCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
                if(mItemViewModel.getSharedModality().get() != itemBinding.sharedModalityCheckbox.isChecked()) {
                    itemBinding.sharedModalityCheckbox.setChecked(mItemViewModel.sharedModality.get());
                }
                if(itemBinding.sharedModalityCheckbox.isChecked()) {
                    itemBinding.sharedModalityCheckbox.setTypeface(null, Typeface.BOLD);
                    itemBinding.sharedModalityCheckbox.setTextColor(context.getResources().getColor(R.color.button_small_1_selected_card_text));
                    itemBinding.sharedModalityLayout.setBackgroundResource(R.drawable.button_small_1_selected_card);
                    itemBinding.sharedModalityCheckbox.setButtonTintList(context.getResources().getColorStateList(R.color.button_small_1_selected_card_text));
                } else {
                    itemBinding.sharedModalityCheckbox.setTypeface(null, Typeface.NORMAL);
                    itemBinding.sharedModalityLayout.setBackgroundResource(R.drawable.button_small_1_card);
                    itemBinding.sharedModalityCheckbox.setTextColor(context.getResources().getColor(R.color.button_small_1_card_text));
                    itemBinding.sharedModalityCheckbox.setButtonTintList(context.getResources().getColorStateList(R.color.button_small_1_card_text));
                }
            });

            // Draws vertical_divider between modality items along the strip's horizontal
            // orientation.
            DividerItemDecoration itemDecorator = new DividerItemDecoration(context, layoutManager.getOrientation());
            itemDecorator.setDrawable(ContextCompat.getDrawable(context, R.drawable.vertical_divider));
            mBinding.modalities.addItemDecoration(itemDecorator);
            // Items are loaded once per holder. When the holder is bound to another trip, only the
            // selected modality changes, through setModalityAdapter.
            tripItemModalitiesAdapter.addItems(tripModalityItems);
        }

        @Override
        public void onBind(int position) {
            // A new view model is made on every bind because holders are recycled across trips.
            // executePendingBindings applies its values right away instead of on the next frame,
            // so a reused row does not briefly show the previous trip.
            currPosition = position;
            TripItemResponse item = mResponseList.get(position);
            mItemViewModel = new TripItemViewModel(item, this);
            mBinding.setViewModel(mItemViewModel);
            setModalityAdapter(item);
            makeTripCollapsed(item);
            mBinding.executePendingBindings();
        }

        @Override
        public void onItemClick(TripItemResponse item) {
            // mListener must be set through setListener before any row is clicked, because these
            // handlers call it without a null check.
            mListener.onTripItemClick(item);
        }

        @Override
        public void onPersonalClick(TripItemResponse item) {
            // The block check runs before the listener, so a blocked change neither reaches
            // mListener nor moves the button selection.
            if (shouldBlockObjectiveChange(item)) return;
            mListener.onPersonalClick(mItemViewModel);
            setTripMode("personal");
        }

        @Override
        public void onCommuteClick(TripItemResponse item) {
            if (shouldBlockObjectiveChange(item)) return;
            mListener.onCommuteClick(mItemViewModel);
            // Weekend work counts as not allowed unless it can be read from the subscription
            // cache. It is read only when every link from the cache down to the license config is
            // non-null.
            boolean isAllowedWeekendWork = false;
            if(SubscriptionsPrimaryDataCache.getInstance() == null
                    || SubscriptionsPrimaryDataCache.getSubscriptionData() == null
                    || SubscriptionsPrimaryDataCache.getSubscriptionData().getLicense() == null
                    || SubscriptionsPrimaryDataCache.getSubscriptionData().getLicense().getConfig() == null) {
                CustomLog.w("TripFragment", "Subscription data is incomplete or missing.");
            } else {
                isAllowedWeekendWork = SubscriptionsPrimaryDataCache.getSubscriptionData().getLicense().getConfig().isAllowWeekendWork();
            }
            // For example, a trip that starts on a weekend, with the config missing or not
            // allowing weekend work, only writes a debug log here. The listener has already been
            // called above.
            if(CommonUtils.isWeekend(item.getStartTime()) & !isAllowedWeekendWork) {
                CustomLog.d("TripFragment", "Not allow weekend work");
            }
        }

        @Override
        public void onBusinessClick(TripItemResponse item) {
            if (shouldBlockObjectiveChange(item)) return;
            mListener.onBusinessClick(mItemViewModel);
            setTripMode("business");
        }

        @Override
        public void onSharedModalityClick(TripItemResponse item) {
            mListener.onSharedModalityClick(mItemViewModel);
        }

        @Override
        public void onCarpoolClick(TripItemResponse item) {
            mListener.onCarpoolClick(mItemViewModel);
        }

        @Override
        public void onEditStarttimeClick(TripItemResponse item) {
            mListener.onEditStarttimeClick(mItemViewModel);
        }

        @Override
        public void onEditEndtimeClick(TripItemResponse item) {
            mListener.onEditEndtimeClick(mItemViewModel);
        }

        @Override
        public void onCollapseClick(TripItemResponse item) {
            // The local UI and the set change at once. The remote write below happens later, when
            // the read finishes, and nothing is written remotely if the read fails.
            mBinding.collapsedView.setVisibility(View.VISIBLE);
            mBinding.expandedView.setVisibility(View.GONE);

            if (collapsedTrips != null) {
                collapsedTrips.add(item.getId().toString());
            }
            // Collapsed trip ids are stored as a JSON map of day -> trip ids
            DatabaseReference reference = database.getReference("users-info").child(user.getUid()).child("collapsed_trips");
            reference.get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DataSnapshot> task) {
                    if(task.isSuccessful()){
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        dateFormat.setLenient(true);
                        // The day key is the device's current date, not the trip's start time.
                        String tripDay = dateFormat.format(Calendar.getInstance().getTime());
                        boolean collapsedTripsObjectExists = task.getResult().exists();
                        if(collapsedTripsObjectExists) {
                            // The node holds the JSON text written by these same handlers, so its
                            // value is read back as a string and parsed with Gson.
                            String collapsedTripsMapJSONString = String.valueOf(task.getResult().getValue());
                            Type type = new TypeToken<HashMap<String, List<String>>>(){}.getType();
                            Map<String, List<String>> collapsedTripsMap = new Gson().fromJson(collapsedTripsMapJSONString, type);
                            // The id is first removed from every day so that a trip is listed
                            // under one day only. For example, with stored {A:[7,9]}, collapsing
                            // trip 9 on day T gives {A:[7]} after this loop, then {A:[7], T:[9]}
                            // below.
                            for (List<String> trips: collapsedTripsMap.values()) {
                                if(trips.contains(item.getId().toString())) {
                                    trips.remove(item.getId().toString());
                                }
                            }
                            if (collapsedTripsMap.get(tripDay) != null) {
                                List<String> currentDayTrips = collapsedTripsMap.get(tripDay);
                                currentDayTrips.add(item.getId().toString());
                                collapsedTripsMap.put(tripDay, currentDayTrips);
                            } else {
                                collapsedTripsMap.put(tripDay, Arrays.asList(item.getId().toString()));
                            }
                            String tripModalityMapJSONTrip = new Gson().toJson(collapsedTripsMap);
                            // The whole map is written back as one JSON string, replacing the
                            // node.
                            reference.setValue(tripModalityMapJSONTrip);
                        } else {
                            // First collapse for this user: start a map whose only entry is today,
                            // holding just this id.
                            Map<String, List<String>> collapsedTripsMap = new HashMap<>();
                            List<String> currentDayTrips = new ArrayList<>();
                            currentDayTrips.add(item.getId().toString());
                            collapsedTripsMap.put(tripDay, currentDayTrips);
                            String tripModalityMapJSONTrip = new Gson().toJson(collapsedTripsMap);
                            reference.setValue(tripModalityMapJSONTrip);
                        }
                    }
                }
            });
        }

        @Override
        public void onExpandClick(TripItemResponse item) {
            mBinding.collapsedView.setVisibility(View.GONE);
            mBinding.expandedView.setVisibility(View.VISIBLE);
            // The scroll position is the modality id minus one, so id 3 scrolls the strip to
            // position 2. The notify call then asks the RecyclerView to rebind this row.
            scrollToPosition(item.getModalityId() - 1);
            notifyItemChanged(currPosition);

            if (collapsedTrips != null && collapsedTrips.contains(item.getId().toString())) {
                collapsedTrips.remove(item.getId().toString());
            }
            DatabaseReference reference = database.getReference("users-info").child(user.getUid()).child("collapsed_trips");
            reference.get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DataSnapshot> task) {
                    // If the read fails or the node does not exist, nothing is written.
                    if(task.isSuccessful()){
                        boolean collapsedTripsObjectExists = task.getResult().exists();
                        if(collapsedTripsObjectExists) {
                            String collapsedTripsMapJSONString = String.valueOf(task.getResult().getValue());
                            Type type = new TypeToken<HashMap<String, List<String>>>(){}.getType();
                            Map<String, List<String>> collapsedTripsMap = new Gson().fromJson(collapsedTripsMapJSONString, type);
                            // Removes the id from every day list. Day keys whose lists become
                            // empty stay in the map. computeIfPresent puts back the same list
                            // object already stored under that key.
                            for (Map.Entry<String, List<String>> entry : collapsedTripsMap.entrySet()) {
                                if(entry.getValue().contains(item.getId().toString())) {
                                    entry.getValue().remove(item.getId().toString());
                                    collapsedTripsMap.computeIfPresent(entry.getKey(), (s1, integer) -> entry.getValue());
                                }
                            }
                            String tripModalityMapJSONTrip = new Gson().toJson(collapsedTripsMap);
                            reference.setValue(tripModalityMapJSONTrip);
                        }
                    }
                }
            });
        }

        @Override
        public void onDeleteTripClick(TripItemResponse item) {
            mListener.onDeleteTripClick(mItemViewModel);
        }

        @Override
        public void onModalityItemClick(int position, Integer vehicleId) {
            // The strip position is passed as the listener's modalityId argument.
            mListener.onModalityChangeClick(mItemViewModel, position, vehicleId);
        }

        @Override
        public void scrollToPosition(int position) {
            mBinding.modalities.smoothScrollToPosition(position);
        }

        @SuppressLint("ClickableViewAccessibility")
        void carpoolClicked(View view) {
                mItemViewModel.onCarpoolClick();
        }

        @SuppressLint("ClickableViewAccessibility")
        void sharedModalityClicked(View view) {
            mItemViewModel.onSharedModalityClick();
        }

        public void setModalityAdapter(TripItemResponse item) {
            // Marks the trip's current class and vehicle in the strip only when a class id is
            // present. The adapter is attached again on every bind.
            if (null != item.getVehicleClassId()) {
                tripItemModalitiesAdapter.addCurrentModalityId(item.getVehicleClassId(), item.getVehicleId());
            }
            mBinding.modalities.setAdapter(tripItemModalitiesAdapter);
        }

        private void makeTripCollapsed(TripItemResponse responseItem) {
            // Both views are set in each branch because the holder may be reused from a row that
            // was in the other state.
            if (collapsedTrips != null && collapsedTrips.contains(responseItem.getId().toString())) {
                mBinding.collapsedView.setVisibility(View.VISIBLE);
                mBinding.expandedView.setVisibility(View.GONE);
            } else {
                mBinding.collapsedView.setVisibility(View.GONE);
                mBinding.expandedView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void setTripMode(String mode) {
            // Exactly one of the three objective buttons ends up selected. Any other mode string
            // leaves the buttons as they were.
            switch (mode) {
                case "business":
                    mBinding.businessButton.setSelected(true);
                    mBinding.commuteButton.setSelected(false);
                    mBinding.personalButton.setSelected(false);
                    break;
                case "personal":
                    mBinding.commuteButton.setSelected(false);
                    mBinding.businessButton.setSelected(false);
                    mBinding.personalButton.setSelected(true);
                    break;
                case "commute":
                    mBinding.commuteButton.setSelected(true);
                    mBinding.businessButton.setSelected(false);
                    mBinding.personalButton.setSelected(false);
                    break;
            }
        }

        @Override
        public void setTripType(String tripType) {
            // Any value other than "business" or "commute", null included, shows the personal
            // label. The text is prefixed with a space.
            if (Objects.equals(tripType, "business")) {
                mBinding.tripType.setText(" "+context.getResources().getString(R.string.business));
            } else if (Objects.equals(tripType, "commute")) {
                mBinding.tripType.setText(" "+context.getResources().getString(R.string.commute));
            } else {
                mBinding.tripType.setText(" "+context.getResources().getString(R.string.personal));
            }
        }
    }

    /**
     * Placeholder row shown when there are no trips.
     */
    public class EmptyViewHolder
            extends BaseViewHolder
            implements EmptyItemViewModel.BlogEmptyItemViewModelListener {

        private ItemEmptyViewBinding mBinding;

        public EmptyViewHolder(ItemEmptyViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void onBind(int position) {
            final EmptyItemViewModel emptyItemViewModel = new EmptyItemViewModel(this);
            mBinding.setViewModel(emptyItemViewModel);
        }

        /**
         * Retry clicks from the empty view have no effect in this adapter.
         */
        @Override
        public void onRetryClick() {
        }
    }

    /**
     * Callbacks for trip row actions. Every method except onTripItemClick receives the row's
     * TripItemViewModel rather than the raw response.
     */
    public interface onTripItemClickListener {
        void onTripItemClick(TripItemResponse tripItem);

        void onPersonalClick(TripItemViewModel tripItem);

        void onCommuteClick(TripItemViewModel tripItem);

        void onBusinessClick(TripItemViewModel tripItem);

        void onSharedModalityClick(TripItemViewModel tripItem);

        void onCarpoolClick(TripItemViewModel tripItem);

        void onEditStarttimeClick(TripItemViewModel tripItem);
        void onEditEndtimeClick(TripItemViewModel tripItem);
        void onModalityChangeClick(TripItemViewModel tripItem, int modalityId, Integer vehicleId);
        void onDeleteTripClick(TripItemViewModel tripItem);
    }
}
