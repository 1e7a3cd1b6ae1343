/*
 * Segment exposing only a raw list of locations, so its elements reach callers as Object.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import java.util.List;

public interface SLInfraSegment {
	List getLocations();
}
