// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not served here).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, normalize(path + "/" + pathString));
    }

    public Task<DataSnapshot> get() {
        // Only a value written at exactly this path is returned; values written below it are not
        // gathered, unlike Firebase, which returns the whole subtree.
        return Tasks.forResult(new DataSnapshot(database.read(path)));
    }

    public Task<Void> setValue(Object value) {
        database.write(path, value instanceof Integer ? Long.valueOf((Integer) value) : value);
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    /** "a//b/" and "/a/b" both become "a/b". */
    static String normalize(String path) {
        StringBuilder builder = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                builder.append(builder.length() == 0 ? "" : "/").append(part);
            }
        }
        return builder.toString();
    }
}
