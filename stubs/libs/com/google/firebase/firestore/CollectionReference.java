package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for com.google.firebase.firestore.CollectionReference (a collection of the Cloud
 * Firestore client), which no package registry serves. Only the members this app calls; the
 * documents live in the in-memory FirebaseFirestore stand-in.
 */
public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /**
     * Stores the data as a new document with a generated id.
     */
    public Task<DocumentReference> add(Object data) {
        DocumentReference document = document(UUID.randomUUID().toString().replace("-", ""));
        firestore.write(document.getPath(), data);
        return Tasks.forResult(document);
    }
}
