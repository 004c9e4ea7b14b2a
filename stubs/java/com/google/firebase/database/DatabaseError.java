// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): why a read failed.
package com.google.firebase.database;

public class DatabaseError {
    private final Exception cause;

    DatabaseError(Exception cause) {
        this.cause = cause;
    }

    public RuntimeException toException() {
        return new RuntimeException(cause.toString(), cause);
    }
}
