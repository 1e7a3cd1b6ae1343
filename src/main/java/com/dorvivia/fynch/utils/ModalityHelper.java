/*
 * Holds the app's fixed catalogue of travel modalities and vehicle classes and answers lookups
 * against it. Each vehicle class links a short and a long name string, an icon, a map polyline
 * pattern and colour to the id of the modality it belongs to. The predicates test a class either
 * by that modality id or by one specific class id, and the lookups scan the two static lists in
 * insertion order. getVehicleAndClassesSelectList groups the classes with those predicates into
 * the entries of a trip-modality picker. Nothing is computed lazily: both lists are complete once
 * the class is loaded.
 */
package com.dorvivia.fynch.utils;

import android.content.res.Resources;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.TripModalityItem;
import com.dorvivia.fynch.data.model.api.vehicle.Modality;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.data.model.api.vehicle.VehicleClass;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public final class ModalityHelper {

    /**
     * Modality ids are not contiguous (1–4, 7, 8, 11, 19, 21), so every lookup searches by value
     * and never uses an id as a list index.
     */
    public static final int MODALITY_ID_FOOT = 1;
    public static final int MODALITY_ID_BIKE = 2;
    public static final int MODALITY_ID_CAR = 3;
    public static final int MODALITY_ID_PUBLIC_TRANSPORT = 4;
    public static final int MODALITY_ID_AIRPLANE = 7;
    public static final int MODALITY_ID_BOAT = 8;
    public static final int MODALITY_ID_MOPED = 11;
    public static final int MODALITY_ID_ELECTRIC_SCOOTER = 19;
    public static final int MODALITY_ID_MOTORBIKE = 21;

    /**
     * Vehicle class ids are matched against VehicleClass.getId(); not every constant here has an
     * entry in vehicleClasses, e.g. VC_ID_PUBLIC_TRANSPORT_TRAIN_INTERNATIONAL (18), so
     * getVehicleClassById(18) returns null.
     */
    public static final int VC_ID_FOOT = 1;
    public static final int VC_ID_BIKE_NORMAL = 2;
    public static final int VC_ID_BIKE_ELECTRIC = 3;
    public static final int VC_ID_CAR_ICE_PETROL = 4;
    public static final int VC_ID_CAR_ICE_DIESEL = 5;
    public static final int VC_ID_CAR_GENERAL = 6;
    public static final int VC_ID_CAR_ELECTRIC = 8;
    public static final int VC_ID_CAR_HYBRID_REGULAR_PETROL = 9;
    public static final int VC_ID_CAR_HYBRID_PLUGIN_PETROL = 10;
    public static final int VC_ID_MOTORCYCLE_PETROL = 14;
    public static final int VC_ID_MOTORCYCLE_ELECTRIC = 26;
    public static final int VC_ID_PUBLIC_TRANSPORT_GENERAL = 17;
    public static final int VC_ID_PUBLIC_TRANSPORT_TRAIN_INTERNATIONAL = 18;
    public static final int VC_ID_PUBLIC_TRANSPORT_TRAIN_NL = 20;
    public static final int VC_ID_BOAT_GENERAL = 31;
    public static final int VC_ID_AIRPLANE_GENERAL = 25;
    public static final int VC_ID_MOPED_NORMAL = 28;
    public static final int VC_ID_MOPED_ELECTRIC = 29;
    public static final int VC_ID_ELECTRIC_SCOOTER = 30;
    public static final int VC_ID_CAR_OTHER = 33;

    // Polyline Styles
    public static final PatternItem DOT = new Dot();
    /**
     * In the Maps SDK, Dash and Gap lengths are in pixels, so dashes are 20 px and the two gaps
     * are 5 px and 20 px; Dot takes no length.
     */
    public static final PatternItem DASH = new Dash(20);
    public static final PatternItem GAP = new Gap(5);
    public static final PatternItem BIGGAP = new Gap(20);

    /**
     * Double-brace initialisation: an anonymous ArrayList subclass whose instance initialiser adds
     * the entries, so the list is filled when the class loads. Its order (motorbike before
     * electric scooter) is the order getModalityByName checks names in.
     */
    public static final List<Modality> modalities = new ArrayList<Modality>() {{
        add(new Modality(MODALITY_ID_FOOT, R.string.foot));
        add(new Modality(MODALITY_ID_BIKE, R.string.bicycle));
        add(new Modality(MODALITY_ID_CAR, R.string.car));
        add(new Modality(MODALITY_ID_PUBLIC_TRANSPORT, R.string.public_transport));
        add(new Modality(MODALITY_ID_AIRPLANE, R.string.airplane));
        add(new Modality(MODALITY_ID_BOAT, R.string.boat));
        add(new Modality(MODALITY_ID_MOPED, R.string.moped));
        add(new Modality(MODALITY_ID_MOTORBIKE, R.string.motorbike));
        add(new Modality(MODALITY_ID_ELECTRIC_SCOOTER, R.string.electric_scooter));
    }};

    /**
     * Arguments per entry are class id, short name, long name, icon, polyline pattern, polyline
     * colour and owning modality id. Ids are unique here, so the first-match lookups below return
     * the only match.
     */
    public static final List<VehicleClass> vehicleClasses = new ArrayList<VehicleClass>() {{
        // A pattern list repeats along the line, so foot routes draw as a 5 px gap then a dot,
        // over and over; bicycle classes use a 20 px gap then a 20 px dash.
        add(new VehicleClass(VC_ID_FOOT, R.string.vc_1_short, R.string.vc_1, R.mipmap.modality_foot, Arrays.asList(GAP, DOT), R.color.polyline_foot, MODALITY_ID_FOOT));
        add(new VehicleClass(VC_ID_BIKE_NORMAL, R.string.vc_2_short, R.string.vc_2, R.mipmap.modality_bike, Arrays.asList(BIGGAP, DASH), R.color.polyline_bike, MODALITY_ID_BIKE));
        add(new VehicleClass(VC_ID_BIKE_ELECTRIC, R.string.vc_3_short, R.string.vc_3, R.mipmap.modality_e_bike, Arrays.asList(BIGGAP, DASH), R.color.polyline_bike, MODALITY_ID_BIKE));
        add(new VehicleClass(VC_ID_CAR_ICE_PETROL, R.string.vc_4_short, R.string.vc_4, R.mipmap.modality_car, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_CAR));
        add(new VehicleClass(VC_ID_CAR_ICE_DIESEL, R.string.vc_5_short, R.string.vc_5, R.mipmap.modality_car, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_CAR));
        add(new VehicleClass(VC_ID_CAR_GENERAL, R.string.vc_6_short, R.string.vc_6, R.mipmap.modality_car, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_CAR));
        add(new VehicleClass(VC_ID_CAR_ELECTRIC, R.string.vc_8_short, R.string.vc_8, R.mipmap.modality_e_car, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_CAR));
        add(new VehicleClass(VC_ID_CAR_HYBRID_REGULAR_PETROL, R.string.vc_9_short, R.string.vc_9, R.mipmap.modality_car, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_CAR));
        add(new VehicleClass(VC_ID_CAR_HYBRID_PLUGIN_PETROL, R.string.vc_10_short, R.string.vc_10, R.mipmap.modality_e_car, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_CAR));
        add(new VehicleClass(VC_ID_CAR_OTHER, R.string.vc_33_short, R.string.vc_33, R.mipmap.modality_car, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_CAR));

        // All entries from here on share the DASH, DASH pattern; only the colour and icon tell
        // them apart on the map.
        add(new VehicleClass(VC_ID_MOPED_NORMAL, R.string.vc_28_short, R.string.vc_28, R.mipmap.modality_moped, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_MOPED));
        add(new VehicleClass(VC_ID_MOPED_ELECTRIC, R.string.vc_29_short, R.string.vc_29, R.mipmap.modality_emoped, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_MOPED));
        add(new VehicleClass(VC_ID_ELECTRIC_SCOOTER, R.string.vc_30_short, R.string.vc_30, R.mipmap.modality_shared_scooter, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_ELECTRIC_SCOOTER));
        add(new VehicleClass(VC_ID_MOTORCYCLE_PETROL, R.string.vc_14_short, R.string.vc_14, R.mipmap.modality_motorbike, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_MOTORBIKE));
        add(new VehicleClass(VC_ID_MOTORCYCLE_ELECTRIC, R.string.vc_15_short, R.string.vc_15, R.mipmap.modality_motorbike, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_MOTORBIKE));
        add(new VehicleClass(VC_ID_PUBLIC_TRANSPORT_GENERAL, R.string.vc_17_short, R.string.vc_17, R.mipmap.modality_public_transport, Arrays.asList(DASH, DASH), R.color.polyline_public_transport, MODALITY_ID_PUBLIC_TRANSPORT));
        add(new VehicleClass(VC_ID_PUBLIC_TRANSPORT_TRAIN_NL, R.string.vc_20_short, R.string.vc_20, R.mipmap.modality_train, Arrays.asList(DASH, DASH), R.color.polyline_public_transport, MODALITY_ID_PUBLIC_TRANSPORT));
        add(new VehicleClass(VC_ID_BOAT_GENERAL, R.string.vc_31_short, R.string.vc_31, R.mipmap.modality_ferry, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_BOAT));
        add(new VehicleClass(VC_ID_AIRPLANE_GENERAL, R.string.vc_25_short, R.string.vc_25, R.mipmap.modality_plane, Arrays.asList(DASH, DASH), R.color.polyline_car_other, MODALITY_ID_AIRPLANE));
    }};

    /**
     * Tests the class's modality id, so every class assigned to modality 1 matches, not just
     * VC_ID_FOOT.
     */
    private static boolean matchesFootModality(VehicleClass vc) {
        return vc.getModalityId() == MODALITY_ID_FOOT;
    }

    public static boolean isFootModality(VehicleClass vc) {
        return matchesFootModality(vc);
    }

    private static boolean matchesBicycleModality(VehicleClass vc) {
        return vc.getModalityId() == MODALITY_ID_BIKE;
    }

    public static boolean isBicycleModality(VehicleClass vc) {
        return matchesBicycleModality(vc);
    }

    private static boolean matchesCarModality(VehicleClass vc) {
        return vc.getModalityId() == MODALITY_ID_CAR;
    }

    public static boolean isCarModality(VehicleClass vc) {
        return matchesCarModality(vc);
    }

    /**
     * Unlike the modality tests, this compares the class id itself, so only class 17 matches;
     * class 20 has the same modality but fails here and is caught by matchesTrainNetherlands
     * instead.
     */
    private static boolean matchesPublicTransportGeneral(VehicleClass vc) {
        return vc.getId() == VC_ID_PUBLIC_TRANSPORT_GENERAL;
    }

    public static boolean isPublicTransportGeneral(VehicleClass vc) {
        return matchesPublicTransportGeneral(vc);
    }

    private static boolean matchesTrainNetherlands(VehicleClass vc) {
        return vc.getId() == VC_ID_PUBLIC_TRANSPORT_TRAIN_NL;
    }
    private static boolean matchesMopedModality(VehicleClass vc) {
        return vc.getModalityId() == MODALITY_ID_MOPED;
    }

    private static boolean matchesElectricScooterModality(VehicleClass vc) {
        return vc.getModalityId() == MODALITY_ID_ELECTRIC_SCOOTER;
    }

    private static boolean matchesMotorbikeModality(VehicleClass vc) {
        return vc.getModalityId() == MODALITY_ID_MOTORBIKE;
    }

    private static boolean matchesBoatModality(VehicleClass vc) {
        return vc.getModalityId() == MODALITY_ID_BOAT;
    }

    private static boolean matchesAirplaneModality(VehicleClass vc) {
        return vc.getModalityId() == MODALITY_ID_AIRPLANE;
    }
    public static boolean isMopedModality(VehicleClass vc) {
        return matchesMopedModality(vc);
    }

    public static boolean isElectricScooterModality(VehicleClass vc) {
        return matchesElectricScooterModality(vc);
    }

    public static boolean isMotorbikeModality(VehicleClass vc) {
        return matchesMotorbikeModality(vc);
    }

    public static boolean isBoatModality(VehicleClass vc) {
        return matchesBoatModality(vc);
    }

    public static boolean isAirplaneModality(VehicleClass vc) {
        return matchesAirplaneModality(vc);
    }

    public static boolean isTrainNetherlands(VehicleClass vc) {
        return matchesTrainNetherlands(vc);
    }

    /**
     * Returns the icon of the class whose id equals vehicleClass, e.g. 3 gives
     * R.mipmap.modality_e_bike; an id with no entry returns 0 rather than a resource id.
     */
    public static int getIconFromVehicleClass(int vehicleClass) {
        for (VehicleClass vc : vehicleClasses) {
            if (vc.getId() == vehicleClass)
                return vc.getIcon();
        }
        return 0;
    }

    /**
     * Linear scan of modalities by id; returns null for an id not in the list, such as 5.
     */
    public static Modality getModalityById(int modalityId) {
        for (Modality modality : modalities) {
            if (modality.getId() == modalityId)
                return modality;
        }
        return null;
    }

    /**
     * Compares lower-cased localized names, so a name differing only in letter case still matches.
     * toLowerCase() uses the default locale. A null name throws NullPointerException on the first
     * iteration. No match returns null.
     */
    public static Modality getModalityByName(Resources resources, String name) {
        for (Modality modality : modalities) {
            if (modality.getLocalizedName(resources).toLowerCase().equals(name.toLowerCase()))
                return modality;
        }
        return null;
    }

    /**
     * Maps eight vehicle class ids to fixed modality numbers. Motorcycle petrol (14) returns
     * MODALITY_ID_MOTORBIKE (21), and bike electric (3) returns 9; any other class id, including
     * foot or car general, returns 0.
     */
    public static int getPhasedOutModalityByVC(int vehicleClassId) {
        switch (vehicleClassId) {
            case VC_ID_BIKE_ELECTRIC:
                return 9;
            case VC_ID_CAR_ELECTRIC:
                return 10;
            case VC_ID_CAR_HYBRID_REGULAR_PETROL:
                return 23;
            case VC_ID_CAR_HYBRID_PLUGIN_PETROL:
                return 24;
            case VC_ID_MOTORCYCLE_PETROL:
                return MODALITY_ID_MOTORBIKE;
            case VC_ID_MOTORCYCLE_ELECTRIC:
                return 22;
            case VC_ID_PUBLIC_TRANSPORT_TRAIN_NL:
                return 6;
            case VC_ID_MOPED_ELECTRIC:
                return 12;
        }
        return 0;
    }

    /**
     * userVehicles must not be null, since its size is read. The result has ten modality groups in
     * a fixed order, preceded by a "my vehicles" entry only when the list is non-empty, so it
     * holds 10 or 11 items.
     */
    public static List<TripModalityItem> getVehicleAndClassesSelectList(List<Vehicle> userVehicles) {
        // Each stream keeps vehicleClasses order; with the table above, foot yields 1 class,
        // bicycle 2, car 7 (ids 4, 5, 6, 8, 9, 10, 33), moped 2, electric scooter 1, motorbike 2,
        // boat 1 and airplane 1.
        List<VehicleClass> footClasses = vehicleClasses.stream().filter(vehicleClasses -> isFootModality(vehicleClasses)).collect(Collectors.toList());
        List<VehicleClass> bicycleClasses = vehicleClasses.stream().filter(vehicleClasses -> isBicycleModality(vehicleClasses)).collect(Collectors.toList());
        List<VehicleClass> carClasses = vehicleClasses.stream().filter(vehicleClasses -> isCarModality(vehicleClasses)).collect(Collectors.toList());
        // Public transport and train groups filter by class id, not modality, so each holds
        // exactly one class (17 and 20 respectively) even though both share modality 4.
        List<VehicleClass> publicTransportClasses = vehicleClasses.stream().filter(vehicleClasses -> isPublicTransportGeneral(vehicleClasses)).collect(Collectors.toList());
        List<VehicleClass> trainClasses = vehicleClasses.stream().filter(vehicleClasses -> isTrainNetherlands(vehicleClasses)).collect(Collectors.toList());
        List<VehicleClass> mopedClasses = vehicleClasses.stream().filter(vehicleClass -> isMopedModality(vehicleClass)).collect(Collectors.toList());
        List<VehicleClass> electricScooterClasses = vehicleClasses.stream().filter(vehicleClass -> isElectricScooterModality(vehicleClass)).collect(Collectors.toList());
        List<VehicleClass> motorbikeClasses = vehicleClasses.stream().filter(vehicleClass -> isMotorbikeModality(vehicleClass)).collect(Collectors.toList());
        List<VehicleClass> boatClasses =  vehicleClasses.stream().filter(vehicleClass -> isBoatModality(vehicleClass)).collect(Collectors.toList());
        List<VehicleClass> airplaneClasses = vehicleClasses.stream().filter(vehicleClass -> isAirplaneModality(vehicleClass)).collect(Collectors.toList());

        List<TripModalityItem> selectList = new ArrayList<>();
        // With exactly one vehicle the entry also carries that vehicle's name; with two or more it
        // is built without a name. Both forms pass 0 as the icon and hand over the full vehicle
        // list.
        if (userVehicles.size() > 0) {
            if (userVehicles.size() == 1)
                selectList.add(new TripModalityItem(R.string.my_vehicles, userVehicles.get(0).getName(), 0, userVehicles));
            else
                selectList.add(new TripModalityItem(R.string.my_vehicles, 0, userVehicles));
        }

        // These group icons are chosen here, not taken from the classes; the electric scooter
        // group shows modality_e_scooter while its only class uses modality_shared_scooter.
        selectList.add(new TripModalityItem(R.string.foot, R.mipmap.modality_foot, footClasses));
        selectList.add(new TripModalityItem(R.string.bicycle, R.mipmap.modality_bike, bicycleClasses));
        selectList.add(new TripModalityItem(R.string.car, R.mipmap.modality_car, carClasses));
        selectList.add(new TripModalityItem(R.string.public_transport, R.mipmap.modality_public_transport, publicTransportClasses));
        selectList.add(new TripModalityItem(R.string.train, R.mipmap.modality_train, trainClasses));
        selectList.add(new TripModalityItem(R.string.moped, R.mipmap.modality_moped, mopedClasses));
        selectList.add(new TripModalityItem(R.string.electric_scooter, R.mipmap.modality_e_scooter, electricScooterClasses));
        selectList.add(new TripModalityItem(R.string.motorbike, R.mipmap.modality_motorbike, motorbikeClasses));
        selectList.add(new TripModalityItem(R.string.boat, R.mipmap.modality_ferry, boatClasses));
        selectList.add(new TripModalityItem(R.string.airplane, R.mipmap.modality_plane, airplaneClasses));
        return selectList;
    }

    /**
     * Linear scan returning the first class with this id, or null when none exists.
     */
    public static VehicleClass getVehicleClassById(int vehicleClassId) {
        for (VehicleClass vc : vehicleClasses) {
            if (vc.getId() == vehicleClassId)
                return vc;
        }
        return null;
    }

    /**
     * Despite the name, the argument is a string resource id compared with getNameId(), not
     * localized text; no match returns null.
     */
    public static VehicleClass getVehicleClassByLocalizedName(int vehicleClassNameId) {
        for (VehicleClass vc : vehicleClasses) {
            if (vc.getNameId() == vehicleClassNameId)
                return vc;
        }
        return null;
    }

    /**
     * Same case-insensitive localized comparison as getModalityByName, against each class's
     * localized name; null name throws, no match returns null.
     */
    public static VehicleClass getVehicleClassByName(Resources resources, String name) {
        for (VehicleClass vc : vehicleClasses) {
            if (vc.getLocalizedName(resources).toLowerCase().equals(name.toLowerCase()))
                return vc;
        }
        return null;
    }
}
