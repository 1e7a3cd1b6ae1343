package com.dorvivia.fynch.utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A class used for encoding and decoding Google Maps Encoded Polylines.
 */
public class PolylineEncoding {

    /**
     * Negative values become odd and positive ones even, so -1 becomes 1 and 1 becomes 2. The
     * result is written 5 bits at a time, low bits first, with 0x20 set while more follow, and 63
     * added to each. For example, 17 becomes 34, which is written as "a@".
     */
    private static void encode(long v, StringBuilder result) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            result.append(Character.toChars((int) ((0x20 | (v & 0x1f)) + 63)));
            v >>= 5;
        }
        result.append(Character.toChars((int) (v + 63)));
    }

    /**
     * Returns an encoded string based upon the input set of coordinates.
     *
     * @param coords the LatLngs to encode.
     * @return the encoded polyline.
     */
    public static String encode(List<LatLng> coords) {
        // Points are rounded to 1e-5 degrees and stored as the change from the previous point. The
        // first point is relative to 0,0.
        long lastLat = 0;
        long lastLng = 0;

        final StringBuilder result = new StringBuilder();

        for (final LatLng point : coords) {
            long lat = Math.round(point.latitude * 1e5);
            long lng = Math.round(point.longitude * 1e5);

            long dLat = lat - lastLat;
            long dLng = lng - lastLng;

            encode(dLat, result);
            encode(dLng, result);

            lastLat = lat;
            lastLng = lng;
        }
        return result.toString();
    }

    /**
     * Returns an encoded string based upon the input set of coordinates.
     *
     * @param coords The LatLngs to encode.
     * @return the encoded polyline.
     */
    public static String encode(LatLng[] coords) {
        return encode(Arrays.asList(coords));
    }

    /**
     * Returns a list of LatLngs based upon the input encoded polyline.
     *
     * @param encoded The encoded polyline.
     * @return The decoded polyline as a {@code List<LatLng>}.
     */
    public static List<LatLng> decode(String encoded) {
        int len = encoded.length();
        // Each point takes at least two characters, so len / 2 is an upper bound.
        List<LatLng> path = new ArrayList<>(len / 2);
        int index = 0;
        int lat = 0, lng = 0;

        while (index < len) {
            // The starting 1 cancels the extra 1 subtracted from every character. The test b >=
            // 0x1f holds exactly when the 0x20 continuation bit was set.
            int result = 1;
            int shift = 0;
            int b;

            do {
                b = encoded.charAt(index++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            result = 1;
            shift = 0;
            do {
                b = encoded.charAt(index++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            path.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return path;
    }
}
