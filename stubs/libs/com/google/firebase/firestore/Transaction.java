package com.google.firebase.firestore;

/**
 * Stand-in for com.google.firebase.firestore.Transaction (a Cloud Firestore transaction), which no
 * package registry serves. Only the members this app calls; reads and writes go straight to the
 * in-memory FirebaseFirestore stand-in, which holds its store for the whole transaction.
 */
public class Transaction {

    private final FirebaseFirestore firestore;

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        return new DocumentSnapshot(documentRef.getId(), firestore.read(documentRef.getPath()));
    }

    public Transaction update(DocumentReference documentRef, String field, Object value) {
        firestore.update(documentRef.getPath(), field, value);
        return this;
    }

    /**
     * The work done in a transaction.
     */
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }
}
