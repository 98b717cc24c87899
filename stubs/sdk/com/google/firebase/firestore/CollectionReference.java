/* Stand-in for Cloud Firestore's CollectionReference (not served here); see FirebaseFirestore. */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        return new DocumentReference(firestore, FirebaseFirestore.checkPath(path + "/" + documentPath, false));
    }

    /** Every document directly in this collection, in document id order. */
    @NonNull
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(firestore.readCollection(path));
    }
}
