// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase, not served here).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder builder = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                builder.append(builder.length() == 0 ? "" : "/").append(part);
            }
        }
        return new StorageReference(storage, builder.toString());
    }

    /** Keeps the file's Uri; its download URL is that Uri. */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        synchronized (storage) {
            storage.files.put(path, uri);
        }
        return new UploadTask.TaskSnapshot().getTask();
    }

    public Task<Uri> getDownloadUrl() {
        Uri uri;
        synchronized (storage) {
            uri = storage.files.get(path);
        }
        return uri != null ? Tasks.forResult(uri) : Tasks.forException(notFound());
    }

    public Task<Void> delete() {
        boolean removed;
        synchronized (storage) {
            removed = storage.files.remove(path) != null;
        }
        return removed ? Tasks.forResult(null) : Tasks.forException(notFound());
    }

    private FirebaseException notFound() {
        // This stub fails with a plain FirebaseException, unlike Firebase Storage, which fails
        // with a StorageException whose code marks the object as not found.
        return new FirebaseException("Object does not exist at location: " + path);
    }
}
