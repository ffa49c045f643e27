/*
 * Subscribes the device to a messaging topic and stores its Firebase instance token in the
 * signed-in user's Firestore document, inside a collection named by a string resource.
 * doInBackground only starts asynchronous Firebase tasks, so the AsyncTask finishes before their
 * listeners run. The token listener calls sendRegistrationToServer, which reads the user document
 * and either creates it with a one-token list or hands it to runTransaction to merge the token
 * into the stored list. db and refreshTokenList are set in sendRegistrationToServer and read later
 * in runTransaction. Both branches set the "firebaseTokenRegistered" preference.
 */
package com.garritec.asynctasks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetFirebaseTokenAsyncTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "MyFirebaseIIDService";
    private Activity activity;
    QbankApplication qbankApplication;
    private FirebaseFirestore db;

    /**
     * Field name of the token array inside each user document.
     */
    private String tokensDb = "tokens";
    /**
     * Collection name, read from a string resource in the constructor.
     */
    private String userDb;
    /**
     * Holds only the current token; runTransaction reads its first element.
     */
    private List<String> refreshTokenList;
    private Map<String, Object> newContact;
    private SharedPreferences sharedPreferences;

    public GetFirebaseTokenAsyncTask(Activity activity, SharedPreferences sharedPreferences) {
        super();
        this.activity = activity;
        this.sharedPreferences = sharedPreferences;
        qbankApplication = CommonUtils.getApplicationContext(activity);
        userDb = activity.getResources().getString(R.string.firebase_database_name);
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            registerToTopic();
            // Because the success listener is tied to the activity, the Tasks API drops it if the
            // activity stops first, and no token is sent.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(activity, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            String deviceToken = instanceIdResult.getToken();
                            sendRegistrationToServer(deviceToken);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.w("FIREBASE_DEVICE_TOKEN", "Get Firebase device token  failed.", e);
                        }
                    });
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private void sendRegistrationToServer(final String deviceToken) {

        try {
            // A null or empty token is ignored and nothing is written.
            if (!CommonUtils.isNullOrEmpty(deviceToken)) {

                db = FirebaseFirestore.getInstance();
                FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                        .build();
                db.setFirestoreSettings(settings);
                // The document id is the user id as a string, so each user has one token document.
                final DocumentReference docRef = db.collection(userDb).document(String.valueOf(qbankApplication.getUserInfo().getUserId()));
                docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            refreshTokenList = new ArrayList<>();
                            refreshTokenList.add(deviceToken);
                            DocumentSnapshot document = task.getResult();
                            // An existing document is merged in a transaction; a missing one is
                            // created with only the new token.
                            if (document.exists()) {

                                runTransaction(docRef); // To update the existing collection(document).
                            } else {

                                newContact = new HashMap<>();
                                newContact.put(tokensDb, refreshTokenList);
                                db.collection(userDb).document(String.valueOf(qbankApplication.getUserInfo().getUserId())).
                                        set(newContact);
                                // The preference is written right after set is issued, without
                                // waiting for the write to finish.
                                sharedPreferences.edit().putBoolean("firebaseTokenRegistered", true).apply();
                            }

                        } else {
                            Log.d(TAG, "get failed with ", task.getException());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the current token first and keeps the stored tokens after it, without duplicates. With
     * stored ["a","b"], token "b" gives ["b","a"] and token "c" gives ["c","a","b"].
     */
    private void runTransaction(final DocumentReference docRef) {
        try {

            // Firestore may retry apply on contention; each attempt builds its own list.
            db.runTransaction(new Transaction.Function<Void>() {
                @Override
                public Void apply(Transaction transaction) throws FirebaseFirestoreException {

                    try {
                        DocumentSnapshot snapshot = transaction.get(docRef);
                        // The stored tokens are appended after the new one, so the current token
                        // is always first; tokens already in the list are skipped.
                        List<String> newToken = (List<String>) snapshot.get(tokensDb);
                        // If the document has no token field, nothing is written, yet the
                        // transaction succeeds and the preference is still set.
                        if (!CommonUtils.isNull(newToken)) {
                            List<String> mergedTokens = new ArrayList<>();
                            mergedTokens.add(refreshTokenList.get(0));
                            for (String token : newToken) {
                                if (!mergedTokens.contains(token)) {
                                    mergedTokens.add(token);
                                }
                            }
                            transaction.update(docRef, tokensDb, mergedTokens);
                        }
                    } catch (FirebaseFirestoreException e) {
                        e.printStackTrace();
                        // Rethrowing fails the transaction, so the failure listener runs and the
                        // preference stays unset.
                        throw e;
                    }
                    return null;

                }
            }).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.d(TAG, "Transaction success!");

                    sharedPreferences.edit().putBoolean("firebaseTokenRegistered", true).apply();
                }
            })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.w(TAG, "Transaction failure.", e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The subscription result is only printed; its failure does not stop token registration.
     */
    private void registerToTopic() {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("UWorldMaintenance")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            String msg = "SUBSCRIBED.........";
                            if (!task.isSuccessful()) {
                                msg = "NOT SUBSCRIBED.........";
                            }
                            System.out.println(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
