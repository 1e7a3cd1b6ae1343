/*
 * A vehicle: fuel and modality type, names, brand, identification code, type string and a personal
 * flag, with owner start and end times boxed so they may hold null.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.FuelType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

public interface SLVehicle {
	FuelType getFuelType();
	Long getId();
	ModalityType getModalityType();
	Long getOwnerEndTime();
	Long getOwnerStartTime();
	String getVehicleBrandName();
	String getVehicleIdentificationCode();
	String getVehicleName();
	String getVehicleType();
	boolean isPersonal();
}
