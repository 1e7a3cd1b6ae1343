/*
 * Dagger factory that creates a new CalendarViewModel on each get(). It reads the DataManager and
 * NewAuthRepository providers and calls the @Inject constructor through newInstance.
 */
package com.dorvivia.fynch.ui.trip.customCalendar;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.NewAuthRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public CalendarViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  @Override
  public CalendarViewModel get() {
    // Both providers are read on every call, so each view model gets whatever instances those
    // bindings yield at that moment.
    return newInstance(dataManagerProvider.get(), newAuthRepositoryProvider.get());
  }

  public static CalendarViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new CalendarViewModel_Factory(dataManagerProvider, newAuthRepositoryProvider);
  }

  // Static, so the view model can be built without a factory instance.
  public static CalendarViewModel newInstance(DataManager dataManager,
      NewAuthRepository newAuthRepository) {
    return new CalendarViewModel(dataManager, newAuthRepository);
  }
}
