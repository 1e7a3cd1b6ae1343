/*
 * Holds one vehicle's identity, owner, fuel and modality types, names, identification code and
 * ownership period, and exposes them through the SLVehicle interface. It is built either from
 * explicit values or from a JSON object, and isPersonal separates a vehicle with an owner from one
 * whose owner id is 0.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLVehicle;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.FuelType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleRecord extends BaseModel implements SLVehicle {
	private Long vehicleId;
	private Long ownerId;
	private FuelType fuelType;
	private ModalityType modalityType;
	private String vehicleName;
	private String vehicleBrandName;
	private String vehicleIdentificationCode;
	private String vehicleType;
	private Long ownerStartTime;
	private Long ownerEndTime;
	
	public VehicleRecord(Long vehicleId, Long ownerId, FuelType fuelType, ModalityType modalityType, String vehicleName, String vehicleType, String vehicleBrandName,
			String vehicleIdentificationCode, Long ownerStartTime, Long ownerEndTime) 
	{
		this.vehicleId = vehicleId;
		this.ownerId = ownerId;
		this.fuelType = fuelType;
		this.modalityType = modalityType;
		this.vehicleName = vehicleName;
		this.vehicleType = vehicleType;
		this.vehicleBrandName = vehicleBrandName;
		this.vehicleIdentificationCode = vehicleIdentificationCode;
		this.ownerStartTime = ownerStartTime;
		this.ownerEndTime = ownerEndTime;
	}

	/**
	 * Only id is required and throws JSONException when missing; ownerId defaults to 0, and the
	 * enums are looked up from 0 when their keys are absent.
	 */
	public VehicleRecord(JSONObject json) throws JSONException {
		this.vehicleId = json.getLong("id");
		this.ownerId = json.optLong("ownerId",0L);
		this.fuelType = FuelType.fromInt(json.optInt("fuelType",0));
		this.modalityType = ModalityType.fromInt(json.optInt("modalityType",0));
		// The null fallback leaves absent names and codes as null.
		this.vehicleName = json.optString("vehicleName", null);
		this.vehicleBrandName = json.optString("vehicleBrandName", null);
		this.vehicleIdentificationCode = json.optString("vehicleIdentificationCode", null);
		this.vehicleType = json.optString("vehicleType", null);
		// Ownership times stay null unless present; when present, getLong still throws if the
		// value is not a number.
		if (json.has("ownerStartTime")) this.ownerStartTime = json.getLong("ownerStartTime");
		if (json.has("ownerEndTime")) this.ownerEndTime = json.getLong("ownerEndTime");
	}

	public Long getOwnerId() {
		return ownerId;
	}

	@Override
	public FuelType getFuelType() {
		return fuelType;
	}

	@Override
	public Long getId() {
		return vehicleId;
	}

	@Override
	public ModalityType getModalityType() {
		return modalityType;
	}

	@Override
	public Long getOwnerEndTime() {
		return ownerEndTime;
	}

	@Override
	public Long getOwnerStartTime() {
		return ownerStartTime;
	}

	@Override
	public String getVehicleBrandName() {
		return vehicleBrandName;
	}

	@Override
	public String getVehicleIdentificationCode() {
		return vehicleIdentificationCode;
	}

	@Override
	public String getVehicleName() {
		return vehicleName;
	}

	@Override
	public String getVehicleType() {
		return vehicleType;
	}

	@Override
	public boolean isPersonal() {
		// Unboxes ownerId and compares it with 0, so a JSON record without ownerId, which gets 0,
		// is not personal.
		return this.ownerId != 0;
	}

}
