/*
 * Exercises DetailsActivity opened on the kids drawables. The tests step with next and previous,
 * check that those buttons hide at the ends, save with and without the storage permission, and
 * share. Saving and the permission prompt go through BaseToolBarActivity and BaseActivity. Whether
 * a permission was asked before lives in AppSettings, whose preferences freshSettings replaces
 * before each test.
 */
package com.torbenia.latestapps.latestgirlshairstyles.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.torbenia.latestapps.latestgirlshairstyles.R;
import com.torbenia.latestapps.latestgirlshairstyles.model.KidsAdapter;
import com.torbenia.latestapps.latestgirlshairstyles.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final int[] KIDS = KidsAdapter.kidsImages;

    private DetailsActivity open(int index) {
        // The viewer takes the whole id array, the id of the image to show and the title;
        // open(index) picks the id at that index.
        Intent intent = new Intent().putExtra("all_items_ids", KIDS).putExtra("current_item_id", KIDS[index]).putExtra("title", "Kids");
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    private int shown(DetailsActivity activity) {
        // Reads back the resource id the TouchView's drawable was loaded from, so a test can tell
        // which image is shown.
        return shadowOf(activity.ivDetailImage.getmIcon()).getCreatedFromResId();
    }

    private File[] savedImages(DetailsActivity activity) {
        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles gives null when the directory is missing; that counts here as no saved images.
        return files == null ? new File[0] : files;
    }

    /**
     * A preferences file named uniquely for each test means isPermissionAsked starts false.
     */
    @Before
    public void freshSettings() {
        // AppSettings opens its preferences once per class loader; each test gets its own.
        ReflectionHelpers.setStaticField(AppSettings.class, "preferences", RuntimeEnvironment.getApplication().getSharedPreferences("test" + System.nanoTime(), 0));
    }

    @Test
    public void nextAndPrevStepThroughTheCategoryAndHideAtItsEnds() {
        // Second to last: next reaches the last image and hides itself, and prev comes back and
        // shows next again.
        DetailsActivity activity = open(KIDS.length - 2);
        assertEquals("Kids", activity.getTitle());
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(KIDS[KIDS.length - 1], shown(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.btnNext).getVisibility());
        activity.findViewById(R.id.btnPrev).performClick();
        assertEquals(KIDS[KIDS.length - 2], shown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnNext).getVisibility());

        // Index 1: prev reaches the first image and hides itself, and next shows it again.
        activity = open(1);
        activity.findViewById(R.id.btnPrev).performClick();
        assertEquals(KIDS[0], shown(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.btnPrev).getVisibility());
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(KIDS[1], shown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPrev).getVisibility());
    }

    @Test
    public void saveWithThePermissionWritesAJpeg() throws Exception {
        // Granted before the activity opens, so checkPermission passes and the platform is never
        // asked, as checked just below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        DetailsActivity activity = open(0);
        shadowOf(activity).clickMenuItem(R.id.save);

        assertNull(shadowOf(activity).getLastRequestedPermission());
        File[] saved = savedImages(activity);
        // Exactly one file is written; it is decoded below to check the JPEG's size and that the
        // toast names its absolute path.
        assertEquals(1, saved.length);
        BufferedImage image = ImageIO.read(saved[0]);
        assertEquals(320, image.getWidth());
        assertEquals(320, image.getHeight());
        assertEquals(activity.getString(R.string.image_saved, saved[0].getAbsolutePath()), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAsksForThePermissionAndTellsOfARefusal() {
        DetailsActivity activity = open(0);
        // No grant and nothing asked yet: the platform is asked at once, and the permission is
        // marked as asked in AppSettings.
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(AppSettings.isPermissionAsked(STORAGE));
        // Feeds a denial back; the save callback then toasts image_not_saved and writes nothing.
        activity.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.image_not_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedImages(activity).length);

        // Asked before: the message comes first, and its OK asks the platform again.
        activity = open(0);
        // This second activity shares the test's preferences, so the permission counts as asked
        // and the dialog appears instead of a platform request.
        shadowOf(activity).clickMenuItem(R.id.save);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.storage_permission_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the OK click posted to the main thread before checking that the platform
        // was asked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void shareOffersTheImageAsAJpegStream() {
        DetailsActivity activity = open(0);
        // Sharing writes the image without asking for any permission.
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a file URI; a non-empty file there means the image was written.
        assertTrue(new File(stream.getPath()).length() > 0);
    }
}
