package com.dorvivia.fynch.ui.myprofile.transportMode;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;
import com.google.gson.JsonObject;

/*
 * Forwards LiveData updates to the callback selected by type.
 */
public final class ObserverDispatcher implements Observer {
  public final int type;

  public final Object owner;

  public ObserverDispatcher(Object owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  /**
   * Type 0 expects a Resource and type 1 a JsonObject, both for TransportModesFragment. Any other
   * type treats the owner as the update click handler UpdateVehicleClickListener. A mismatched
   * owner or payload throws ClassCastException.
   */
  @Override
  public final void onChanged(Object o) {
    Object owner = this.owner;
    switch (this.type) {
      case 0:
      TransportModesFragment.onUserVehiclesLoaded((TransportModesFragment) owner, (Resource) o);break;
      case 1:
      TransportModesFragment.onUserDataChanged((TransportModesFragment) owner, (JsonObject) o);break;
      default:
      ((UpdateVehicleClickListener) owner).onUpdateResult((Resource) o);
      break;
    }
  }
}
