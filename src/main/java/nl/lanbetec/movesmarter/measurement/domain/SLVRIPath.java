/*
 * Marker type with no methods; any class may implement it.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLVRIPath {
}
