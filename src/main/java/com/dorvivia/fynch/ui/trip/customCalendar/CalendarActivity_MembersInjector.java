/*
 * Dagger members injector for CalendarActivity. injectMembers takes a CalendarViewModel from the
 * provider and assigns it straight to the activity's calendarViewModel field, so that field must
 * stay visible to this package and not final.
 */
package com.dorvivia.fynch.ui.trip.customCalendar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
  private final Provider<CalendarViewModel> calendarViewModelProvider;

  public CalendarActivity_MembersInjector(
      Provider<CalendarViewModel> calendarViewModelProvider) {
    this.calendarViewModelProvider = calendarViewModelProvider;
  }

  public static MembersInjector<CalendarActivity> create(
      Provider<CalendarViewModel> calendarViewModelProvider) {
    return new CalendarActivity_MembersInjector(calendarViewModelProvider);
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    // Reads the provider on each injection; whether instances are shared depends on that
    // provider's binding.
    injectCalendarViewModel(instance, calendarViewModelProvider.get());
  }

  // The signature string names the field being set and must match its declaration.
  @InjectedFieldSignature("com.dorvivia.fynch.ui.trip.customCalendar.CalendarActivity.calendarViewModel")
  public static void injectCalendarViewModel(CalendarActivity instance,
      CalendarViewModel calendarViewModel) {
    instance.calendarViewModel = calendarViewModel;
  }
}
