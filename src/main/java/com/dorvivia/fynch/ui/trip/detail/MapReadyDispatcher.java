package com.dorvivia.fynch.ui.trip.detail;

import com.dorvivia.fynch.ui.base.BaseActivity;
import com.dorvivia.fynch.ui.trip.mapfullscreen.MapFullScreenFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Forwards the map's ready callback to the target selected by {@code kind}:
 * the trip detail screen for {@link #KIND_DETAIL}, the full-screen map otherwise.
 */
public final class MapReadyDispatcher implements OnMapReadyCallback {

    /**
     * Any kind other than this one sends the call to MapFullScreenFragment.
     */
    public static final int KIND_DETAIL = 0;

    public final int kind;
    public final BaseActivity target;

    public MapReadyDispatcher(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        switch (kind) {
            case KIND_DETAIL:
                ((TripDetailFragment) target).onMapReady(googleMap);
                return;
            default:
                ((MapFullScreenFragment) target).onMapReady(googleMap);
                return;
        }
    }
}
