package com.torbenia.latestapps.latestgirlshairstyles;

import android.app.Application;
import android.content.Context;

import com.torbenia.latestapps.latestgirlshairstyles.Async.UpdateQueries;
import com.torbenia.latestapps.latestgirlshairstyles.utils.DPs;

/**
 * Holds the application context for the static helpers, caches the pixel sizes and reads the
 * remote queries once at start.
 */
public class App extends Application {
    /**
     * Null until onCreate runs; the static helpers read it through getContext().
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the calls below because static helpers such as Utils.convertDpToPixel read it
        // through getContext().
        context = getApplicationContext();
        DPs.init();
        new UpdateQueries(context).execute();
    }
}
