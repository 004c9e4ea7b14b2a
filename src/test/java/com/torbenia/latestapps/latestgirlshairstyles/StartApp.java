package com.torbenia.latestapps.latestgirlshairstyles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.torbenia.latestapps.latestgirlshairstyles.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.VideoSite;

/**
 * Not a test: starts the app in Robolectric, its host here, with the video-site stand-in on its
 * default port, and prints what the launcher screen shows once the remote queries have landed.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Stopped in finally so the port is free for the next run.
        HttpServer site = VideoSite.start(VideoSite.DEFAULT_PORT);
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher activity is taken from the manifest rather than named here.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // Waits until UpdateQueries has stored the queries, so the printed bridal query comes
            // from the remote database.
            Wait.forQueries();
            System.out.println("Screen: " + screen.getTitle());
            print(screen.getWindow().getDecorView().findViewById(android.R.id.content));
            System.out.println("Bridal video query from the remote database: " + AppSettings.getBridalQueryString());
        } finally {
            site.stop(0);
        }
    }

    private static void print(View view) {
        // Prints only text views that are shown.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        // The loop condition ends at once for a view that is not a group; the children of every
        // group are walked, hidden or not.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
