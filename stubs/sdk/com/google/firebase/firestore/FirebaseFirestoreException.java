/* Stand-in for Cloud Firestore's FirebaseFirestoreException (not served here); see FirebaseFirestore. */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(@NonNull String detailMessage) {
        super(detailMessage);
    }
}
