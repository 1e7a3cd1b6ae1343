package nl.lanbetec;

/**
 * Base of the library's entities.
 */
public abstract class BaseEntity extends BaseModel {
}
