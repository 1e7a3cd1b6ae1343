/*
 * Hosts the transport-modes screen as an activity that receives its view model by field injection
 * and inflates activity_transport_modes. It places a TransportModesFragment into the transportMode
 * container. getViewModel, getBindingVariable and getLayoutId supply the view model, binding
 * variable and layout for that setup.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import android.os.Bundle;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.databinding.ActivityTransportModesBinding;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TransportModesActivity extends Hilt_TransportModesActivity<ActivityTransportModesBinding, TransportModesViewModel> {
    @Inject
    public TransportModesViewModel transportModesViewModel;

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
        return R.layout.activity_transport_modes;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransportModesBinding binding = getViewDataBinding();

        // The fragment is added only on first creation. On recreation the FragmentManager restores
        // the fragment it already had, so adding again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.transportMode, new TransportModesFragment()).commit();
        }
    }
}
