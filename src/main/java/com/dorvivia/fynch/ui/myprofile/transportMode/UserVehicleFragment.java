/*
 * Runs the screen for adding or editing one vehicle. onViewCreated reads the fragment arguments,
 * starts loading vehicle classes and wires every listener. When the "id" argument is nonzero, the
 * form is prefilled from the serialized selectedVehicle. Picking a modality, or looking up a
 * six-character license plate, writes the shared selection fields (_vehicleClassId, _modalityId,
 * _tailpipe, _upstream, brand, model) and refreshes the CO2 text. The add button and the update
 * listener read those fields. getCo2 and the add button only work after the asynchronous
 * vehicle-class load has filled vehicleClasses.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.DTO.APIResponse;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.model.api.vehicle.NestedListDataModel;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.data.model.api.vehicle.VehicleClass;
import com.dorvivia.fynch.data.repository.MiscUtils;
import com.dorvivia.fynch.databinding.FragmentUserVehicleBinding;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.ModalityHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class UserVehicleFragment extends Hilt_UserVehicleFragment<FragmentUserVehicleBinding, TransportModesViewModel> {

    /**
     * Assigned in onViewCreated from getViewDataBinding, so it is null before that and every
     * handler below depends on that call having run.
     */
    public FragmentUserVehicleBinding binding;
    /**
     * Returned by getViewModel and used for every server call, including the vehicle-class load
     * that onViewCreated always starts.
     */
    public TransportModesViewModel viewModel;
    public ModalityDataAdapter modalityAdapter;
    public Vehicle selectedVehicle;
    /**
     * A fresh instance is created in each onViewCreated and is only filled and sent by the add
     * button.
     */
    public Vehicle newVehicle;
    private List<NestedListDataModel> mList;
    /**
     * Reset to an empty list in onViewCreated and replaced only when the server returns at least
     * one class; getCo2 and the add button read it.
     */
    private List<VehicleClass> vehicleClasses;
    /**
     * _modalityId and _vehicleClassId are written by the modality picker, by the edit prefill and
     * by the plate lookup; the add button refuses to proceed while either is null.
     */
    public Integer _modalityId;
    public Integer _vehicleClassId;
    public Integer _priority;
    /**
     * _upstream and _tailpipe are set only by a plate lookup and are copied onto the new vehicle
     * only when non-null.
     */
    public Integer _upstream;
    public Integer _tailpipe;
    /**
     * Chooses which of the add or update buttons is made visible.
     */
    public Boolean addTripFlag = false;
    public String plateNumber = null;
    public String vehicleModel = null;
    public String vehicleBrand = null;
    /**
     * Starts true, stays true after a fully processed plate lookup and becomes false when
     * processing the lookup result throws.
     */
    private boolean isPlateNumberValid = true;
    /**
     * Tracks whether the modality list is shown, so a touch on the root layout knows to hide it.
     */
    public Boolean isNestedRecyclerViewVisible = false;

    @Override
    public int getBindingVariable() {
        return 17;
    }

    /**
     * The bundle is empty, so onViewCreated reads "id" and "listSize" as 0 and
     * "isAddButtonClicked" as false: no prefill, CO2 shown as 0, and the update button shown
     * instead of the add button.
     */
    public static UserVehicleFragment newInstance() {
        UserVehicleFragment vehicleFragment = new UserVehicleFragment();
        Bundle args = new Bundle();
        vehicleFragment.setArguments(args);
        return vehicleFragment;
    }

    /**
     * Static accessor for the private class list; the add button checks it before building a
     * vehicle.
     */
    public static List<VehicleClass> getVehicleClasses(UserVehicleFragment fragment) {
        return fragment.vehicleClasses;
    }

    /**
     * Static entry point to the private navigation method.
     */
    public static void returnToVehiclesPage(UserVehicleFragment fragment) {
        fragment.backToVehiclesPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_vehicle;
    }

    @Override
    public TransportModesViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        Bundle argument = getArguments();
        if (argument != null) {
            // If the stored object is not a Vehicle, the stack trace is printed and
            // selectedVehicle stays null, which getVehicleById later reports with a toast.
            try {
                selectedVehicle = (Vehicle) argument.getSerializable("selectedVehicle");

            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

        // getInt returns 0 for a missing key, so an absent "id" means add mode and an absent
        // "listSize" gives the new vehicle priority 1.
        Integer updateId = getArguments().getInt("id");
        Integer listSize = getArguments().getInt("listSize");
        Integer co2 = getArguments().getInt("co2");
        // The list is emptied just before loadVehicleClasses, so its size check fails and the
        // classes are always requested again.
        vehicleClasses = new ArrayList<>();
        newVehicle = new Vehicle();
        loadVehicleClasses();
        addTripFlag = getArguments().getBoolean("isAddButtonClicked");
        // Returning false lets the touch still reach child views; the listener only hides the
        // modality list when it is showing.
        binding.rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isNestedRecyclerViewVisible) {
                    binding.recyclerViewModality.setVisibility(View.INVISIBLE);
                    isNestedRecyclerViewVisible = false;

                }
                return false;
            }
        });

        // The CO2 field is not editable; tapping it only explains that with a toast.
        binding.vehicleInputCo2.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), getResources().getString(R.string.editing_not_possible_co2), Toast.LENGTH_LONG).show();


            }
        });

        binding.vehicleInputCo2.setIsEditable(false);

        // A nonzero id switches to update mode and fills the form from selectedVehicle, with the
        // CO2 value taken from the "co2" argument rather than recomputed.
        if (updateId != 0) {
            binding.textViewTitle.setText(getResources().getString(R.string.update_the_vehicle));
            getVehicleById(updateId, co2);
        } else {
            String co2Value = getString(R.string.vehicle_co2_km, "0");

            binding.vehicleInputCo2.getEditText().setText(co2Value);
        }

        // The update listener gets this fragment and the id so it can read the same selection
        // fields the add button uses.
        binding.buttonUpdate.setOnClickListener(new UpdateVehicleClickListener(this, updateId));

        setUpModalityRecyclerView();
        if (addTripFlag) binding.buttonAddVehicle.setVisibility(View.VISIBLE);
        else binding.buttonUpdate.setVisibility(View.VISIBLE);

        binding.backButtonUpsertVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToVehiclesPage();
            }
        });

        binding.buttonAddVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap before the asynchronous class load has delivered any data.
                if (getVehicleClasses(UserVehicleFragment.this) == null || getVehicleClasses(UserVehicleFragment.this).size() < 1) {
                    MiscUtils.showToast(getResources(), R.string.something_went_wrong, getContext(), Toast.LENGTH_LONG);
                    return;
                } else {
                    String vehicleName = binding.vehicleInputName.getEditText().getText().toString().trim();
                    if (vehicleName.isEmpty()) {

                        Toast.makeText(getActivity(), R.string.enter_vehicle_name, Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (_vehicleClassId == null || _modalityId == null) {
                        Toast.makeText(getActivity(), R.string.select_modality, Toast.LENGTH_LONG).show();
                        return;
                    }
                    newVehicle.setName(vehicleName);
                    // Appends after the existing vehicles: with listSize 3 the new vehicle gets
                    // priority 4.
                    newVehicle.setPriority(listSize + 1);
                    newVehicle.setVehicleClassId(_vehicleClassId);
                    newVehicle.setModalityId(_modalityId);
                    if (_upstream != null) newVehicle.setCo2GKmUpstream(_upstream);
                    if (_tailpipe != null) newVehicle.setCo2GKmTailpipe(_tailpipe);
                    newVehicle.setBrand(vehicleBrand);
                    newVehicle.setModel(vehicleModel);
                    plateNumber = binding.vehicleInputLicensePlate.getEditText().getText().toString();
                    // Without a plate, the upstream and tailpipe values copied from an earlier
                    // lookup are cleared, so per-vehicle CO2 values are only sent together with a
                    // plate number.
                    if (plateNumber.equals("")) {
                        plateNumber = null;
                        newVehicle.setCo2GKmUpstream(null);
                        newVehicle.setCo2GKmTailpipe(null);

                    } else {
                        newVehicle.setLicensePlateNumber(plateNumber);
                    }

                    if (vehicleModel != null) newVehicle.setModel(vehicleModel);

                    addVehicles(newVehicle);
                }
            }
        });

        // After a successful plate lookup, this listener is replaced by one that opens the
        // modality list directly.
        binding.vehicleInputModality.getEditText().setOnClickListener(new ModalityFieldClickListener(this, updateId));

        setUpUI();

        binding.co2Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openCo2InfoDialog(getContext(), getString(R.string.co2_info_title), getString(R.string.co2_emissions_info), getString(R.string.click_here), getString(R.string.co2_emissions_faq_url));
            }
        });
    }

    /**
     * Replaces whatever occupies the transportMode container with a new list fragment; the
     * transaction is not added to the back stack.
     */
    private void backToVehiclesPage() {
        TransportModesFragment pv = new TransportModesFragment();
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.transportMode, pv);
        ft.commit();
    }

    private void setUpUI() {

        binding.vehicleInputLicensePlate.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable text) {

                // Looks up a Dutch plate ("nl") only when the text has exactly six characters and
                // the field has focus, so text set by code while the field lacks focus does not
                // trigger it. Typing a seventh character sends nothing, and deleting back to six
                // characters sends the lookup again.
                if (text.length() == 6 && binding.vehicleInputLicensePlate.getEditText().hasFocus())
                    getLookUpLicensePlate("nl", text.toString());

            }
        });
    }

    private void setUpModalityRecyclerView() {

        binding.recyclerViewModality.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the grouped list once; later changes to ModalityHelper data are not
        // reflected until the view is recreated.
        modalityAdapter = new ModalityDataAdapter(ModalityList());
        modalityAdapter.setItemClickListener(new ModalityDataAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String tag, Integer id, Integer modalityId) {

                _vehicleClassId = id;
                _modalityId = modalityId;
                binding.recyclerViewModality.setVisibility(View.INVISIBLE);

                VehicleClass vc = ModalityHelper.getVehicleClassById(id);
                if (vc != null) {
                   binding.vehicleInputModality.getEditText().setText(vc.getLocalizedLongName(getResources()));
                }  else {
                    Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                    return;
                }

                // Works only after vehicleClasses has loaded; until then getCo2 just logs and the
                // CO2 text keeps its previous value.
                getCo2(_modalityId, _vehicleClassId);

            }
        });
        binding.recyclerViewModality.setAdapter(modalityAdapter);
    }

    /**
     * Groups ModalityHelper.vehicleClasses into four sections in the fixed order of modality ids
     * 3, 2, 11 and 21, each titled with its localized modality name. Class id 6 is left out of the
     * first group, and classes with any other modality id are dropped. Each of the four ids must
     * resolve through getModalityById, or building the titles fails.
     */
    public List<NestedListDataModel> ModalityList() {
        mList = new ArrayList<>();

        ArrayList<VehicleClass> vehicleClasses3 = new ArrayList<>();
        ArrayList<VehicleClass> vehicleClasses2 = new ArrayList<>();
        ArrayList<VehicleClass> vehicleClasses11 = new ArrayList<>();
        ArrayList<VehicleClass> vehicleClasses21 = new ArrayList<>();

        for(VehicleClass vc : ModalityHelper.vehicleClasses) {
            if (vc.getModalityId().intValue() == 3) {
                if (vc.getId().intValue() != 6) {
                    vehicleClasses3.add(vc);
                }
            } else if (vc.getModalityId().intValue() == 2) {
                vehicleClasses2.add(vc);
            } else if (vc.getModalityId().intValue() == 11) {
                vehicleClasses11.add(vc);
            } else if (vc.getModalityId().intValue() == 21) {
                vehicleClasses21.add(vc);
            }
        }

        mList.add(new NestedListDataModel(vehicleClasses3, ModalityHelper.getModalityById(3).getLocalizedName(getResources())));
        mList.add(new NestedListDataModel(vehicleClasses2, ModalityHelper.getModalityById(2).getLocalizedName(getResources())));
        mList.add(new NestedListDataModel(vehicleClasses11, ModalityHelper.getModalityById(11).getLocalizedName(getResources())));
        mList.add(new NestedListDataModel(vehicleClasses21, ModalityHelper.getModalityById(21).getLocalizedName(getResources())));

        return mList;
    }

    /**
     * Copies name, ids, priority, brand, model and plate from selectedVehicle into the form and
     * fields; a non-empty plate is greyed out and disabled, so it cannot be changed while editing.
     */
    private void getVehicleById(Integer id, Integer co2) {

        if (selectedVehicle != null) {
            String vehicleClassName = null;
            VehicleClass vc = ModalityHelper.getVehicleClassById(selectedVehicle.getVehicleClassId());

            if (vc != null) {
                vehicleClassName = vc.getLocalizedLongName(getResources());
                binding.vehicleInputModality.getEditText().setText(vehicleClassName);
            } else {
                Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                return;
            }

            String vname = selectedVehicle.getName().toString();
            _modalityId = selectedVehicle.getModalityId();
            _vehicleClassId = selectedVehicle.getVehicleClass().getId();
            _priority = selectedVehicle.getPriority();
            vehicleBrand = selectedVehicle.getBrand();
            vehicleModel = selectedVehicle.getModel();
            binding.vehicleInputName.getEditText().setText(vname);
            if (selectedVehicle != null && selectedVehicle.getLicensePlateNumber() != null)
                binding.vehicleInputLicensePlate.getEditText().setText(selectedVehicle.getLicensePlateNumber().toString());

            if (!binding.vehicleInputLicensePlate.getEditText().getText().toString().isEmpty()) {
                binding.vehicleInputLicensePlate.getEditText().setTextColor(getResources().getColor(R.color.color_edit_text_color_disabled));
                binding.vehicleInputLicensePlate.getEditText().setEnabled(false);

            }
            String co2Value = getString(R.string.vehicle_co2_km, co2.toString());

            binding.vehicleInputCo2.getEditText().setText(co2Value);
        } else
            Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();


    }

    /**
     * Finds the loaded class matching vehicleClassId and shows tailpipe plus upstream, for example
     * 120 + 30 giving "150". A class's effective modality is its phased-out modality when that is
     * at least 1, otherwise the requested modalityId. A class with none therefore matches when its
     * own modality equals modalityId, and a class phased out to 5 matches only if its own modality
     * is 5.
     */
    public void getCo2(int modalityId, int vehicleClassId) {
        if (vehicleClasses != null && vehicleClasses.size() > 0) {
            try {

                for (int i = 0; i < vehicleClasses.size(); i++) {
                    VehicleClass vc = vehicleClasses.get(i);
                    int phasedOutModality = ModalityHelper.getPhasedOutModalityByVC(vc.getId());
                    if (phasedOutModality < 1) { // or 0, this vc doesnt have phased out modality.
                        phasedOutModality = modalityId;
                    }

                    if (phasedOutModality == vc.getModalityId()) {
                        if (vc.getId() == vehicleClassId) {
                            String co2Value = getString(R.string.vehicle_co2_km, String.valueOf(vc.getCo2GKmTailpipe() + vc.getCo2GKmUpstream()));
                            binding.vehicleInputCo2.getEditText().setText(co2Value);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                CustomLog.e("userVehicles error", e.getMessage());
                MiscUtils.showToast(getResources(), R.string.something_went_wrong, getContext(), Toast.LENGTH_LONG);
            }
        } else {
            CustomLog.e("vc list", " is null.. vc list");
        }
    }

    /**
     * Each call adds a new observer bound to the view lifecycle, so results stop arriving once the
     * view is destroyed.
     */
    private void addVehicles(Vehicle v) {
        viewModel.setUserVehicles(v).observe(getViewLifecycleOwner(), i -> {
            onAddVehicleResult(i);
        });
    }

    public void getLookUpLicensePlate(String countryCode, String licensePlateNumer) {
        // The progress bar is hidden again at the start of onLookUpLicensePlateResult, whatever
        // the outcome.
        showFlowerProgressBar(getResources().getString(R.string.loading));
        viewModel.getLookUpLicensePlate(countryCode, licensePlateNumer).observe(getViewLifecycleOwner(), i -> {
            onLookUpLicensePlateResult(i);
        });
    }

    /**
     * Skips the request when classes are already held; otherwise asks for the "nl" list and
     * handles the reply in onVehicleClassesResult.
     */
    private void loadVehicleClasses() {
        if (vehicleClasses != null && vehicleClasses.size() >= 1) {
            CustomLog.e("vehfragg", "Not making api call cuz we already have data");

        } else {
            viewModel.getVehicleClass("nl").observe(getViewLifecycleOwner(), i -> {
                onVehicleClassesResult(i);
            });
        }
    }

    /**
     * Replaces the list only when the response has at least one item; an empty or null response
     * leaves the previous list, and a failed cast of the data shows the problem detail in a popup.
     */
    void onVehicleClassesResult(Resource i) {
        try {
            APIResponse response = (APIResponse) i.data;
            if (response != null && response.getItems() != null && response.getItems().size() > 0) {
                try {

                    ArrayList<VehicleClass> vc = response.getItems();
                    vehicleClasses = new ArrayList<>();
                    vehicleClasses.addAll(vc);
                } catch (Exception e) {
                    CustomLog.e("userVehicles error", e.getMessage());

                }
            }

        } catch (Exception e) {
            ProblemDetail problemDetail = i.getProblemDetail(getActivity());
            CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());

        }
    }

    /**
     * A Vehicle payload fills the form; any other payload is treated as an error and its problem
     * detail is shown.
     */
    void onLookUpLicensePlateResult(Resource i) {
        hideFlowerProgressBar();
        if (i.data instanceof Vehicle) {
            try {
                Vehicle vl = (Vehicle) i.data;

                // Keeps a name the user already typed and fills the field only when it is blank.
                if (binding.vehicleInputName.getEditText().getText().toString().trim().isEmpty()) {
                    binding.vehicleInputName.getEditText().setText(vl.getName());
                }

                VehicleClass vc = ModalityHelper.getVehicleClassById(vl.getVehicleClassId());
                if (vc != null) {
                    binding.vehicleInputModality.getEditText().setText(vc.getLocalizedLongName(getResources()));
                } else {
                    Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();

                    return;
                }

                // The modality text is greyed but remains tappable, now opening the picker
                // directly and hiding the keyboard.
                binding.vehicleInputModality.getEditText().setTextColor(getResources().getColor(R.color.color_edit_text_color_disabled));

                binding.vehicleInputModality.getEditText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeyboard();
                        binding.recyclerViewModality.setVisibility(View.VISIBLE);
                        isNestedRecyclerViewVisible = true;
                    }
                });


                _vehicleClassId = vl.getVehicleClass().getId();
                _modalityId = vl.getVehicleClass().getModalityId();
                _tailpipe = vl.getCo2GKmTailpipe();
                _upstream = vl.getCo2GKmUpstream();
                vehicleBrand = vl.getBrand();
                vehicleModel = vl.getModel();

                // Vehicle-specific CO2 values take priority, with the class values as fallback:
                // tailpipe null, class tailpipe 100 and upstream 20 give 120. If both tailpipe
                // values are null, unboxing throws and co2 stays 0.
                Integer tailpipe = null;
                Integer co2 = 0;
                try {
                    tailpipe = vl.getCo2GKmTailpipe();
                    Integer tailpipeVC = vl.getVehicleClass().getCo2GKmTailpipe();

                    if (tailpipe == null) {
                        tailpipe = tailpipeVC;
                    }
                    int tailpipeValue = tailpipe;

                    try {
                        Integer upstream = vl.getCo2GKmUpstream();
                        Integer upstreamVC = vl.getVehicleClass().getCo2GKmUpstream();

                        if (upstream == null) {
                            upstream = upstreamVC;
                        }

                        co2 = tailpipeValue + upstream;
                    } catch (NullPointerException e) {
                        // without an upstream value only the tailpipe emission is shown
                        co2 = tailpipe;
                        e.printStackTrace();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();

                }
                String co2Value = getString(R.string.vehicle_co2_km, String.valueOf(co2));

                binding.vehicleInputCo2.getEditText().setText(co2Value);


                // Reached only when every step above completed.
                isPlateNumberValid = true;


            } catch (Exception e) {
                // Any other failure while applying the lookup marks the plate invalid and shows a
                // conversion toast.
                isPlateNumberValid = false;
                CustomLog.e("ERROR", e.getMessage());
                MiscUtils.showToast(getResources(), R.string.cannot_convert_object, getContext(), Toast.LENGTH_LONG);

            }
        } else {
            ProblemDetail problemDetail = i.getProblemDetail(getActivity());
            CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());

        }
    }

    /**
     * Only a Created status counts as success and navigates back; every other status shows the
     * server's problem detail, and a null result shows a generic toast.
     */
    void onAddVehicleResult(Resource i) {

        if (i != null) {
            if (i.status == HttpStatus.Created.getCode()) {
                backToVehiclesPage();

            } else {
                ProblemDetail problemDetail = i.getProblemDetail(getContext());
                CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());

            }
        } else {
            Toast.makeText(getActivity(), getResources().getText(R.string.something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }
}
