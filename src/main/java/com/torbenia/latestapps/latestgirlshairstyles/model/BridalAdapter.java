/*
 * Static data for the design screens: the bridal drawable ids, in the order the grid shows them,
 * and the six category names the drawers list. Nothing here needs an instance; callers read the
 * array and the list directly.
 */
package com.torbenia.latestapps.latestgirlshairstyles.model;

import com.torbenia.latestapps.latestgirlshairstyles.R;

import java.util.Arrays;
import java.util.List;

/**
 * Holds only static members and extends no adapter class.
 */
public class BridalAdapter {

    /**
     * Drawable ids in display order, 30 entries (bridal_10 to bridal_39), ascending.
     */
    public static int[] bridalImages = {
            R.drawable.bridal_10,
            R.drawable.bridal_11,
            R.drawable.bridal_12,
            R.drawable.bridal_13,
            R.drawable.bridal_14,
            R.drawable.bridal_15,
            R.drawable.bridal_16,
            R.drawable.bridal_17,
            R.drawable.bridal_18,
            R.drawable.bridal_19,
            R.drawable.bridal_20,
            R.drawable.bridal_21,
            R.drawable.bridal_22,
            R.drawable.bridal_23,
            R.drawable.bridal_24,
            R.drawable.bridal_25,
            R.drawable.bridal_26,
            R.drawable.bridal_27,
            R.drawable.bridal_28,
            R.drawable.bridal_29,
            R.drawable.bridal_30,
            R.drawable.bridal_31,
            R.drawable.bridal_32,
            R.drawable.bridal_33,
            R.drawable.bridal_34,
            R.drawable.bridal_35,
            R.drawable.bridal_36,
            R.drawable.bridal_37,
            R.drawable.bridal_38,
            R.drawable.bridal_39
    };

    /**
     * Drawer category names of both drawers; the order matches the cases of their click handlers.
     */
    public static List<String> getHairStylesCategories() {
        // Arrays.asList gives a fixed-size list over a fresh array on each call, so add or remove
        // throws UnsupportedOperationException. Index 2 is "Kids Hair Styles", the entry the
        // drawer test clicks.
        return Arrays.asList("Bridal Hair Styles", "Bun Hair Styles", "Kids Hair Styles", "Regular Hair Styles", "Simple Hair Styles", "Steps Hair Styles");
    }
}
