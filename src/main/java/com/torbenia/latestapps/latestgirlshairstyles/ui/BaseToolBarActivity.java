package com.torbenia.latestapps.latestgirlshairstyles.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.torbenia.latestapps.latestgirlshairstyles.R;
import com.torbenia.latestapps.latestgirlshairstyles.common.PermissionsCallback;
import com.torbenia.latestapps.latestgirlshairstyles.common.PermissionsRequest;
import com.torbenia.latestapps.latestgirlshairstyles.utils.FileUtils;

import java.io.File;

/**
 * Action bar screen with an optional category drawer (the view rvDrawerMenu, closed at start) and
 * the saving and sharing of the image in img.
 */
public class BaseToolBarActivity extends BaseActivity {
    /**
     * The bitmap that save_final_image and shareImage write; null until a subclass sets it.
     */
    protected Bitmap img = null;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The up arrow shows only when the layout has the drawer. It then opens and closes the
        // drawer instead of navigating up.
        if (getActionBar() != null && findViewById(R.id.rvDrawerMenu) != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Without the drawer, the home press gets the platform's default handling.
        if (item.getItemId() == android.R.id.home && findViewById(R.id.rvDrawerMenu) != null) {
            flipDrawer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the drawer when it is closed and closes it when it is open.
     */
    public void flipDrawer() {
        View drawer = findViewById(R.id.rvDrawerMenu);
        // GONE rather than INVISIBLE, so the closed drawer takes no layout space.
        drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks for the storage permission, then writes img as a JPEG and tells the user where.
     */
    public void save_final_image() {
        PermissionsRequest.request(this, R.string.storage_permission_message, true, new PermissionsCallback() {
            @Override
            public void onResult(Boolean... result) {
                // result[0] is the answer for the single permission asked.
                if (result[0]) {
                    String path = writeImage();
                    Toast.makeText(BaseToolBarActivity.this, getString(R.string.image_saved, path), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(BaseToolBarActivity.this, R.string.image_not_saved, Toast.LENGTH_LONG).show();
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Writes img as a JPEG and offers it to other apps.
     */
    public void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        // The JPEG is written before the chooser opens, so the file exists when a target reads the
        // stream.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(writeImage())));
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }

    /**
     * Returns the path FileUtils.saveImage gives back; the save toast shows that path.
     */
    private String writeImage() {
        return FileUtils.saveImage(FileUtils.createImageFile().getAbsolutePath(), img);
    }
}
