/*
 * Receives live sensing output: each detected modality with its confidence, each location, and
 * trip start and end timestamps.
 */
package nl.lanbetec.movesmarter.measurement;

import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

public interface DataListenerInterface {
	void modalityDetected(ModalityType modality, int confidence);
	void receivedLocation(SLMeasurement location);
	void tripStarted(long timestamp);
	void tripEnded(long start, long end);
}
