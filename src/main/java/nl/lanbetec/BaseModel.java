package nl.lanbetec;

/**
 * Base of the library's models.
 */
public abstract class BaseModel {
}
