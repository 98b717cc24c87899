/* Stand-in for Cloud Firestore's ListenerRegistration (not served here); see FirebaseFirestore. */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
