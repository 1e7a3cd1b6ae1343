/*
 * Subclassing TypeToken keeps the HashMap<String, List<String>> type argument available at runtime
 * for Gson.
 */
package com.dorvivia.fynch.ui.trip;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

class TripFragment$3$1 extends TypeToken<HashMap<String, List<String>>> {

    public TripFragment$3$1() {
    }

}
