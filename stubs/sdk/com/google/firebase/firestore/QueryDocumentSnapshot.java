/* Stand-in for Cloud Firestore's QueryDocumentSnapshot (not served here); see FirebaseFirestore. */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String path, Map<String, Object> data) {
        super(path, data);
    }

    @NonNull
    @Override
    @SuppressWarnings("ConstantConditions")
    public Map<String, Object> getData() {
        return super.getData();
    }
}
