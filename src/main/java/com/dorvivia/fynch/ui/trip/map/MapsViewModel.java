/*
 * View model of the place picker with no behaviour of its own; its constructor only passes the
 * injected DataManager and AuthRepository to BaseViewModel.
 */
package com.dorvivia.fynch.ui.trip.map;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class MapsViewModel extends BaseViewModel<MapsNavigator> {

    @Inject
    public MapsViewModel(DataManager dataManager, AuthRepository authRepository) {
        super(dataManager, authRepository);
    }
}
