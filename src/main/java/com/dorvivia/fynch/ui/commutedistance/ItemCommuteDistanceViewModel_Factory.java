/*
 * Builds ItemCommuteDistanceViewModel from two providers. create only stores the providers without
 * resolving them. Each get call pulls a CommuteDistance and a listener from them and passes both
 * to newInstance, which calls the constructor directly.
 */
package com.dorvivia.fynch.ui.commutedistance;

import com.dorvivia.fynch.data.model.api.CommuteDistance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItemCommuteDistanceViewModel_Factory implements Factory<ItemCommuteDistanceViewModel> {
  private final Provider<CommuteDistance> blogProvider;

  private final Provider<ItemCommuteDistanceViewModel.ItemCommuteDistanceViewModelListener> listenerProvider;

  public ItemCommuteDistanceViewModel_Factory(Provider<CommuteDistance> blogProvider,
      Provider<ItemCommuteDistanceViewModel.ItemCommuteDistanceViewModelListener> listenerProvider) {
    this.blogProvider = blogProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public ItemCommuteDistanceViewModel get() {
    // No caching: every get returns a new view model, built from whatever the providers return at
    // that moment.
    return newInstance(blogProvider.get(), listenerProvider.get());
  }

  public static ItemCommuteDistanceViewModel_Factory create(Provider<CommuteDistance> blogProvider,
      Provider<ItemCommuteDistanceViewModel.ItemCommuteDistanceViewModelListener> listenerProvider) {
    return new ItemCommuteDistanceViewModel_Factory(blogProvider, listenerProvider);
  }

  // Static so that callers holding the values already can build the view model without wrapping
  // them in providers.
  public static ItemCommuteDistanceViewModel newInstance(CommuteDistance blog,
      ItemCommuteDistanceViewModel.ItemCommuteDistanceViewModelListener listener) {
    return new ItemCommuteDistanceViewModel(blog, listener);
  }
}
