/*
 * Static helpers for a GoogleMap: styling, gesture settings, tinted pin markers, and drawing an
 * encoded route whose color and dash pattern come from the trip's modality. drawPoly decodes the
 * route, adds it and calls zoomRoute, which fits the camera to a bounding box. That box lives in
 * static fields and only grows across calls, so routes drawn in turn end up framed together.
 * Calling resetZoom before drawing a new set starts a fresh box.
 */
package com.dorvivia.fynch.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.trip.Modality;
import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.Arrays;
import java.util.List;

public final class  MapUtils {
    private static final int ZOOM = 15;
    /**
     * Running bounding box shared by every zoomRoute call; null means empty.
     */
    private static Double minLat, maxLat, minLng, maxLng;

    private static int SECONDS = 1000;

    private static int ZOOM_BOUND = 10;

    private MapUtils() {

    }

    /**
     * Returns without drawing when the map, the trip item or the item's encoded polyline is null.
     * The points drawn come from the polyline argument.
     */
    public static void drawPoly(Context mContext, GoogleMap googleMap, String polyline, TripItemResponse tripItemResponse) {
        if(googleMap == null || tripItemResponse == null || tripItemResponse.getEncodedPolyline() == null) {
            return;
        }
        List<LatLng> decodedPath = PolylineEncoding.decode(polyline);
        // A line needs two points, so an empty or single-point decode draws nothing and leaves the
        // camera alone.
        if (decodedPath.size() < 2) {
            return;
        }
        PolylineOptions polyOptions = new PolylineOptions();
        polyOptions.addAll(decodedPath);
        // Width is in screen pixels.
        polyOptions.width(10);

        polyOptions.color(getPolylineColorByModality(mContext, tripItemResponse.getModalityId()));
        polyOptions.pattern(getPolylinePatternByModality(tripItemResponse.getModalityId()));

        googleMap.addPolyline(polyOptions);
        MapUtils.zoomRoute(mContext, googleMap, decodedPath);
    }

    /**
     * lineColor is a color resource id resolved against mContext. An unknown modality id falls
     * back to the secondary text color.
     */
    public static int getPolylineColorByModality(Context mContext, int modalityId) {
        Modality tempModality = CommonUtils.getModalityById(modalityId);
        if (tempModality != null) {
            return mContext.getColor(tempModality.lineColor);
        } else {
            return mContext.getResources().getColor(R.color.color_text_secondary);
        }
    }

    public static List<PatternItem> getPolylinePatternByModality(int modalityId) {
        Modality tempModality = CommonUtils.getModalityById(modalityId);
        if (tempModality != null) {
            return tempModality.linePattern;
        } else {
            // Fallback pattern for unknown modalities: two DASH items defined in CommonUtils.
            return Arrays.asList(CommonUtils.DASH, CommonUtils.DASH);
        }
    }

    /**
     * Loads the pinpoint drawable and scales it to 52×72 px without filtering. It then redraws the
     * pin onto a blank bitmap through a SRC_IN filter, so each opaque pixel takes the pinpoint
     * color while transparency is kept. The marker is returned so the caller can move or remove
     * it.
     */
    public static Marker putDestinationMarker(GoogleMap mMap, LatLng destLatlng, Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.pinpoint);

        int height = 72;
        int width = 52;
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());


        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.pinpoint), PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        BitmapDescriptor smallMarker1 = BitmapDescriptorFactory.fromBitmap(newBitmap);
        MarkerOptions markerOptions1 = new MarkerOptions();
        markerOptions1.position(destLatlng);
        markerOptions1.icon(smallMarker1);

        return mMap.addMarker(markerOptions1);
    }

    /**
     * Draws the same tinted pin as putDestinationMarker; the two differ only in the position
     * passed in.
     */
    public static Marker putSourceMarker(GoogleMap mMap, LatLng destLatlng, Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.pinpoint);

        int height = 72;
        int width = 52;
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());


        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.pinpoint), PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        BitmapDescriptor smallMarker1 = BitmapDescriptorFactory.fromBitmap(newBitmap);
        MarkerOptions markerOptions1 = new MarkerOptions();
        markerOptions1.position(destLatlng);
        markerOptions1.icon(smallMarker1);

        return mMap.addMarker(markerOptions1);
    }

    /**
     * Clears the shared bounding box so the next zoomRoute frames only its own points.
     */
    public static void resetZoom() {
        minLat = maxLat = minLng = maxLng = null;
    }

    /**
     * Loads the map style JSON from a raw resource. A rejected style and a missing resource are
     * both only logged through CustomLog, and the map keeps its default look.
     */
    public static void setStyle(GoogleMap mMap, Context ctx) {
        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            boolean success = mMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(ctx, R.raw.silvermapstyle));

            if (!success) {
                CustomLog.e("MapsActivityRaw", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            CustomLog.e("MapsActivityRaw", "Can't find style." + e.getMessage());
        }
    }

    /**
     * Enables zoom buttons and panning but locks rotation and tilt, so the map stays north-up and
     * flat.
     */
    public static void setUserInteraction(GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
    }

    /**
     * Each point widens the static min and max latitude and longitude, so bounds from earlier
     * calls are kept. Example: a previous route reaching latitude 52.1 followed by a new one
     * between 51.9 and 52.0 still gives a box from 51.9 to 52.1.
     */
    public static void zoomRoute(Context mContext, GoogleMap googleMap, List<LatLng> lstLatLngRoute) {

        if (googleMap == null || lstLatLngRoute == null || lstLatLngRoute.isEmpty()) return;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLngPoint : lstLatLngRoute) {
            if (minLat == null || latLngPoint.latitude < minLat) {
                minLat = latLngPoint.latitude;
            }
            if (maxLat == null || latLngPoint.latitude > maxLat) {
                maxLat = latLngPoint.latitude;
            }
            if (minLng == null || latLngPoint.longitude < minLng) {
                minLng = latLngPoint.longitude;
            }
            if (maxLng == null || latLngPoint.longitude > maxLng) {
                maxLng = latLngPoint.longitude;
            }
        }

        if (minLat == null || maxLat == null || minLng == null || maxLng == null) return;
        builder.include(new LatLng(minLat, minLng));
        builder.include(new LatLng(maxLat, maxLng));
        LatLngBounds bounds = builder.build();
        try {
            // newLatLngBounds without a size needs the map view laid out, and throws
            // IllegalStateException otherwise. The 100 is padding in pixels around the box.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (IllegalStateException exception) {
            // If the map is not yet laid out, the same bounds are retried once it reports loaded;
            // this replaces any earlier map-loaded callback.
            googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    CameraUpdate mLatLonBounds = CameraUpdateFactory.newLatLngBounds(bounds, 100);
                    googleMap.moveCamera(mLatLonBounds);
                }
            });
        }
    }
}
