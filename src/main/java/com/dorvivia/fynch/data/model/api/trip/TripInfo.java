/*
 * Summarizes a stored trip by id, modality and objective codes, and start and end epochs, and
 * keeps a Duration value equal to end minus start. The constructor and both epoch setters
 * recompute it only when both epochs are above zero.
 */
package com.dorvivia.fynch.data.model.api.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripInfo {
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("ModalityType")
    @Expose
    private Integer modalityType;
    @SerializedName("ObjectiveType")
    @Expose
    private Integer objectiveType;
    @SerializedName("EpochAtStart")
    @Expose
    private Long epochStart;
    @SerializedName("EpochAtStop")
    @Expose
    private Long epochEnd;
    @SerializedName("Duration")
    @Expose
    private Long duration;

    /**
     * Both epochs must be non-null because the check unboxes them. With start 1000 and end 1600,
     * duration becomes 600, and if either epoch is 0 or negative, duration stays null.
     */
    public TripInfo(String id, Integer modalityType, Integer objectiveType, Long epochStart, Long epochEnd){
        this.id = id;
        this.modalityType = modalityType;
        this.objectiveType = objectiveType;
        this.epochStart = epochStart;
        this.epochEnd = epochEnd;
        if(epochStart > 0 && epochEnd > 0){
            duration =  epochEnd - epochStart;
        }
    }

    public Long getEpochEnd() {
        return epochEnd;
    }

    public Long getEpochStart() {
        return epochStart;
    }

    public String getId() {
        return id;
    }

    public Integer getModalityType() {
        return modalityType;
    }

    public Integer getObjectiveType() {
        return objectiveType;
    }

    /**
     * When either epoch is 0 or less, duration keeps its earlier value. An end before the start
     * gives a negative result, so 1000 and 900 give -100.
     */
    public void setEpochEnd(Long epochEnd) {
        this.epochEnd = epochEnd;
        if(epochStart > 0 && this.epochEnd > 0){
            duration =  this.epochEnd - epochStart;
        }
    }

    public void setEpochStart(Long epochStart) {
        this.epochStart = epochStart;
        if(epochStart > 0 && epochEnd > 0){
            duration =  epochEnd - this.epochStart;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModalityType(Integer modalityType) {
        this.modalityType = modalityType;
    }

    public void setObjectiveType(Integer objectiveType) {
        this.objectiveType = objectiveType;
    }
}
