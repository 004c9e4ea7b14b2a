/*
 * Checks how UpdateQueries copies seven values into AppSettings from a JSON file named by the
 * FirebaseDatabase.URL_PROPERTY system property. The app's own start run reads the class-wide
 * start file. Each test waits for that run's "QueryStored" log and may then point the property at
 * another file and run UpdateQueries again over seeded old values. Afterwards the property is set
 * back, so the next test's app start reads the start file.
 */
package com.torbenia.latestapps.latestgirlshairstyles.Async;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.torbenia.latestapps.latestgirlshairstyles.App;
import com.torbenia.latestapps.latestgirlshairstyles.Wait;
import com.torbenia.latestapps.latestgirlshairstyles.utils.AppSettings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UpdateQueriesTest {
    private static final List<String> KEYS = Arrays.asList("query", "bridalQuery", "bunQuery", "kidsQuery", "regularQuery", "simpleQuery", "stepByStepQuery");

    private static String startDatabase;

    @BeforeClass
    public static void pointAtDatabase() throws Exception {
        // Set before any test, so the application Robolectric creates for each test starts
        // UpdateQueries against this file.
        startDatabase = useDatabase(KEYS.size(), "start");
    }

    @AfterClass
    public static void forgetDatabase() {
        // Cleared so test classes run later in the same JVM do not inherit the file.
        System.clearProperty(FirebaseDatabase.URL_PROPERTY);
    }

    /** Points the app at a new database with the first count of the seven queries, each "prefix-key". */
    private static String useDatabase(int count, String prefix) throws Exception {
        JSONObject root = new JSONObject();
        // Example: count 3 and prefix "new" write
        // {"query":"new-query","bridalQuery":"new-bridalQuery","bunQuery":"new-bunQuery"}.
        for (String key : KEYS.subList(0, count)) {
            root.put(key, prefix + "-" + key);
        }
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), root.toString().getBytes("UTF-8"));
        System.setProperty(FirebaseDatabase.URL_PROPERTY, file.toURI().toString());
        return file.toURI().toString();
    }

    /**
     * Same order as KEYS, so values() lines up by position; getStepsQueryString pairs with
     * stepByStepQuery.
     */
    private static List<String> stored() {
        return Arrays.asList(AppSettings.getQueryString(), AppSettings.getBridalQueryString(), AppSettings.getBunQueryString(),
                AppSettings.getKidsQueryString(), AppSettings.getRegularQueryString(), AppSettings.getSimpleQueryString(),
                AppSettings.getStepsQueryString());
    }

    /**
     * Needs at least seven prefixes. For example, values("new","old",...) yields "new-query",
     * "old-bridalQuery" and so on.
     */
    private static List<String> values(String... prefixes) {
        String[] values = new String[KEYS.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = prefixes[i] + "-" + KEYS.get(i);
        }
        return Arrays.asList(values);
    }

    private static void runAfterOldValues() throws Exception {
        AppSettings.setQueryString("old-query");
        AppSettings.setBridalQueryString("old-bridalQuery");
        AppSettings.setBunQueryString("old-bunQuery");
        AppSettings.setKidsQueryString("old-kidsQuery");
        AppSettings.setRegularQueryString("old-regularQuery");
        AppSettings.setSimpleQueryString("old-simpleQuery");
        AppSettings.setStepsQueryString("old-stepByStepQuery");
        // get blocks up to ten seconds for the background result and throws TimeoutException past
        // that; idling the main looper then runs anything the task posted there before the
        // asserts.
        new UpdateQueries(App.getContext()).execute().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void startQueriesLanded() throws Exception {
        // Without this wait, the start run could land after a test seeds its old values and
        // overwrite them.
        Wait.forQueries();
    }

    @After
    public void restoreStartDatabase() {
        System.setProperty(FirebaseDatabase.URL_PROPERTY, startDatabase);
    }

    @Test
    public void appStartStoresTheSevenQueries() {
        assertEquals(values("start", "start", "start", "start", "start", "start", "start"), stored());
    }

    @Test
    public void missingChildStopsTheCopyAndKeepsTheRest() throws Exception {
        useDatabase(3, "new");
        runAfterOldValues();
        // Only the first three keys exist: those three are replaced, and from the missing
        // kidsQuery on the old values stay.
        assertEquals(values("new", "new", "new", "old", "old", "old", "old"), stored());
    }

    @Test
    public void unreadableDatabaseKeepsTheSettings() throws Exception {
        // Points at a file that does not exist; no value may be replaced.
        System.setProperty(FirebaseDatabase.URL_PROPERTY, new File("no-such-database.json").toURI().toString());
        runAfterOldValues();
        assertEquals(values("old", "old", "old", "old", "old", "old", "old"), stored());
    }
}
