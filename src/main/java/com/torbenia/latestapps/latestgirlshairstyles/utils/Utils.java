package com.torbenia.latestapps.latestgirlshairstyles.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torbenia.latestapps.latestgirlshairstyles.App;

public class Utils {

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network.
        return info != null && info.isConnected();
    }

    /**
     * Converts dp to whole pixels with the app's display density.
     */
    public static int convertDpToPixel(int dp) {
        // Needs App.onCreate to have run. Example: 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * App.getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Draws the drawable over a new bitmap of the given size; the drawable keeps its own bounds.
     */
    public static Bitmap asBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect bounds = drawable.copyBounds();
        // The drawable fills the whole bitmap, so a different aspect ratio stretches the image.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        return bitmap;
    }
}
