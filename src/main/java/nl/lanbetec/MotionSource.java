package nl.lanbetec;

/**
 * Significant-motion input handed to an engine; the engines here take their motion cue from locations.
 */
public class MotionSource {
}
