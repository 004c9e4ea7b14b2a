/*
 * Holds the regular-style drawable resource ids as a single shared static array, with no behavior
 * of its own.
 */
package com.torbenia.latestapps.latestgirlshairstyles.model;

import com.torbenia.latestapps.latestgirlshairstyles.R;

public class RegularAdapter {
    /**
     * Forty ids, regular_10 through regular_49, each exactly once. The first nine are 10, 21, 32,
     * 43 and 45 to 49, and the other thirty-one follow in ascending order. The array is public and
     * not final, so a write through it is seen by every reader, and its length sets how many
     * regular images exist.
     */
    public static int[] regularImages = {
            R.drawable.regular_10,
            R.drawable.regular_21,
            R.drawable.regular_32,
            R.drawable.regular_43,
            R.drawable.regular_45,
            R.drawable.regular_46,
            R.drawable.regular_47,
            R.drawable.regular_48,
            R.drawable.regular_49,

            R.drawable.regular_11,
            R.drawable.regular_12,
            R.drawable.regular_13,
            R.drawable.regular_14,
            R.drawable.regular_15,
            R.drawable.regular_16,
            R.drawable.regular_17,
            R.drawable.regular_18,
            R.drawable.regular_19,
            R.drawable.regular_20,
            R.drawable.regular_22,
            R.drawable.regular_23,
            R.drawable.regular_24,
            R.drawable.regular_25,
            R.drawable.regular_26,
            R.drawable.regular_27,
            R.drawable.regular_28,
            R.drawable.regular_29,
            R.drawable.regular_30,
            R.drawable.regular_31,
            R.drawable.regular_33,
            R.drawable.regular_34,
            R.drawable.regular_35,
            R.drawable.regular_36,
            R.drawable.regular_37,
            R.drawable.regular_38,
            R.drawable.regular_39,
            R.drawable.regular_40,
            R.drawable.regular_41,
            R.drawable.regular_42,
            R.drawable.regular_44

    };
}
