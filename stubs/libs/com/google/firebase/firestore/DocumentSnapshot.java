package com.google.firebase.firestore;

import java.util.Map;

/**
 * Stand-in for com.google.firebase.firestore.DocumentSnapshot (a read document of the Cloud
 * Firestore client), which no package registry serves. Only the members this app calls.
 */
public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /**
     * @return the field's value, or null when the document or the field does not exist
     */
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }
}
