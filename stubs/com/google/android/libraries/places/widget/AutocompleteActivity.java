// Stand-in for com.google.android.libraries.places.widget.AutocompleteActivity (Places SDK; see Places.java).
// No Places service is reachable from here, so the search runs over a directory of places that whoever drives
// the app (a test, the start command) seeds with setDirectory; nothing is built in. A text field over a list:
// the places whose name or address holds the typed text are listed, and the one tapped comes back as
// Autocomplete.EXTRA_PLACE with RESULT_OK. Back leaves with RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    private static final List<Place> directory = new ArrayList<>();

    private final List<Place> listed = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /** The places the search knows from now on. */
    public static synchronized void setDirectory(List<Place> places) {
        directory.clear();
        directory.addAll(places);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText query = new EditText(this);
        query.setId(android.R.id.edit);
        query.setHint(android.R.string.search_go);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped Place goes back whole, whatever fields EXTRA_FIELDS asked for; the real
            // widget returns only the requested Place.Field values, fetched from the Places
            // service.
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, listed.get(position)));
            finish();
        });
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(query);
        screen.addView(list);
        setContentView(screen);
    }

    private void search(String text) {
        String typed = text.trim().toLowerCase(Locale.ROOT);
        listed.clear();
        adapter.clear();
        if (!typed.isEmpty()) {
            synchronized (AutocompleteActivity.class) {
                for (Place place : directory) {
                    if (holds(place.getName(), typed) || holds(place.getAddress(), typed)) {
                        listed.add(place);
                        adapter.add(place.getName() + "\n" + place.getAddress());
                    }
                }
            }
        }
    }

    private static boolean holds(String value, String typed) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(typed);
    }
}
