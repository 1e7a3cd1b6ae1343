/*
 * Mutable holder of a trip's duration, start and stop epochs, and modality and objective codes,
 * all primitives that start at 0.
 */
package com.dorvivia.fynch.data.model.api.trip;

public class TripModification {
    /**
     * Nothing here checks that Duration matches the gap between the two epochs.
     */
    private int Duration;
    private long EpochAtStart;
    private long EpochAtStop;
    private int ModalityType;
    private int ObjectiveType;

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    /**
     * Named EpochAtEnd but backed by EpochAtStop; getEpochAtEnd and setEpochAtEnd both use that
     * one field.
     */
    public long getEpochAtEnd() {
        return EpochAtStop;
    }

    public void setEpochAtEnd(long epochAtEnd) {
        EpochAtStop = epochAtEnd;
    }

    public long getEpochAtStart() {
        return EpochAtStart;
    }

    public void setEpochAtStart(long epochAtStart) {
        EpochAtStart = epochAtStart;
    }

    public int getModalityType() {
        return ModalityType;
    }

    public void setModalityType(int modalityType) {
        ModalityType = modalityType;
    }

    public int getObjectiveType() {
        return ObjectiveType;
    }

    public void setObjectiveType(int objectiveType) {
        ObjectiveType = objectiveType;
    }
}
