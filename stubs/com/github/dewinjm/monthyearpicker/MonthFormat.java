// Stand-in for com.github.dewinjm.monthyearpicker.MonthFormat (month-year picker library, not served here).
package com.github.dewinjm.monthyearpicker;

public enum MonthFormat { SHORT, LONG }
