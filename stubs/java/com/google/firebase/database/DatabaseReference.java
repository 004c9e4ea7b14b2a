// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the database root.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;

public class DatabaseReference {
    private final String url;

    DatabaseReference(String url) {
        this.url = url;
    }

    /**
     * Reads the whole database once and hands it, or why it could not be read, to the listener on
     * the main thread.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Runnable answer;
        // The read blocks the calling thread; Firebase does its network work in the background.
        try (InputStream in = new URL(url).openStream()) {
            final DataSnapshot root = new DataSnapshot(new JSONObject(new String(in.readAllBytes(), "UTF-8")));
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(root);
                }
            };
        } catch (final Exception e) {
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(new DatabaseError(e));
                }
            };
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
