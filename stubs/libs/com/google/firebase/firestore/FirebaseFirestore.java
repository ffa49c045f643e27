package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.google.firebase.firestore.FirebaseFirestore (the Cloud Firestore client of
 * Firebase), which no package registry serves. It has only the members this app calls and keeps
 * the documents in memory, in this process, keyed by their path ("collection/document/...").
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new HashMap<>();

    private FirebaseFirestoreSettings firestoreSettings = new FirebaseFirestoreSettings.Builder().build();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return firestoreSettings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        firestoreSettings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /**
     * Runs the function once, holding the store so that no other write comes between its reads
     * and writes.
     */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        synchronized (documents) {
            try {
                return Tasks.forResult(updateFunction.apply(new Transaction(this)));
            } catch (FirebaseFirestoreException e) {
                return Tasks.forException(e);
            }
        }
    }

    Map<String, Object> read(String path) {
        synchronized (documents) {
            Map<String, Object> data = documents.get(path);
            return data == null ? null : new HashMap<>(data);
        }
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object data) {
        synchronized (documents) {
            documents.put(path, new HashMap<>((Map<String, Object>) data));
        }
    }

    void update(String path, String field, Object value) {
        synchronized (documents) {
            Map<String, Object> data = documents.get(path);
            if (data == null) {
                data = new HashMap<>();
                documents.put(path, data);
            }
            data.put(field, value);
        }
    }
}
