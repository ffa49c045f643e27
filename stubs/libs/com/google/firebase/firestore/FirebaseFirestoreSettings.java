package com.google.firebase.firestore;

/**
 * Stand-in for com.google.firebase.firestore.FirebaseFirestoreSettings (Cloud Firestore client
 * settings), which no package registry serves. The app only builds the default settings.
 */
public class FirebaseFirestoreSettings {

    private FirebaseFirestoreSettings() {
    }

    public static class Builder {

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
