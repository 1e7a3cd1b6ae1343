/*
 * Adapts Path2 to the SLVRIPath interface. The constructor passes every field to Path2 unchanged,
 * and getDayOfWeek returns the dow value that Path2 stores.
 */
package nl.lanbetec;

import java.util.List;
import nl.lanbetec.movesmarter.measurement.domain.SLVRIPath;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

public class VriPath extends Path2 implements SLVRIPath {

	public VriPath(long pathId, long vriId, int dow, String rush, int count, List locations, ModalityType modality) {
		super(pathId, vriId, dow, rush, count, locations, modality);
	}

	public int getDayOfWeek() {
		return getDow();
	}
}
