/*
 * Describes one vehicle as exchanged with the server through Gson, linked to a modality and a
 * vehicle class by id and optionally carrying the full VehicleClass object. Three constructors
 * fill different subsets: one takes a name but no make or CO2 data, one takes a name plus make,
 * model, subtype and CO2 figures, and one takes a string-resource id instead of a name. Because it
 * is Serializable, an instance can be written with Java object streams, which also writes its
 * VehicleClass and subtype.
 */
package com.dorvivia.fynch.data.model.api.vehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vehicle implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("modality_id")
    @Expose
    private Integer modalityId;
    @SerializedName("vehicle_class_id")
    @Expose
    private Integer vehicleClassId;
    @SerializedName("priority")
    @Expose
    private Integer priority;
    @SerializedName("license_plate_number")
    @Expose
    private String licensePlateNumber;
    @Expose
    private String name;
    @Expose
    @SerializedName("vehicle_class")
    private VehicleClass vehicleClass;
    @Expose
    @SerializedName("brand")
    private String brand;
    @Expose
    @SerializedName("model")
    private String model;
    /**
     * Declared as Object, so Gson decodes it into whatever the JSON holds: a String, a Double, a
     * list or a map. Java serialization throws NotSerializableException if the value held here is
     * not Serializable.
     */
    @Expose
    @SerializedName("subtype")
    private Object subtype;
    @Expose
    @SerializedName("co2_g_km_tailpipe")
    private Integer co2GKmTailpipe;
    @Expose
    @SerializedName("co2_g_km_upstream")
    private Integer co2GKmUpstream;
    @Expose
    @SerializedName("country")
    private String country;

    /**
     * Has no Gson annotations. It is set only by the resource-id constructor or setNameId and
     * stays null otherwise.
     */
    private Integer nameId;

    public Vehicle() {
    }

    /**
     * This overload stores the VehicleClass object in vehicleClass and leaves vehicleClassId
     * untouched. Java picks between it and the Integer overload by the argument's static type, so
     * a bare null argument is ambiguous and needs a cast.
     */
    public void setVehicleClassId(VehicleClass vehicle) {
        this.vehicleClass = vehicle;
    }

    /**
     * Leaves brand, model, subtype, both CO2 figures, vehicleClass and nameId null.
     */
    public Vehicle(Integer id, Integer modalityId, Integer vehicleClassId, String name, Integer priority, String licensePlateNumber, String country) {
        this.id = id;
        this.modalityId = modalityId;
        this.vehicleClassId = vehicleClassId;
        this.name = name;
        this.priority = priority;
        this.licensePlateNumber = licensePlateNumber;
        this.country = country;
    }

    public void setVehicleClassId(Integer vehicleClassId) {
        this.vehicleClassId = vehicleClassId;
    }

    public Vehicle(Integer id, Integer modalityId, Integer vehicleClassId, String name, Integer priority, String licensePlateNumber,
                   String brand, String model, Object subtype, Integer co2GKmTailpipe, Integer co2GKmUpstream, String country) {
        this.id = id;
        this.modalityId = modalityId;
        this.vehicleClassId = vehicleClassId;
        this.name = name;
        this.priority = priority;
        this.licensePlateNumber = licensePlateNumber;
        this.brand = brand;
        this.model = model;
        this.subtype = subtype;
        this.co2GKmTailpipe = co2GKmTailpipe;
        this.co2GKmUpstream = co2GKmUpstream;
        this.country = country;
    }

    /**
     * Sets nameId in place of name, so name stays null and toString prints name='null'.
     */
    public Vehicle(Integer id, Integer modalityId, Integer vehicleClassId, int nameId, Integer priority, String licensePlateNumber, String brand, String model,
                   Object subtype, Integer co2GKmTailpipe, Integer co2GKmUpstream, String country) {
        this.id = id;
        this.modalityId = modalityId;
        this.vehicleClassId = vehicleClassId;
        this.nameId = nameId;
        this.priority = priority;
        this.licensePlateNumber = licensePlateNumber;
        this.brand = brand;
        this.model = model;
        this.subtype = subtype;
        this.co2GKmTailpipe = co2GKmTailpipe;
        this.co2GKmUpstream = co2GKmUpstream;
        this.country = country;
    }

    public String getBrand() {
        return brand;
    }

    public Integer getCo2GKmTailpipe() {
        return co2GKmTailpipe;
    }

    public Integer getCo2GKmUpstream() {
        return co2GKmUpstream;
    }

    public String getCountry() {
        return country;
    }

    public Integer getId() {
        return id;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public Integer getModalityId() {
        return modalityId;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public Integer getNameId() {
        return nameId;
    }

    public Integer getPriority() {
        return priority;
    }

    public Object getSubtype() {
        return subtype;
    }

    public VehicleClass getVehicleClass() {
        return vehicleClass;
    }

    public Integer getVehicleClassId() {
        return vehicleClassId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCo2GKmTailpipe(Integer co2GKmTailpipe) {
        this.co2GKmTailpipe = co2GKmTailpipe;
    }

    public void setCo2GKmUpstream(Integer co2GKmUpstream) {
        this.co2GKmUpstream = co2GKmUpstream;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Turns an empty string into null so that a blank plate is stored as absent: "" becomes null,
     * while " " is kept because isEmpty checks length only. Gson assigns the field directly and
     * skips this setter, so decoded JSON can still hold "".
     */
    public void setLicensePlateNumber(String licensePlateNumber) {
        if (licensePlateNumber != null && licensePlateNumber.isEmpty()) {
            this.licensePlateNumber = null;
        } else {
            this.licensePlateNumber = licensePlateNumber;
        }
    }

    public void setModalityId(Integer modalityId) {
        this.modalityId = modalityId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameId(Integer nameId) {
        this.nameId = nameId;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setSubtype(Object subtype) {
        this.subtype = subtype;
    }

    public void setVehicleClass(VehicleClass vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    @Override
    public String toString() {
        // Prints only name, modalityId under the label id, and vehicleClassId. For example, name
        // "Car", modalityId 2 and class 5 give Vehicle{name='Car', id='2', vehicleClassId=5}.
        return "Vehicle{" +
                "name='" + name + '\'' +
                ", id='" + modalityId + '\'' +
                ", vehicleClassId=" + vehicleClassId +
                '}';
    }
}
