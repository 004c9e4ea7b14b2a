/*
 * Creates uniquely named image files and writes bitmaps to disk. The creators build a name from a
 * timestamp prefix and let File.createTempFile add a random part, so two calls in the same second
 * still get different files. Each method catches its own exceptions and returns null instead of
 * throwing. saveImage chooses PNG or JPEG from the file name and returns the absolute path of the
 * written file.
 */
package com.torbenia.latestapps.latestgirlshairstyles.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.torbenia.latestapps.latestgirlshairstyles.App;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    public static File getOutputMediaFile(Context context) {
        return getOutputMediaFile(context, "jpg");
    }

    /**
     * The type becomes the extension, but the prefix stays "JPEG_": type "png" gives a name shaped
     * like JPEG_yyyyMMdd_HHmmss_<random>.png in the root of the app's external files directory.
     */
    public static File getOutputMediaFile(Context context, String type) {
        File tempFile = null;
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = context.getExternalFilesDir(null);
            tempFile = File.createTempFile(imageFileName, "." + type, storageDir);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tempFile;
    }

    /**
     * Same naming as above, but the file goes in the Pictures subdirectory of the app's external
     * files and always ends in ".jpg".
     */
    public static File createImageFile() {
        File image = null;
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = App.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return image;
    }

    public static File createImageFile(String fileName) {
        File image = null;
        try {
            File storageDir = App.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // createTempFile needs a prefix of at least three characters; a shorter fileName
            // throws IllegalArgumentException, which is caught, and null is returned.
            image = File.createTempFile(fileName, ".jpg", storageDir);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return image;
    }

    public static String saveImage(String filename, Bitmap bitmap) {
        File imageFile;
        // A name containing "/" is used as a full path; otherwise the file goes in the app's
        // internal files directory.
        if (filename.contains("/")) {
            imageFile = new File(filename);
        } else {
            imageFile = new File(App.getContext().getFilesDir(), filename);
        }

        if (imageFile.exists())
            //noinspection ResultOfMethodCallIgnored
            imageFile.delete();

        try (FileOutputStream stream = new FileOutputStream(imageFile)) {
            // The check is case-sensitive, so "a.PNG" is written as JPEG. The quality of 90 only
            // affects JPEG, because PNG is lossless.
            if (filename.endsWith(".png"))
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            else
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            // try-with-resources closes the stream after this path is computed and before the
            // method returns.
            return imageFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
