// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a JSON value and its
// children; a missing child has the value null.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String path) {
        // A path with slashes is treated as one key here, whereas Firebase walks each segment.
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(path) : null);
    }

    public Object getValue() {
        return value;
    }
}
