package com.dorvivia.fynch.ui.trip.customCalendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // The key is kept as a class name string, so the map can be built without loading
  // CalendarViewModel.
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.trip.customCalendar.CalendarViewModel";
}
