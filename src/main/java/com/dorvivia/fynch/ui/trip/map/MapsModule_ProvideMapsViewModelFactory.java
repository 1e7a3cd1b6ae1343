/*
 * Builds a MapsViewModel from a DataManager and an AuthRepository as a Dagger factory. get pulls
 * both dependencies from their providers on each call and passes them, with the module, to the
 * static provideMapsViewModel, which calls the view model's constructor directly; create only
 * wraps the three arguments in a new factory.
 */
package com.dorvivia.fynch.ui.trip.map;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class MapsModule_ProvideMapsViewModelFactory implements Factory<MapsViewModel> {
  private final MapsModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MapsModule_ProvideMapsViewModelFactory(MapsModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MapsViewModel get() {
    // Nothing is cached here: each get returns a new view model built from fresh provider lookups.
    return provideMapsViewModel(module, dataManagerProvider.get(), authRepositoryProvider.get());
  }

  public static MapsModule_ProvideMapsViewModelFactory create(MapsModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MapsModule_ProvideMapsViewModelFactory(module, dataManagerProvider, authRepositoryProvider);
  }

  public static MapsViewModel provideMapsViewModel(MapsModule instance,
      DataManager dataManager, AuthRepository authRepository) {
    // checkNotNullFromProvides throws on a null result; a newly constructed object is never null,
    // so the check passes on this path.
    return Preconditions.checkNotNullFromProvides(new MapsViewModel(dataManager, authRepository));
  }
}
