/*
 * Lets one of two static actions on a RoomTrackingLiveData be scheduled as a Runnable, chosen by
 * the kind captured at construction.
 */
package androidx.room;

// Runs one of two RoomTrackingLiveData actions, selected by "kind".
public final class RoomTrackingRunnable implements Runnable {
    public final int kind;
    public final RoomTrackingLiveData liveData;

    public RoomTrackingRunnable(RoomTrackingLiveData roomTrackingLiveData, int i) {
        this.kind = i;
        this.liveData = roomTrackingLiveData;
    }

    @Override
    public final void run() {
        int i = this.kind;
        RoomTrackingLiveData roomTrackingLiveData = this.liveData;
        // Only kind 0 selects h; every other value, including 1 and negatives, runs g.
        switch (i) {
            case 0:
                RoomTrackingLiveData.h(roomTrackingLiveData);
                return;
            default:
                RoomTrackingLiveData.g(roomTrackingLiveData);
                return;
        }
    }
}
