package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for com.google.firebase.firestore.DocumentReference (a document of the Cloud Firestore
 * client), which no package registry serves. Only the members this app calls; the data lives in
 * the in-memory FirebaseFirestore stand-in.
 */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(getId(), firestore.read(path)));
    }

    /**
     * Replaces the document with the given data (a map of fields).
     */
    public Task<Void> set(Object data) {
        firestore.write(path, data);
        return Tasks.forResult(null);
    }
}
