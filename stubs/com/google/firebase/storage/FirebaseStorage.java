// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase, not served here).
// Keeps, by path, the Uri of each uploaded file, in this process only.
package com.google.firebase.storage;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    final Map<String, Uri> files = new HashMap<>();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
