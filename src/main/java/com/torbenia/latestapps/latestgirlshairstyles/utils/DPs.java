/*
 * Caches common dp sizes converted to pixels in public static fields, so callers can read them
 * without converting again. Every field stays 0 until init() runs, so init must be called once the
 * application context is available and before any field is read.
 */
package com.torbenia.latestapps.latestgirlshairstyles.utils;

import com.torbenia.latestapps.latestgirlshairstyles.App;
import com.torbenia.latestapps.latestgirlshairstyles.R;

public class DPs {
    static public int scaledDp5;
    static public int scaledDp10;

    static public int dp2;
    static public int dp5;
    static public int dp10;
    static public int dp15;
    static public int dp20;
    static public int dp30;
    static public int dp40;
    static public int dp800;
    static public int dp900;

    public static void init() {
        dp2 = Utils.convertDpToPixel(2);
        dp5 = Utils.convertDpToPixel(5);
        dp10 = Utils.convertDpToPixel(10);
        dp15 = Utils.convertDpToPixel(15);
        dp20 = Utils.convertDpToPixel(20);
        dp30 = Utils.convertDpToPixel(30);
        dp40 = Utils.convertDpToPixel(40);

        dp800 = Utils.convertDpToPixel(800);
        dp900 = Utils.convertDpToPixel(900);

        // These two come from dimension resources rather than fixed dp counts, so their size can
        // change with resource qualifiers. getDimensionPixelSize rounds the result to whole
        // pixels.
        scaledDp5 = dimen(R.dimen.scaled_5_dp);
        scaledDp10 = dimen(R.dimen.scaled_10_dp);
    }

    static public int dimen(int dimen) {
        return App.getContext().getResources().getDimensionPixelSize(dimen);

    }
}
