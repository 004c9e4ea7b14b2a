/*
 * Checks under Robolectric that the package's launch intent opens MainActivity, and that its
 * designs and videos buttons start DesignListActivity and Video_List. The activity is built from
 * that launch intent and taken through its lifecycle by setup() before any click.
 */
package com.torbenia.latestapps.latestgirlshairstyles.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.torbenia.latestapps.latestgirlshairstyles.R;
import com.torbenia.latestapps.latestgirlshairstyles.videoSetup.Video_List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheDesignsAndTheVideos() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        activity.findViewById(R.id.btnDesigns).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // one the videos button started.
        Intent designs = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignListActivity.class.getName(), designs.getComponent().getClassName());
        // A default of -1 makes the check fail when the extra is missing, instead of passing by
        // chance at 0.
        assertEquals(0, designs.getIntExtra("design_type", -1));

        activity.findViewById(R.id.btnVideos).performClick();
        assertEquals(Video_List.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
