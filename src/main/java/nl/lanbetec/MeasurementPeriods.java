/*
 * Parses the window text once into pairs of minutes since midnight, then answers for any given
 * time which window is current or next.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Daily measurement windows, written as "HH:MM-HH:MM" separated by commas (local time; a window
 * whose end lies before its start runs past midnight). An empty text means no windows: measuring
 * is bounded only by the start and end dates.
 */
public class MeasurementPeriods {
	private static final long DAY = 24 * 60 * 60 * 1000L;
	private final List<int[]> windows = new ArrayList<>();

	public MeasurementPeriods(String text) {
		for (String part : text.split(",")) {
			String[] ends = part.trim().split("-");
			// Parts without exactly one dash are skipped, so empty text gives no windows. A
			// malformed number throws NumberFormatException.
			if (ends.length == 2) {
				windows.add(new int[] {minutes(ends[0]), minutes(ends[1])});
			}
		}
	}

	private static int minutes(String hhmm) {
		String[] p = hhmm.trim().split(":");
		// Minutes since midnight: "7:30" gives 450 and "9" gives 540.
		return Integer.parseInt(p[0]) * 60 + (p.length > 1 ? Integer.parseInt(p[1]) : 0);
	}

	/**
	 * Returns {from, to}: the window that holds now (or the next one), clipped to [start, end].
	 * from > now means measuring has not begun; to <= now means it is over.
	 */
	public long[] getBounds(long now, long start, long end) {
		if (windows.isEmpty()) {
			return new long[] {start, end};
		}
		long base = Math.max(now, start);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(base);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		long bestFrom = Long.MAX_VALUE;
		long bestTo = Long.MAX_VALUE;
		// Yesterday is checked so that an overnight window begun then still counts; with
		// 22:00-06:00 at 02:00, yesterday's 22:00 to today's 06:00 is picked. Tomorrow is checked
		// so that after the last window of today the next first window is found, with from lying
		// after now.
		for (int day = -1; day <= 1; day++) {
			long midnight = c.getTimeInMillis() + day * DAY;
			for (int[] w : windows) {
				long from = midnight + w[0] * 60000L;
				long to = midnight + w[1] * 60000L + (w[1] <= w[0] ? DAY : 0);
				if (to > base && from < bestFrom) {
					bestFrom = from;
					bestTo = to;
				}
			}
		}
		return new long[] {Math.max(bestFrom, start), Math.min(bestTo, end)};
	}
}
