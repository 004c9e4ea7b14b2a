// Stand-in for the Firebase Realtime Database client (neither it nor its server is served here).
// The database is one JSON document read from the URL in the system property
// firebase.database.url, by default the file stubs/database.json.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static final String URL_PROPERTY = "firebase.database.url";

    public static FirebaseDatabase getInstance() {
        // Each call gives a new object, whereas Firebase returns one shared instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty(URL_PROPERTY, "file:stubs/database.json"));
    }
}
