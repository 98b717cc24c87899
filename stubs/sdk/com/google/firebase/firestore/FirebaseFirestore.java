/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no package registry
 * serves here. It keeps documents for real, in memory, per process: collections, documents,
 * set/get/update/delete, collection reads and document snapshot listeners — only the members this
 * app calls. Task listeners and snapshot listeners run on the main looper, as with the real SDK.
 * Tests empty the store with FirebaseFirestore.resetForTests().
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Document path to its fields. Sorted, so a collection's documents come back in id order. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    private FirebaseFirestore() {}

    @NonNull
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Drops every document and listener. */
    public static void resetForTests() {
        synchronized (INSTANCE) {
            INSTANCE.documents.clear();
            INSTANCE.listeners.clear();
        }
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, checkPath(collectionPath, true));
    }

    static String checkPath(String path, boolean collection) {
        String[] segments = path.split("/", -1);
        for (String s : segments) {
            if (s.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not be empty or contain empty segments.");
            }
        }
        if ((segments.length % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document")
                    + " reference. It must have an " + (collection ? "odd" : "even")
                    + " number of segments, but " + path + " has " + segments.length);
        }
        return path;
    }

    synchronized DocumentSnapshot read(String path) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(path, data == null ? null : copy(data));
    }

    synchronized QuerySnapshot readCollection(String collectionPath) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) break;
            if (e.getKey().indexOf('/', prefix.length()) < 0) {
                result.add(new QueryDocumentSnapshot(e.getKey(), copy(e.getValue())));
            }
        }
        return new QuerySnapshot(result);
    }

    void write(String path, @Nullable Map<String, Object> data) {
        synchronized (this) {
            if (data == null) documents.remove(path);
            else documents.put(path, copy(data));
        }
        notifyListeners(path);
    }

    /** Merges fields into an existing document; false when there is none. */
    boolean update(String path, Map<String, Object> fields) {
        synchronized (this) {
            Map<String, Object> current = documents.get(path);
            if (current == null) return false;
            current.putAll(copy(fields));
        }
        notifyListeners(path);
        return true;
    }

    ListenerRegistration listen(String path, EventListener<DocumentSnapshot> listener) {
        synchronized (this) {
            List<EventListener<DocumentSnapshot>> list = listeners.get(path);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                listeners.put(path, list);
            }
            list.add(listener);
        }
        post(path, listener);
        return () -> {
            synchronized (this) {
                List<EventListener<DocumentSnapshot>> list = listeners.get(path);
                if (list != null) list.remove(listener);
            }
        };
    }

    private void notifyListeners(String path) {
        List<EventListener<DocumentSnapshot>> list;
        synchronized (this) {
            list = listeners.get(path);
        }
        if (list == null) return;
        for (EventListener<DocumentSnapshot> l : list) post(path, l);
    }

    /** Delivers the document as it is now, unless the listener was removed in the meantime. */
    private void post(String path, EventListener<DocumentSnapshot> listener) {
        DocumentSnapshot snapshot = read(path);
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean active;
            synchronized (this) {
                List<EventListener<DocumentSnapshot>> list = listeners.get(path);
                active = list != null && list.contains(listener);
            }
            if (active) listener.onEvent(snapshot, null);
        });
    }

    /** Deep copy with Firestore's number types: integers are stored as Long, floats as Double. */
    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Map) return copy((Map<String, Object>) value);
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<Object>) value) list.add(normalize(o));
            return list;
        }
        return value;
    }

    static HashMap<String, Object> copy(Map<String, Object> data) {
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) out.put(e.getKey(), normalize(e.getValue()));
        return out;
    }
}
