/* Stand-in for Cloud Firestore's DocumentSnapshot (not served here); see FirebaseFirestore. */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    @Nullable private final Map<String, Object> data;

    DocumentSnapshot(String path, @Nullable Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    /** A copy of the fields, or null when the document doesn't exist. */
    @Nullable
    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.copy(data);
    }

    @Nullable
    public Object get(@NonNull String field) {
        return data == null ? null : FirebaseFirestore.normalize(data.get(field));
    }

    @Nullable
    public Long getLong(@NonNull String field) {
        Object value = get(field);
        return value == null ? null : ((Number) value).longValue();
    }
}
