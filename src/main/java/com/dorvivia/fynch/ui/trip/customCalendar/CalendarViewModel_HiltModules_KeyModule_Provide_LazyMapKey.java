/*
 * Holds CalendarViewModel's fully qualified class name as the string form of its lazy class key;
 * it must match the class's real package and name.
 */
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
public final class CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvivia.fynch.ui.trip.customCalendar.CalendarViewModel";
}
