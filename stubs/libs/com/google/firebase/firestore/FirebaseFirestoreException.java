package com.google.firebase.firestore;

/**
 * Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (the error of a Cloud
 * Firestore call), which no package registry serves. The in-memory stand-in raises none itself.
 */
public class FirebaseFirestoreException extends Exception {
}
