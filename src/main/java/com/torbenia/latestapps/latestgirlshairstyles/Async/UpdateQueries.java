/*
 * Refreshes the search-query strings held in AppSettings from the Firebase Realtime Database. When
 * a context is present and Utils reports a network, doInBackground registers a one-time listener
 * on the database root. Its onDataChange copies seven child values into AppSettings setters, then
 * posts a 100 ms delayed log that compares stored and fetched values for five of them.
 * doInBackground returns once the listener is registered, so onPostExecute does not wait for the
 * data and does not show whether the values were stored.
 */
package com.torbenia.latestapps.latestgirlshairstyles.Async;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.torbenia.latestapps.latestgirlshairstyles.utils.AppSettings;
import com.torbenia.latestapps.latestgirlshairstyles.utils.Utils;

public class UpdateQueries extends AsyncTask<Void, Void, Void> {
    String TAG = "UpdateQueries";
    /**
     * Stays null unless the constructor is given one; with null, updateQueries does nothing.
     */
    private Context context = null;

    public UpdateQueries(Context _context) {
        context = _context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        updateQueries();
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d(TAG, "onPreExecute: ");
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        Log.d(TAG, "onPostExecute");
    }

    private void updateQueries() {
        // A missing context or no network ends the task without a read, leaving AppSettings
        // unchanged.
        if (context != null)
            if (Utils.isNetworkAvailable(context)) {
                try {
                    DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference();
                    // A single-value listener fires once with the whole root snapshot and is then
                    // removed, so each execution reads the database at most once.
                    mDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(final DataSnapshot dataSnapshot) {
                            try {
                                // Children are read in this order. If one is absent, its
                                // getValue() is null and toString() throws; the catch below logs
                                // it. Setters already called keep their new values and later ones
                                // are skipped, so a missing bunQuery leaves query and bridalQuery
                                // updated and the other four unchanged.
                                AppSettings.setQueryString(dataSnapshot.child("query").getValue().toString());
                                AppSettings.setBridalQueryString(dataSnapshot.child("bridalQuery").getValue().toString());
                                AppSettings.setBunQueryString(dataSnapshot.child("bunQuery").getValue().toString());
                                AppSettings.setKidsQueryString(dataSnapshot.child("kidsQuery").getValue().toString());
                                AppSettings.setRegularQueryString(dataSnapshot.child("regularQuery").getValue().toString());
                                AppSettings.setSimpleQueryString(dataSnapshot.child("simpleQuery").getValue().toString());
                                AppSettings.setStepsQueryString(dataSnapshot.child("stepByStepQuery").getValue().toString());
                                // The Handler binds to the looper of the thread running
                                // onDataChange, so the delayed logging runs on that same thread.
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d(TAG, "QueryStored: " + AppSettings.getQueryString());
                                        Log.d(TAG, "Query: " + dataSnapshot.child("query").getValue().toString());
                                        Log.d(TAG, "bridalQueryStored: " + AppSettings.getBridalQueryString());
                                        Log.d(TAG, "bridalQuery: " + dataSnapshot.child("bridalQuery").getValue().toString());
                                        Log.d(TAG, "bunQueryStored: " + AppSettings.getBunQueryString());
                                        Log.d(TAG, "bunQuery: " + dataSnapshot.child("bunQuery").getValue().toString());
                                        Log.d(TAG, "kidsQueryStored: " + AppSettings.getKidsQueryString());
                                        Log.d(TAG, "kidsQuery: " + dataSnapshot.child("kidsQuery").getValue().toString());
                                        Log.d(TAG, "simpleQueryStored: " + AppSettings.getSimpleQueryString());
                                        Log.d(TAG, "simpleQuery: " + dataSnapshot.child("simpleQuery").getValue().toString());
                                    }
                                }, 100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            // Failed to read value
                            Log.w("DATASNAPSHOTTAG", "Failed to read value.", error.toException());
                        }
                    });
                } catch (Exception e) {
                    // Exceptions from getting the reference or registering the listener are
                    // logged, and the task finishes without retrying.
                    Log.d("FirebaseException: ", e.getMessage());
                }
            }
    }

}
