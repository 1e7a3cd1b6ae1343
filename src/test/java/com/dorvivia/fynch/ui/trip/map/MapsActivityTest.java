/*
 * Checks the map screen's place search end to end under Robolectric. A click on the search field's
 * edit text starts AutocompleteActivity for a result. The test builds that activity from the
 * started intent, types a query, picks the one hit and hands the result back by hand. The map
 * screen must then finish with RESULT_OK and the place as a PlaceModel extra, and the
 * LAST_ADDRESSES preference must name it.
 */
package com.dorvivia.fynch.ui.trip.map;

import static com.dorvivia.fynch.ui.login.LoginScreens.idle;
import static com.dorvivia.fynch.ui.login.LoginScreens.reset;
import static com.dorvivia.fynch.ui.login.LoginScreens.seedPlaces;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MapsActivityTest {

    @Before
    public void setUp() {
        // The LoginScreens helpers run before every test, so each test starts from the same shared
        // state and the same places.
        reset();
        seedPlaces();
    }

    @Test
    public void aPlaceTypedInTheSearchComesBackToTheCaller() {
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        ((CustomInputField) maps.findViewById(R.id.input_search_location)).getEditText().performClick();
        ShadowActivity.IntentForResult opened = shadowOf(maps).getNextStartedActivityForResult();

        AutocompleteActivity search = Robolectric.buildActivity(AutocompleteActivity.class, opened.intent).setup().get();
        ListView list = search.findViewById(android.R.id.list);
        // Before any text the list counts 0. The single item counted after setText is therefore
        // the match for "antwerp".
        assertEquals(0, list.getAdapter().getCount());
        ((EditText) search.findViewById(android.R.id.edit)).setText("antwerp");
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertTrue(search.isFinishing());

        // Robolectric does not carry results between activities built on their own, so
        // receiveResult delivers the search screen's result code and intent to the map screen.
        shadowOf(maps).receiveResult(opened.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
        assertTrue(maps.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(maps).getResultCode());
        Intent back = shadowOf(maps).getResultIntent();
        PlaceModel place = back.getParcelableExtra(AppConstants.PLACE_SELECTED);
        assertEquals("Grote Markt", place.getName());
        assertEquals("Grote Markt 1, 2000 Antwerpen, Belgium", place.getAddress());
        // The latitude is a double, so it is compared within 1e-9.
        assertEquals(51.2211, place.getLatLng().latitude, 1e-9);
        assertTrue(SharedPreferenceUtil.getString(AppConstants.LAST_ADDRESSES, "").contains("Grote Markt"));
    }
}
