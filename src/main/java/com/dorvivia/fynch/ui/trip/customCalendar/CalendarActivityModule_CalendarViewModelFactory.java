/*
 * Dagger factory that builds a CalendarViewModel from a DataManager provider and a
 * NewAuthRepository provider. get() takes a value from each provider on every call and hands them,
 * with the module instance, to the static calendarViewModel method. That method constructs the
 * view model and passes it through a null check.
 */
package com.dorvivia.fynch.ui.trip.customCalendar;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.NewAuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class CalendarActivityModule_CalendarViewModelFactory implements Factory<CalendarViewModel> {
  // The module instance is only passed along; calendarViewModel does not use it.
  private final CalendarActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<NewAuthRepository> newAuthRepositoryProvider;

  public CalendarActivityModule_CalendarViewModelFactory(CalendarActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.newAuthRepositoryProvider = newAuthRepositoryProvider;
  }

  // Each call constructs a new CalendarViewModel; this factory caches nothing.
  @Override
  public CalendarViewModel get() {
    return calendarViewModel(module, dataManagerProvider.get(), newAuthRepositoryProvider.get());
  }

  public static CalendarActivityModule_CalendarViewModelFactory create(
      CalendarActivityModule module, Provider<DataManager> dataManagerProvider,
      Provider<NewAuthRepository> newAuthRepositoryProvider) {
    return new CalendarActivityModule_CalendarViewModelFactory(module, dataManagerProvider, newAuthRepositoryProvider);
  }

  // Static, so it can build the view model without a factory instance, given the two dependencies.
  public static CalendarViewModel calendarViewModel(CalendarActivityModule instance,
      DataManager dataManager, NewAuthRepository newAuthRepository) {
    // checkNotNullFromProvides throws on null, which a freshly constructed object never is.
    return Preconditions.checkNotNullFromProvides(new CalendarViewModel(dataManager, newAuthRepository));
  }
}
