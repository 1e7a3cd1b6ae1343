package nl.lanbetec;

/**
 * Content of a measurement.
 */
public abstract class Reading extends BaseEntity {
}
