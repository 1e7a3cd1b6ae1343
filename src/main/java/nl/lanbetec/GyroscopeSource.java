package nl.lanbetec;

/**
 * Gyroscope input handed to an engine; the engines here do not use it.
 */
public class GyroscopeSource {
}
