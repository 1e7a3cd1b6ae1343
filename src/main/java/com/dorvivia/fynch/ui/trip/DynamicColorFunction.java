/*
 * Packs many one-argument mappings into one raw Function and picks which to run by an index fixed
 * when the instance is built. Indexes 0 and 1 send trip data through static TripFragment mappers.
 * Every other index casts its argument to DynamicScheme, passes it to a static
 * MaterialDynamicColors method and returns that result. Because the Function is raw, callers get
 * back Object and must cast the result themselves.
 */
package com.dorvivia.fynch.ui.trip;

import com.dorvivia.fynch.data.model.api.CompleteDay;
import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    /**
     * Selects the branch in apply. It is final, so one instance always runs the same mapping.
     */
    public final int switching_field;

    public DynamicColorFunction(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument is cast to the type the chosen branch expects. An instance built with index
        // 2 that is handed a CompleteDay therefore throws ClassCastException instead of returning
        // a value.
        switch (this.switching_field) {
            // Index 0 expects a CompleteDay and index 1 a TripItemResponse. Both return whatever
            // the TripFragment mapper returns.
            case 0:
                return TripFragment.mapDashboardDay((CompleteDay) obj);
            case 1:
                return TripFragment.mapNewTripItem((TripItemResponse) obj);
            case 2:
                return MaterialDynamicColors.m1((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.b2((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.M((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.k((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.m((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.o0((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.r((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.e((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.F((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.c0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.f0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.G0((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.i((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.F0((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.e2((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.D0((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.V((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.a2((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.s0((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.o((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.s1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.T1((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.h0((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.A0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.Y((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.W0((DynamicScheme) obj);
            // Reached by every index outside 0 to 27, negatives included, so instances built with
            // 28, 100 or -1 all call this same method.
            default:
                return MaterialDynamicColors.H((DynamicScheme) obj);
        }
    }
}
