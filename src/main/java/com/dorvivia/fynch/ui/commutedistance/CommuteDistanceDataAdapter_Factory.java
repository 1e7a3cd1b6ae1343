/*
 * Dagger factory that builds a CommuteDistanceDataAdapter through its @Inject constructor, taking
 * both the item list and the Context from providers. The activity module's provider always passes
 * a new empty list. This factory instead hands the adapter whatever list its provider returns, and
 * the adapter then edits that list in place.
 */
package com.dorvivia.fynch.ui.commutedistance;

import android.content.Context;

import com.dorvivia.fynch.data.model.api.CommuteDistance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommuteDistanceDataAdapter_Factory implements Factory<CommuteDistanceDataAdapter> {
  private final Provider<List<CommuteDistance>> responseListProvider;

  private final Provider<Context> contextProvider;

  public CommuteDistanceDataAdapter_Factory(
      Provider<List<CommuteDistance>> responseListProvider, Provider<Context> contextProvider) {
    this.responseListProvider = responseListProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommuteDistanceDataAdapter get() {
    // Both providers are read on each call, so every call returns a new adapter.
    return newInstance(responseListProvider.get(), contextProvider.get());
  }

  public static CommuteDistanceDataAdapter_Factory create(
      Provider<List<CommuteDistance>> responseListProvider, Provider<Context> contextProvider) {
    return new CommuteDistanceDataAdapter_Factory(responseListProvider, contextProvider);
  }

  public static CommuteDistanceDataAdapter newInstance(List<CommuteDistance> responseList,
      Context context) {
    return new CommuteDistanceDataAdapter(responseList, context);
  }
}
