/*
 * Serves as the single LiveData observer for MyProfileFragment, passing each emitted value to one
 * of eight static handlers picked by the kind given at construction. Kinds 0, 1, 2 and any value
 * outside 0 to 6 expect a Resource; kinds 3, 4 and 6 expect a JsonObject; kind 5 expects a String.
 * The cast happens inside onChanged, so attaching an observer to LiveData of another type throws
 * ClassCastException on the first emission.
 */
package com.dorvivia.fynch.ui.myprofile;

import androidx.lifecycle.Observer;

import com.dorvivia.fynch.data.model.api.Resource;
import com.google.gson.JsonObject;

public final class MyProfileObserver implements Observer {
  public final int kind;

  public final MyProfileFragment fragment;

  public MyProfileObserver(MyProfileFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    switch (this.kind) {
      case 0:
        MyProfileFragment.handleSubscriptionResult(this.fragment, (Resource) obj);
        break;
      case 1:
        MyProfileFragment.handleExportTripResult(this.fragment, (Resource) obj);
        break;
      case 2:
        MyProfileFragment.handleExpenseTimeframeResult(this.fragment, (Resource) obj);
        break;
      case 3:
        MyProfileFragment.handleUserDataResult(this.fragment, (JsonObject) obj);
        break;
      case 4:
        MyProfileFragment.handleUpdateUserInfoResult(this.fragment, (JsonObject) obj);
        break;
      case 5:
        MyProfileFragment.handleImageUploadResult(this.fragment, (String) obj);
        break;
      case 6:
        MyProfileFragment.handleCreateDataLoaded(this.fragment, (JsonObject) obj);
        break;
      default:
        MyProfileFragment.handleSubmitExpenseResult(this.fragment, (Resource) obj);
        break;
    }
  }
}
