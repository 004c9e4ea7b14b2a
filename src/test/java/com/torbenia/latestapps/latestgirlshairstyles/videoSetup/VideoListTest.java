/*
 * Drives the Video_List activity under Robolectric against VideoSite, a local HTTP server, and a
 * database kept in a JSON file. Before any test the class starts the server on a free port, writes
 * a database whose category queries point at it, and names that file in a system property the
 * Firebase client reads; afterwards both are undone. Each test opens the activity, waits for its
 * latestVideoAsync task to finish, and reads the rows back through the list adapter. The tests
 * cover the first page, a drawer category, paging on scroll, an empty answer, an unreachable
 * server and playing a tapped row.
 */
package com.torbenia.latestapps.latestgirlshairstyles.videoSetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;
import com.torbenia.latestapps.latestgirlshairstyles.R;
import com.torbenia.latestapps.latestgirlshairstyles.Wait;
import com.torbenia.latestapps.latestgirlshairstyles.utils.AppSettings;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.VideoSite;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /**
     * Started once for the class and shared by every test; its port is known only after start,
     * since port 0 asks for a free one.
     */
    private static HttpServer site;

    private static String query(int port, String search) {
        return "http://localhost:" + port + "/videos?search=" + search.replace(" ", "%20") + "&sort=relevance&limit=2&page=1&fields=id,title,thumbnail_url,duration";
    }

    @BeforeClass
    public static void startSiteAndDatabase() throws Exception {
        site = VideoSite.start(0);
        int port = site.getAddress().getPort();
        JSONObject database = new JSONObject()
                .put("query", query(port, "Latest Hair Styles for girls"))
                .put("bridalQuery", query(port, "Bridal Hair Styles"))
                .put("bunQuery", query(port, "Bun Hair Styles"))
                .put("kidsQuery", query(port, "Kids Hair Styles"))
                .put("regularQuery", query(port, "How to hair styles"))
                .put("simpleQuery", query(port, "Simple Hair Styles"))
                .put("stepByStepQuery", query(port, "Girls Hair Styles tutorials"));
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), database.toString().getBytes("UTF-8"));
        // Must be set before any activity is built: FirebaseDatabase.getReference reads this
        // property on each call and otherwise falls back to the file stubs/database.json.
        System.setProperty(FirebaseDatabase.URL_PROPERTY, file.toURI().toString());
    }

    @AfterClass
    public static void stopSite() {
        site.stop(0);
        // Clearing the property sends later test classes back to the default database file.
        System.clearProperty(FirebaseDatabase.URL_PROPERTY);
    }

    @Before
    public void queriesLanded() throws Exception {
        Wait.forQueries();
    }

    private Video_List open() throws Exception {
        // setup() takes the activity through create, start and resume, which starts its first
        // load; loaded then holds the test until that load is done.
        Video_List activity = Robolectric.buildActivity(Video_List.class).setup().get();
        loaded(activity);
        return activity;
    }

    private static void loaded(Video_List activity) throws Exception {
        // Waits, through Wait.until, for the activity's latestVideoAsync task to reach FINISHED;
        // the drawer and paging tests call it again after an action that loads new rows.
        Wait.until(() -> activity.latestVideoAsync.getStatus() == android.os.AsyncTask.Status.FINISHED);
    }

    private static List<String> titles(Video_List activity) {
        List<String> titles = new ArrayList<>();
        ListView list = activity.findViewById(R.id.Video_list);
        // Each row is built fresh through getView with a null convertView, so the titles come from
        // the adapter's data rather than from rows on screen; without an adapter the list is
        // empty.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvVideoName)).getText().toString());
        }
        return titles;
    }

    @Test
    public void showsTheBridalRowsWithDurationAndThumbnail() throws Exception {
        Video_List activity = open();
        // With limit=2 a page holds at most two rows, so this checks both the content and the
        // order of the first page.
        assertEquals(List.of("Bridal Hair Styles: Braided Crown", "Bridal Hair Styles with Flowers"), titles(activity));
        ListView list = activity.findViewById(R.id.Video_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("3:26", ((TextView) row.findViewById(R.id.tvVideoDuration)).getText().toString());
        ImageView thumbnail = row.findViewById(R.id.ivThumbnail);
        // The thumbnail is fetched from the server's /thumbnail/ path after the row is built, so
        // the test waits for it instead of checking at once.
        Wait.until(() -> thumbnail.getDrawable() != null);
        // Every ad load in this build reports failure with no fill, and the activity is expected
        // to hide the banner then.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void drawerCategoryLoadsItsRows() throws Exception {
        Video_List activity = open();
        // android.R.id.home is the action bar's home button, which should open the drawer menu.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        ViewGroup drawer = activity.findViewById(R.id.rvDrawerMenu);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // The third drawer entry is expected to switch to the kids category, as the titles checked
        // below show.
        drawer.getChildAt(2).performClick();
        assertEquals(View.GONE, drawer.getVisibility());
        loaded(activity);
        assertEquals(List.of("Kids Hair Styles for School", "Cute Kids Hair Styles: Pigtails"), titles(activity));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        Video_List activity = open();
        ListView list = activity.findViewById(R.id.Video_list);
        long now = SystemClock.uptimeMillis();
        // A drag from y 100 to y 20 moves the two-row list up by 80 pixels, which should bring its
        // end into view and make the activity ask for page 2.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 50, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 50, 20, 0));
        // Page 2 holds the one remaining bridal video, and the list is expected to show it alone,
        // not added after page 1.
        Wait.until(() -> titles(activity).equals(List.of("Easy Bridal Hair Styles for Long Hair")));
        loaded(activity);
        // No dialog shown during the loads, such as a progress dialog, may still be showing once
        // page 2 is in.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void emptyAnswerShowsNoItemFound() throws Exception {
        // Set before open so the first load uses this query; its words match no catalogue title,
        // so the server answers {"list":[]}.
        AppSettings.setBridalQueryString(query(site.getAddress().getPort(), "no such style"));
        Video_List activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noItemFound).getVisibility());
        assertEquals("No More Videos Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stoppedServerGivesTheConnectToast() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket leaves a port that was just free, so connecting to
        // it should be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AppSettings.setBridalQueryString(query(closedPort, "Bridal Hair Styles"));
        open();
        assertEquals("Couldn't connect to server...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowTapPlaysThatVideosEmbedPage() throws Exception {
        Video_List activity = open();
        ListView list = activity.findViewById(R.id.Video_list);
        // Taps the second row, position 1, whose video id the player's URL is checked against
        // below.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebView_activity.class.getName(), play.getComponent().getClassName());
        WebView_activity player = Robolectric.buildActivity(WebView_activity.class, play).setup().get();
        WebView web = player.findViewById(R.id.webView);
        // The message is the loaded URL itself, so a failure shows what the player actually
        // loaded.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/embed/video/" + Video_List.data.get(1).get("id")));
        // Pins the id of the second row, so the URL check above cannot pass on an empty or wrong
        // id.
        assertEquals("x7hs005", Video_List.data.get(1).get("id"));
    }
}
