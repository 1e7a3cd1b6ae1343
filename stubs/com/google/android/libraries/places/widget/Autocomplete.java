// Stand-in for com.google.android.libraries.places.widget.Autocomplete (Places SDK; see Places.java).
// The result intent carries the chosen Place (EXTRA_PLACE) or, on RESULT_ERROR, a Status (EXTRA_STATUS).
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    public static final String EXTRA_PLACE = "com.google.android.libraries.places.widget.PLACE";
    public static final String EXTRA_STATUS = "com.google.android.libraries.places.widget.STATUS";
    static final String EXTRA_MODE = "com.google.android.libraries.places.widget.MODE";
    static final String EXTRA_FIELDS = "com.google.android.libraries.places.widget.FIELDS";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        // The Place travels here as a Serializable extra, while in the Places SDK Place is
        // Parcelable.
        return (Place) intent.getSerializableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        /** An intent that opens AutocompleteActivity. */
        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_MODE, mode)
                    .putExtra(EXTRA_FIELDS, new ArrayList<>(fields));
        }
    }
}
