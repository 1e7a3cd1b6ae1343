// Stand-in for com.google.firebase.storage.UploadTask (Cloud Storage for Firebase, not served here).
// Uploads finish at once here, so only the snapshot of a finished upload is needed.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class UploadTask {

    private UploadTask() {
    }

    public static class TaskSnapshot {

        private final Task<TaskSnapshot> task = Tasks.forResult(this);

        TaskSnapshot() {
        }

        /** The finished upload; its result is this snapshot. */
        public Task<TaskSnapshot> getTask() {
            return task;
        }
    }
}
