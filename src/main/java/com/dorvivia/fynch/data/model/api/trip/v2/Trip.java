/*
 * Holds one trip for Gson, with JSON keys mostly in PascalCase and the vehicle and passenger ones
 * in snake_case, and lets it move between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor form one format: the constructor must read each value in exactly the
 * order and shape writeToParcel writes it, or every later field is misread. Nullable numbers go as
 * a presence byte then the value, nullable Booleans as one byte with three states, and primitives
 * as raw values. CREATOR is what Android uses to rebuild a Trip from a Parcel.
 */
package com.dorvivia.fynch.data.model.api.trip.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Trip implements Parcelable {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("EpochAtStart")
    @Expose
    private Long epochAtStart;
    @SerializedName("EpochAtStop")
    @Expose
    private Long epochAtStop;
    /**
     * Duration, Distance and the CO2 values are Strings kept as the JSON gives them; no arithmetic
     * is done on them here.
     */
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("DurationDescription")
    @Expose
    private String durationDescription;
    /**
     * Timezone is a boxed Integer whose unit is not fixed here; it is parceled with a presence
     * byte so that null survives.
     */
    @SerializedName("Timezone")
    @Expose
    private Integer timezone;

    @SerializedName("Distance")
    @Expose
    private String distance;
    @SerializedName("DistanceDescription")
    @Expose
    private String distanceDescription;
    @SerializedName("ModalityType")
    @Expose
    private Integer modalityType;
    @SerializedName("ObjectiveType")
    @Expose
    private Integer objectiveType;
    @SerializedName("CO2InGrams")
    @Expose
    private String cO2InGrams;
    @SerializedName("CO2Description")
    @Expose
    private String cO2Description;
    @SerializedName("CO2GramsPerKm")
    @Expose
    private String cO2GramsPerKm;
    @SerializedName("CoinsEarned")
    @Expose
    private Integer coinsEarned;
    @SerializedName("Source")
    @Expose
    private String source;

    @SerializedName("StartLocationName")
    @Expose
    private String startLocationName;

    @SerializedName("StopLocationName")
    @Expose
    private String stopLocationName;

    @SerializedName("CanEdit")
    @Expose
    private Boolean canEdit;

    @SerializedName("EncodedPolyline")
    @Expose
    private String encodedPolyline;

    @SerializedName("CanEditCommute")
    @Expose
    private Boolean canEditCommute;

    /**
     * mappedLocations is neither written by writeToParcel nor read by the Parcel constructor, so a
     * Trip rebuilt from a Parcel has this list null even when the original held one.
     */
    @SerializedName("MappedLocations")
    @Expose
    private List<MappedLocation> mappedLocations;

    @SerializedName("vehicle_id")
    @Expose
    private Integer vehicleId;

    /**
     * The last four fields are primitives: a missing JSON key leaves them at 0 or false, and they
     * are parceled with no presence byte, so 0 and false cannot be told apart from missing.
     */
    @SerializedName("vehicle_class_id")
    @Expose
    private int vehicleClassId;

    @SerializedName("passenger")
    @Expose
    private boolean passenger;

    @SerializedName("shared_modality")
    @Expose
    private boolean sharedModality;

    @SerializedName("passengers")
    @Expose
    private int passengers;

    /**
     * Trip has no no-arg constructor, so Gson builds instances without running one, and this
     * constructor runs only when unparceling. For each boxed number a leading 0 byte means null
     * and any other byte means the value follows; for example, byte 1 then the long 3600 gives
     * epochAtStart 3600, while a lone 0 byte gives null and no long is read.
     */
    public Trip(Parcel in) {
        id = in.readString();
        userID = in.readString();
        if (in.readByte() == 0) {
            epochAtStart = null;
        } else {
            epochAtStart = in.readLong();
        }
        if (in.readByte() == 0) {
            epochAtStop = null;
        } else {
            epochAtStop = in.readLong();
        }
        duration = in.readString();
        durationDescription = in.readString();
        if (in.readByte() == 0) {
            timezone = null;
        } else {
            timezone = in.readInt();
        }
        distance = in.readString();
        distanceDescription = in.readString();
        if (in.readByte() == 0) {
            modalityType = null;
        } else {
            modalityType = in.readInt();
        }
        if (in.readByte() == 0) {
            objectiveType = null;
        } else {
            objectiveType = in.readInt();
        }
        cO2InGrams = in.readString();
        cO2Description = in.readString();
        cO2GramsPerKm = in.readString();
        if (in.readByte() == 0) {
            coinsEarned = null;
        } else {
            coinsEarned = in.readInt();
        }
        source = in.readString();
        startLocationName = in.readString();
        stopLocationName = in.readString();
        // The byte is 0 for null, 1 for true and 2 for false; the read maps 0 to null, 1 to true
        // and any other value to false.
        byte tmpCanEdit = in.readByte();
        canEdit = tmpCanEdit == 0 ? null : tmpCanEdit == 1;
        encodedPolyline = in.readString();
        byte tmpCanEditCommute = in.readByte();
        canEditCommute = tmpCanEditCommute == 0 ? null : tmpCanEditCommute == 1;
        // vehicleId carries a presence byte, like the other boxed numbers.
        if (in.readByte() == 0) {
            vehicleId = null;
        } else {
            vehicleId = in.readInt();
        }
        // From here on, primitives are read directly in the order writeToParcel ends with:
        // vehicleClassId, passenger, sharedModality, passengers.
        vehicleClassId = in.readInt();
        passenger = in.readBoolean();
        sharedModality = in.readBoolean();
        passengers = in.readInt();
    }

    /**
     * A new field must be written here and read in the constructor at the same position, using the
     * same presence scheme.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userID);
        // Writes a lone 0 for null, or 1 followed by the long, matching the check the constructor
        // makes before readLong.
        if (epochAtStart == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(epochAtStart);
        }
        if (epochAtStop == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(epochAtStop);
        }
        dest.writeString(duration);
        dest.writeString(durationDescription);
        if (timezone == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(timezone);
        }
        dest.writeString(distance);
        dest.writeString(distanceDescription);
        if (modalityType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(modalityType);
        }
        if (objectiveType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(objectiveType);
        }
        dest.writeString(cO2InGrams);
        dest.writeString(cO2Description);
        dest.writeString(cO2GramsPerKm);
        if (coinsEarned == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coinsEarned);
        }
        dest.writeString(source);
        dest.writeString(startLocationName);
        dest.writeString(stopLocationName);
        // The nested ternary packs a nullable Boolean into one byte, null to 0, true to 1 and
        // false to 2; canEditCommute below uses the same packing.
        dest.writeByte((byte) (canEdit == null ? 0 : canEdit ? 1 : 2));
        dest.writeString(encodedPolyline);
        dest.writeByte((byte) (canEditCommute == null ? 0 : canEditCommute ? 1 : 2));
        if (vehicleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vehicleId);
        }
        // Primitives are written without a presence byte because they cannot be null.
        dest.writeInt(vehicleClassId);
        dest.writeBoolean(passenger);
        dest.writeBoolean(sharedModality);
        dest.writeInt(passengers);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to unparcel a Trip; createFromParcel hands the
     * Parcel to the reading constructor, and newArray makes a Trip array of the given size filled
     * with nulls.
     */
    public static final Creator<Trip> CREATOR = new Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel in) {
            return new Trip(in);
        }

        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };

    /**
     * canEdit and canEditCommute are Booleans, so a missing key stays null and stays null across
     * parceling.
     */
    public Boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public Boolean getCanEditCommute() {
        return canEditCommute;
    }

    public void setCanEditCommute(Boolean canEditCommute) {
        this.canEditCommute = canEditCommute;
    }

    public Integer getCoinsEarned() {
        return coinsEarned;
    }

    public void setCoinsEarned(Integer coinsEarned) {
        this.coinsEarned = coinsEarned;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceDescription() {
        return distanceDescription;
    }

    public void setDistanceDescription(String distanceDescription) {
        this.distanceDescription = distanceDescription;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDurationDescription() {
        return durationDescription;
    }

    public void setDurationDescription(String durationDescription) {
        this.durationDescription = durationDescription;
    }

    public String getEncodedPolyline() {
        return encodedPolyline;
    }

    public void setEncodedPolyline(String encodedPolyline) {
        this.encodedPolyline = encodedPolyline;
    }

    public Long getEpochAtStart() {
        return epochAtStart;
    }

    public void setEpochAtStart(Long epochAtStart) {
        this.epochAtStart = epochAtStart;
    }

    public Long getEpochAtStop() {
        return epochAtStop;
    }

    public void setEpochAtStop(Long epochAtStop) {
        this.epochAtStop = epochAtStop;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getModalityType() {
        return modalityType;
    }

    public void setModalityType(Integer modalityType) {
        this.modalityType = modalityType;
    }

    public Integer getObjectiveType() {
        return objectiveType;
    }

    public void setObjectiveType(Integer objectiveType) {
        this.objectiveType = objectiveType;
    }

    /**
     * passengers is an int, so it reads 0 when the JSON left it out, unlike the nullable passenger
     * count in TripUpdate.
     */
    public int getPassengers() {
        return passengers;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStartLocationName() {
        return startLocationName;
    }

    public void setStartLocationName(String startLocationName) {
        this.startLocationName = startLocationName;
    }

    public String getStopLocationName() {
        return stopLocationName;
    }

    public void setStopLocationName(String stopLocationName) {
        this.stopLocationName = stopLocationName;
    }

    public Integer getTimezone() {
        return timezone;
    }

    public void setTimezone(Integer timezone) {
        this.timezone = timezone;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getVehicleClassId() {
        return vehicleClassId;
    }

    public void setVehicleClassId(int vehicleClassId) {
        this.vehicleClassId = vehicleClassId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * The CO2 accessors are named getcO2... and setcO2... after their fields, so callers must use
     * these exact names.
     */
    public String getcO2Description() {
        return cO2Description;
    }

    public void setcO2Description(String cO2Description) {
        this.cO2Description = cO2Description;
    }

    public String getcO2GramsPerKm() {
        return cO2GramsPerKm;
    }

    public void setcO2GramsPerKm(String cO2GramsPerKm) {
        this.cO2GramsPerKm = cO2GramsPerKm;
    }

    public String getcO2InGrams() {
        return cO2InGrams;
    }

    public void setcO2InGrams(String cO2InGrams) {
        this.cO2InGrams = cO2InGrams;
    }

    /**
     * The primitive booleans here use is-getters, while the Boolean fields canEdit and
     * canEditCommute use get-getters.
     */
    public boolean isPassenger() {
        return passenger;
    }

    public void setPassenger(boolean passenger) {
        this.passenger = passenger;
    }

    public boolean isSharedModality() {
        return sharedModality;
    }

    public void setSharedModality(boolean sharedModality) {
        this.sharedModality = sharedModality;
    }
}
