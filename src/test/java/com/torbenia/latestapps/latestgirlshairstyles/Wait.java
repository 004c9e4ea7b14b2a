package com.torbenia.latestapps.latestgirlshairstyles;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Lets the main looper run, with its clock moving on, until a condition holds; background tasks
 * and servers run on real threads meanwhile.
 */
public final class Wait {
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // The limit is 10 seconds of real time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor moves the looper clock 100 ms so delayed posts run; the sleep gives the real
            // threads time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Until the queries that UpdateQueries read at the app's start are stored.
     */
    public static void forQueries() throws InterruptedException {
        // The condition holds once UpdateQueries has logged a message starting with QueryStored.
        until(() -> ShadowLog.getLogsForTag("UpdateQueries").stream().anyMatch(log -> log.msg.startsWith("QueryStored")));
    }
}
