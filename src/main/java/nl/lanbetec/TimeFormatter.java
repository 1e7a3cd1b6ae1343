package nl.lanbetec;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A static class to facilitate consistent date and time formatting.
 *
 */
public abstract class TimeFormatter {
    /**
     * A reusable date formatter to format timestamps like 20100806-152218
     */
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);

    /**
     * A reusable date formatter that gives us only time of day
     */
    private static SimpleDateFormat timeOfDayFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    
    /**
     * Format date and time, like 20100806-152218
     */
    synchronized public static String formatDateTime(Date d) {
        // SimpleDateFormat keeps internal state, so calls on the shared instances are
        // synchronized.
        return dateTimeFormat.format(d);
    }
    
    /**
     * time is epoch ms, formatted in the default time zone through the synchronized overload.
     */
    public static String formatTimeOfDay(long time) {
    	Date date = new Date(time);
    	return formatTimeOfDay(date);
    }
    
    /**
     * Format time, like 15:22:18
     */
    synchronized public static String formatTimeOfDay(Date d) {
        return timeOfDayFormat.format(d);
    }

}
