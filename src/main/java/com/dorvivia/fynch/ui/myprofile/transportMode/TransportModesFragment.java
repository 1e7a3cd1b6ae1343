/*
 * Shows the user's vehicles as a swipe-to-delete, drag-to-reorder list, along with the user's
 * default transport modality. onViewCreated wires everything in a fixed order. It sets up the view
 * model, attaches a realtime Firebase listener on the user's default_modality_id and adds LiveData
 * observers for user data and vehicles. It then builds the RecyclerView over the shared
 * vehiclesList and attaches an ItemTouchHelper. Swipe and drag events come back through the
 * listener interfaces and go to the view model; its LiveData results update the adapter or are
 * logged. Tapping a row or the add button replaces this fragment in the transportMode container
 * with a UserVehicleFragment on the back stack.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.DTO.APIResponse;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.model.api.trip.Modality;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.databinding.FragmentTransportModesBinding;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.HttpStatus;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

@AndroidEntryPoint
public class TransportModesFragment extends Hilt_TransportModesFragment<FragmentTransportModesBinding, TransportModesViewModel> implements TransportModesNavigator, UserVehiclesDataAdapter.OnItemClickListener, SwipeToDeleteCallback.OnDeleteItemClickListener, SwipeToDeleteCallback.OnDragItemClickListener {

    /**
     * Inclusive upper bound of statuses updateAfterDelete treats as success; the lower bound is
     * HttpStatus.OK's code. So 3xx also counts as success, while 404 or 500 counts as failure.
     */
    private static final int SUCCESS_STATUS_CODE_MAX = 399;
    @Inject
    public TransportModesViewModel transportModesViewModel;
    private UserVehiclesDataAdapter userVehiclesDataAdapter;
    public FragmentTransportModesBinding binding;
    /**
     * Backing list handed to the adapter in setUpRecyclerView. handleUserVehicles appends to it.
     * onItemClick reads it by position and onDragItemClicked reads it in order, casting each
     * element to Vehicle.
     */
    public ArrayList vehiclesList;
    public FirebaseDatabase database;
    /**
     * Kept together with defaultModalityListener so onDestroyView can detach the exact listener
     * that was attached. Otherwise the listener would keep firing after the view is gone.
     */
    private DatabaseReference defaultModalityRef;
    private ValueEventListener defaultModalityListener;

    public static TransportModesFragment newInstance() {
        Bundle args = new Bundle();
        TransportModesFragment fragment = new TransportModesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TransportModesViewModel getViewModel() {
        return transportModesViewModel;
    }

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transport_modes;
    }

    /**
     * Navigator callbacks this screen implements as no-ops.
     */
    @Override
    public void updateUserInfo() {

    }

    @Override
    public void verifyLicensePlateNumber() {

    }

    @Override
    public void lookUpLicensePlate(String licensePlateState, String licensePlate) {

    }

    /**
     * Requires database to be assigned first; onViewCreated does this before calling here. With no
     * signed-in user it logs out and attaches no listener, so the default modality is never shown.
     */
    private void setDefaultAttributes(){

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if(user==null){
            getBaseActivity().logOut(true);
            return;
        }

        // Reads data under /users-info/{user-id}/default_modality_id/
        DatabaseReference myRef = database.getReference("users-info").child(user.getUid()).child("default_modality_id");
        defaultModalityRef = myRef;
        // addValueEventListener delivers the current value once and then every later change, so
        // the view model is refreshed whenever default_modality_id changes remotely.
        defaultModalityListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    if (snapshot.exists()) {

                        // Parsing through toString accepts a stored number or a numeric string. A
                        // non-numeric value throws here and ends in the generic error toast below.
                        Integer modalityTypeId = Integer.valueOf(snapshot.getValue().toString());
                        Modality modality = CommonUtils.getModalityById(modalityTypeId);

                        // Falls back to a modality derived from the vehicle class
                        if (modality == null) {
                            // When the id matches no modality, getModalityByVC is consulted and a
                            // 0 result aborts with the modality_error toast. Otherwise the switch
                            // maps the value to a modality id: 12 to 11, 22 to 21, 9 to 2, and 10,
                            // 23 or 24 to 3. Any other nonzero value leaves modality null, so the
                            // next call throws into the catch.
                            int vehicleClass = CommonUtils.getModalityByVC(modalityTypeId);
                            if (vehicleClass == 0) {
                                Toast.makeText(getActivity(), getResources().getText(R.string.modality_error), Toast.LENGTH_LONG).show();
                                return;
                            }

                            switch (vehicleClass) {
                                case 12:
                                    modality = CommonUtils.getModalityById(11);
                                    break;

                                case 22:
                                    modality = CommonUtils.getModalityById(21);
                                    break;

                                case 9:
                                    modality = CommonUtils.getModalityById(2);
                                    break;

                                case 10:
                                    modality = CommonUtils.getModalityById(3);
                                    break;

                                case 23:
                                case 24:
                                    modality = CommonUtils.getModalityById(3);
                                    break;
                            }
                        }

                        // Set the default modality type in the value and id fields in the viewModel
                        transportModesViewModel.setDefaultModalityTypeInValue(modality.getLocalizedName(requireContext().getResources()));
                        // Stores the id read from Firebase, not the id of a fallback modality. For
                        // a fallback from 12, the shown name is that of modality 11 but the stored
                        // type keeps the original id.
                        transportModesViewModel.setDefaultModalityType(modalityTypeId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(),
                            "An error occurred in TransportModeFragment(onDataChange)",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Must run after setUpRecyclerView, because the callback is built around
     * userVehiclesDataAdapter and attached to binding.userVehicles. Two separate
     * TransportModeItemListener instances are passed, each wrapping this fragment.
     */
    private void setUPItemTouchHelper() {
        Drawable deleteIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete);
        SwipeToDeleteCallback callback = new SwipeToDeleteCallback(
                userVehiclesDataAdapter, deleteIcon,
                new TransportModeItemListener(TransportModesFragment.this), new TransportModeItemListener(TransportModesFragment.this));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.userVehicles);


    }

    /**
     * A fresh empty list is created every time the view is built. A recreated view therefore
     * starts empty and is refilled by getUserVehicles rather than holding earlier rows.
     */
    private void setUpRecyclerView() {
        binding.userVehicles.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Initializing the vehiclesList
        vehiclesList = new ArrayList();
        userVehiclesDataAdapter = new UserVehiclesDataAdapter(getActivity(), vehiclesList, this);
        binding.userVehicles.setAdapter(userVehiclesDataAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before super.onDestroyView and then nulled, so a second call
        // does nothing.
        if (defaultModalityRef != null && defaultModalityListener != null) {
            defaultModalityRef.removeEventListener(defaultModalityListener);
            defaultModalityListener = null;
        }
        super.onDestroyView();
    }

    private void subscribeUserData() {
        // Observed with the view's lifecycle owner, so the observer stops when the view is
        // destroyed and a rebuilt view does not receive duplicate callbacks.
        transportModesViewModel.getUserData(getBaseActivity())
                .observe(getViewLifecycleOwner(), dataObject -> onUserDataChanged(this, dataObject));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        transportModesViewModel.setNavigator(this);
        transportModesViewModel.setUserDataFromPreference();
        transportModesViewModel.setupData();
        database = FirebaseDatabase.getInstance();
        // Makes the status bar transparent
        CommonUtils.transparentStatusBar(requireActivity(), true, true);
        // Reads extras from the hosting activity's intent, not from fragment arguments. getBoolean
        // yields false when viewCommuteDistance is absent.
        Bundle bundle = getBaseActivity().getIntent().getExtras();
        if(null != bundle){
            Boolean viewMode = bundle.getBoolean("viewCommuteDistance");
            transportModesViewModel.getViewCommuteDistance().set(viewMode);

        }
        // Order matters here: database is set above, and the adapter is created before the touch
        // helper that needs it and before vehicles load into vehiclesList.
        setDefaultAttributes();
        subscribeUserData();
        setUpRecyclerView();
        setUPItemTouchHelper();
        getUserVehicles();
        // The list size is read at click time. openAddVehicle passes id 0, so
        // navigateToUserVehicleFragment puts both id and listSize into the arguments.
        binding.buttonAddVehicles.setOnClickListener(v -> openAddVehicle(this, vehiclesList.size()));
        binding.info.setOnClickListener(v -> CommonUtils.openCo2InfoDialog(getContext(), getString(R.string.co2_info_title), getString(R.string.co2_emissions_info), getString(R.string.click_here), getString(R.string.co2_emissions_faq_url)));

    }

    /**
     * An out-of-range position is ignored. The Vehicle is captured before the asynchronous delete,
     * and its index is looked up again when the result arrives, so rows that shifted meanwhile do
     * not cause the wrong row to be removed.
     */
    public void deleteVehicle(int pos, int id) {
        if (pos >= 0 && pos < userVehiclesDataAdapter.getUserVehiclesList().size()) {
            final Vehicle vehicle = userVehiclesDataAdapter.getUserVehiclesList().get(pos);
            transportModesViewModel.deleteUserVehicle(id).observe(getViewLifecycleOwner(), Resource -> onVehicleDeleted(this, userVehiclesDataAdapter.getUserVehiclesList().indexOf(vehicle), Resource));
        }
    }

    /**
     * Static bridge used by the LiveData lambda to reach the instance method.
     */
    public static void onVehicleDeleted(final TransportModesFragment scope, final int pos, final Resource resource) {
        scope.updateAfterDelete(pos, resource);
    }

    /**
     * A null resource is ignored. On failure, notifyItemChanged redraws the swiped-away row in
     * place and a toast is shown. On success, for example status 204, the row is removed from the
     * adapter's list and the adapter is notified.
     */
    private void updateAfterDelete(final int pos, final Resource resource) {
        if (null != resource) {
            if (resource.status < HttpStatus.OK.getCode() || resource.status > SUCCESS_STATUS_CODE_MAX) {
                userVehiclesDataAdapter.notifyItemChanged(pos);
                Toast.makeText(getContext(), R.string.failed_to_delete_vehicle_please_try_again, Toast.LENGTH_SHORT).show();
            } else {
                userVehiclesDataAdapter.getUserVehiclesList().remove(pos);
                userVehiclesDataAdapter.notifyItemRemoved(pos);
                userVehiclesDataAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Only a NoContent status is logged. Any other status, or a null resource, produces no output.
     */
    public static void logVehiclesOrder(final Resource resource) {
        if (null != resource) {
            if (resource.status == HttpStatus.NoContent.getCode()) {
                CustomLog.d("TAG", (resource.status + "ORDERED"));
            }
        }
    }

    /**
     * The progress bar shown here is hidden by handleUserVehicles when the observer first receives
     * a result.
     */
    public void getUserVehicles() {
        showFlowerProgressBar(getResources().getString(R.string.loading));
        transportModesViewModel.getUserVehicles().observe(this.getViewLifecycleOwner(), Resource -> onUserVehiclesLoaded(TransportModesFragment.this, Resource));

    }

    static void onUserVehiclesLoaded(final TransportModesFragment scope, Resource userVehicles) {
        scope.handleUserVehicles(userVehicles);
    }

    static void onUserDataChanged(final TransportModesFragment scope, JsonObject dataObject) {
        scope.applyUserData(dataObject);
    }

    public static void openAddVehicle(final TransportModesFragment scope, final int size) {
        scope.navigateToUserVehicleFragment(0, size, true);
    }

    /**
     * Three outcomes are possible. A null response or null items shows the blank-list text. An
     * empty list shows the same text. A non-empty list is appended to vehiclesList and reveals the
     * swipe hint. Any exception in the outer block, such as data not being an APIResponse, shows
     * the resource's problem detail in a popup instead.
     */
    private void handleUserVehicles(Resource userVehicles) {
        hideFlowerProgressBar();
        try {
            APIResponse res = (APIResponse) userVehicles.data;
            if (null == res || null == res.getItems()) {
                binding.userVehicles.setVisibility(View.INVISIBLE);
                binding.explanationOfPrioritization.setVisibility(View.INVISIBLE);
                binding.blankListText.setVisibility(View.VISIBLE);
                binding.blankListText.setText(getResources().getText(R.string.blank_vehicle_list_text));
            } else {
                if (res.getItems().size() > 0)
                    try {
                        // Appends rather than replaces, so every emission adds its items; the list
                        // is only reset in setUpRecyclerView.
                        vehiclesList.addAll(res.getItems());
                        if (vehiclesList.size() > 0) {
                            binding.swipeDeleteText.setVisibility(View.VISIBLE);
                        }
                        userVehiclesDataAdapter.notifyDataSetChanged();

                    } catch (Exception E) {
                        CustomLog.e("userVehicles error", E.getMessage());
                    }
                else {
                    binding.userVehicles.setVisibility(View.INVISIBLE);
                    binding.explanationOfPrioritization.setVisibility(View.INVISIBLE);
                    binding.blankListText.setVisibility(View.VISIBLE);
                    binding.blankListText.setText(getResources().getText(R.string.blank_vehicle_list_text));

                }
            }
        } catch (Exception e) {
            ProblemDetail problemDetail = userVehicles.getProblemDetail(getActivity());
            CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
        }
    }

    /**
     * A null user-data object leaves the view model's user data unchanged.
     */
    private void applyUserData(final JsonObject dataObject) {
        if (null != dataObject) {
            transportModesViewModel.setUserData(dataObject);
        }

    }

    /**
     * listMap maps vehicle id strings to 1-based positions. Only a NoContent reply is logged.
     */
    public void setVehiclesListOrder(Map<String, Integer> listMap) {

        transportModesViewModel.setVehiclesOrder(listMap).observe(getViewLifecycleOwner(), Resource -> logVehiclesOrder(Resource));

    }

    /**
     * With a null id, neither id nor listSize is put, leaving only isAddButtonClicked. The
     * transaction is added to the back stack under the name user_vehicle_fragment, so Back returns
     * to this list.
     */
    private void navigateToUserVehicleFragment(Integer id, int userVehiclesListSize, Boolean isAddButtonClicked) {

        Fragment fragment = new UserVehicleFragment();
        Bundle bundle = new Bundle();

        if (id != null) {
            bundle.putInt("id", id);
            bundle.putInt("listSize", userVehiclesListSize);
        }

        bundle.putBoolean("isAddButtonClicked", isAddButtonClicked);
        fragment.setArguments(bundle);
        requireActivity().getSupportFragmentManager();
        requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("user_vehicle_fragment").replace(R.id.transportMode, fragment).commit();
    }

    /**
     * co2 is put only together with id, that is, when id is non-null. selectedVehicle is put
     * whatever id is.
     */
    public void navigateSelectedVehicleToUserVehicleFragment(Vehicle vehicle, Integer id, int userVehiclesListSize, Boolean isAddButtonClicked, int totalC02EmissionPerKm) {

        Fragment fragment = new UserVehicleFragment();
        Bundle bundle = new Bundle();

        if (id != null) {
            bundle.putInt("id", id);
            bundle.putInt("listSize", userVehiclesListSize);
            bundle.putInt("co2", totalC02EmissionPerKm);
        }

        bundle.putBoolean("isAddButtonClicked", isAddButtonClicked);
        fragment.setArguments(bundle);
        bundle.putSerializable("selectedVehicle", vehicle);
        requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("user_vehicle_fragment").replace(R.id.transportMode, fragment).commit();
    }

    @Override
    public void hideKeyBoardInActivity() {
        hideKeyboard();
    }

    /**
     * If a fragment tagged user_vehicle_fragment exists, the back stack is popped through that
     * entry and Back is forwarded to the activity. Otherwise MainActivity is started with NEW_TASK
     * and CLEAR_TOP, and this activity finishes.
     */
    @Override
    public void goBack() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment currentFragment = fragmentManager.findFragmentByTag("user_vehicle_fragment");
        if (currentFragment != null) {
            fragmentManager.popBackStackImmediate("user_vehicle_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getBaseActivity().onBackPressed();
        } else {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void onDefaultModalityClick() {

    }

    @Override
    public void onItemClick(int position, int id) {
        // Only clicks on the select_user_vehicle view act; other view ids are ignored.
        if (id == R.id.select_user_vehicle) {
            Vehicle vehicle = (Vehicle) vehiclesList.get(position);

            Integer co2TailPipe = 0;
            Integer co2Upstream = 0;
            int sumOfCo2EmissionPerKmDrivenAndSupplied = 0;

            // Each CO2 figure prefers the vehicle's own value and falls back to its vehicle class.
            // For example, a null tailpipe, a class tailpipe of 120 and an upstream of 30 give
            // 150. On a NullPointerException the sum keeps its last value. A null vehicle class
            // leaves 0, and an upstream missing on both levels leaves the tailpipe alone, for
            // example 100.
            try {
                co2TailPipe = vehicle.getCo2GKmTailpipe();
                Integer co2TailPipeClass = vehicle.getVehicleClass().getCo2GKmTailpipe();
                co2TailPipe = co2TailPipe != null ? co2TailPipe : co2TailPipeClass;
                sumOfCo2EmissionPerKmDrivenAndSupplied = co2TailPipe;
                co2Upstream = vehicle.getCo2GKmUpstream();
                Integer co2UpstreamClass = vehicle.getVehicleClass().getCo2GKmUpstream();
                co2Upstream = co2Upstream != null ? co2Upstream : co2UpstreamClass;

                sumOfCo2EmissionPerKmDrivenAndSupplied = co2TailPipe + co2Upstream;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            navigateSelectedVehicleToUserVehicleFragment(vehicle, ((Vehicle) vehiclesList.get(position)).getId(), vehiclesList.size(), false, sumOfCo2EmissionPerKmDrivenAndSupplied);
        }
    }

    @Override
    public void onDeleteItemClicked(int position, int id) {
        deleteVehicle(position, id);

    }

    /**
     * Builds an id-to-position map from vehiclesList in its current order; for example, ids 7 then
     * 3 give {"7":1, "3":2}. LinkedHashMap keeps that sequence when the map is logged.
     */
    @Override
    public void onDragItemClicked() {
        Map<String, Integer> listMap = new LinkedHashMap<>();
        int w = 0;
        for (Object record : vehiclesList) {
            w++;
            Vehicle vehicle = (Vehicle) record;
            listMap.put(vehicle.getId().toString(), w);
        }
        setVehiclesListOrder(listMap);
        CustomLog.d("TAG", String.valueOf(listMap));
    }
}
