/*
 * Turns a duration in seconds and an emission in grams into short labels, and adds up distance,
 * duration and upstream plus tailpipe CO2 over a list of trips into an immutable TotalStats. The
 * methods are static and keep no state.
 */
package com.dorvivia.fynch.ui.trip;

import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;

import java.util.List;

public class TripSummaryCalculator {
    private static final int SECONDS_IN_MINUTE = 60;
    private static final int SECONDS_IN_HOUR = SECONDS_IN_MINUTE * 60;

    public static class TotalStats {
        private final int totalDistance;
        private final int totalDuration;
        private final int totalEmission;

        public TotalStats(int totalDistance, int totalDuration, int totalEmission) {
            this.totalDistance = totalDistance;
            this.totalDuration = totalDuration;
            this.totalEmission = totalEmission;
        }

        public int getTotalDistance() { return totalDistance; }
        public int getTotalDuration() { return totalDuration; }
        public int getTotalEmission() { return totalEmission; }
    }

    /**
     * Exactly 60 gives "1 min" and 3600 gives "1 h". Above an hour, 5400 gives "1.5 h"; above a
     * minute, 90 rounds to "2 min"; 45 gives "45 sec". Decimals follow the default locale.
     */
    public static String calculateDuration(int duration) {
        if (duration == SECONDS_IN_MINUTE) {
            return "1 min";
        }
        if (duration == SECONDS_IN_HOUR) {
            return "1 h";
        }
        if (duration > SECONDS_IN_HOUR) {
            return String.format("%.1f h", duration / (double) SECONDS_IN_HOUR);
        }
        if (duration > SECONDS_IN_MINUTE) {
            return String.format("%.0f min", duration / (double) SECONDS_IN_MINUTE);
        }
        return duration + " sec";
    }

    /**
     * 1500 gives "1.50 kg", while exactly 1000 stays "1000 gr".
     */
    public static String calculateEmission(int emission) {
        if (emission > 1000) {
            return String.format("%.2f kg", emission / 1000.0);
        }
        return emission + " gr";
    }

    /**
     * Sums in int, truncating each value. Distance and duration must be non-null, a null CO2 part
     * is skipped, and an empty list gives all zeros.
     */
    public static TotalStats calculateTotals(List<TripItemResponse> trips) {
        int totalDistance = 0;
        int totalDuration = 0;
        int totalEmission = 0;

        for (TripItemResponse trip : trips) {
            totalDistance += trip.getDistance().intValue();
            totalDuration += trip.getDuration().intValue();

            if (trip.getCo2GUpstream() != null) {
                totalEmission += trip.getCo2GUpstream().intValue();
            }
            if (trip.getCo2GTailpipe() != null) {
                totalEmission += trip.getCo2GTailpipe().intValue();
            }
        }

        return new TotalStats(totalDistance, totalDuration, totalEmission);
    }
}
