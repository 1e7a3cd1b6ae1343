/*
 * Map fragment that lays a transparent, full-size overlay over the view built by its superclass
 * and turns short taps on it into OnTouchListener.onTouch calls. onCreateView adds a
 * TouchableWrapper as the last child of the returned layout. The wrapper times each press from
 * ACTION_DOWN to ACTION_UP and calls the fragment's listener when the press is shorter than the
 * system tap timeout.
 */
package com.dorvivia.fynch.ui.trip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MySupportMapFragment extends Hilt_MySupportMapFragment {

    private OnTouchListener mListener;

    public MySupportMapFragment() {
    }

    /**
     * The inner wrapper uses this to read the listener when each event arrives, so a listener set
     * after the view is created still takes effect.
     */
    public static OnTouchListener getListener(MySupportMapFragment fragment) {
        return fragment.mListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast below assumes the superclass returns a ViewGroup; any other view throws
        // ClassCastException.
        View layout = super.onCreateView(inflater, container, savedInstanceState);

        TouchableWrapper frameLayout = new TouchableWrapper(getActivity());
        // Transparent overlay that intercepts taps on the map
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Add the overlay on top of the original map view
        ((ViewGroup) layout).addView(frameLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return layout;
    }

    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    public interface OnTouchListener {
        void onTouch();
    }

    public class TouchableWrapper extends FrameLayout {
        /**
         * Starts at construction time, so an ACTION_UP with no earlier ACTION_DOWN is measured
         * from then.
         */
        private long time = System.currentTimeMillis();

        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                time = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // For example, with a tap timeout of 100 ms, an 80 ms press fires onTouch and a
                // 300 ms press does not. Finger movement is not checked.
                if (System.currentTimeMillis() - time < ViewConfiguration.getTapTimeout()) {
                    if (getListener(MySupportMapFragment.this) != null) {
                        getListener(MySupportMapFragment.this).onTouch();
                    }
                }
            }

            // Returning true without calling super consumes every event, so the views beneath the
            // overlay receive no touches.
            return true;
        }
    }
}
