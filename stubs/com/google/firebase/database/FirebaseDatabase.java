// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not served here).
// An in-memory tree of values by path, in this process only.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }

    synchronized Object read(String path) {
        return values.get(path);
    }

    /** Stores the value (null removes it) and tells the path's listeners on the main thread. */
    void write(String path, Object value) {
        List<ValueEventListener> toTell;
        synchronized (this) {
            if (value == null) {
                values.remove(path);
            } else {
                values.put(path, value);
            }
            // Only listeners on this exact path are told, unlike Firebase, where listeners on
            // parent paths also hear of changes below them.
            toTell = new ArrayList<>(listeners.getOrDefault(path, new ArrayList<>()));
        }
        for (ValueEventListener listener : toTell) {
            tell(path, listener);
        }
    }

    /** Registers the listener and tells it the current value, as the first of its updates. */
    void listen(String path, ValueEventListener listener) {
        synchronized (this) {
            listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        }
        tell(path, listener);
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        listeners.getOrDefault(path, new ArrayList<>()).remove(listener);
    }

    private void tell(String path, ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(read(path))));
    }
}
