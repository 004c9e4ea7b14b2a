/*
 * Holds the simple-style drawable resource ids as a single shared static array, with no behavior
 * of its own.
 */
package com.torbenia.latestapps.latestgirlshairstyles.model;

import com.torbenia.latestapps.latestgirlshairstyles.R;

public class SimpleAdapter {
    /**
     * Forty ids, simple_10 through simple_49, each exactly once. The first nine are 10, 21, 32, 43
     * and 45 to 49, and the other thirty-one follow in ascending order. The array is public and
     * not final, so a write through it is seen by every reader, and its length sets how many
     * simple images exist.
     */
    public static int simpleImages[] = {
            R.drawable.simple_10,
            R.drawable.simple_21,
            R.drawable.simple_32,
            R.drawable.simple_43,
            R.drawable.simple_45,
            R.drawable.simple_46,
            R.drawable.simple_47,
            R.drawable.simple_48,
            R.drawable.simple_49,

            R.drawable.simple_11,
            R.drawable.simple_12,
            R.drawable.simple_13,
            R.drawable.simple_14,
            R.drawable.simple_15,
            R.drawable.simple_16,
            R.drawable.simple_17,
            R.drawable.simple_18,
            R.drawable.simple_19,
            R.drawable.simple_20,
            R.drawable.simple_22,
            R.drawable.simple_23,
            R.drawable.simple_24,
            R.drawable.simple_25,
            R.drawable.simple_26,
            R.drawable.simple_27,
            R.drawable.simple_28,
            R.drawable.simple_29,
            R.drawable.simple_30,
            R.drawable.simple_31,
            R.drawable.simple_33,
            R.drawable.simple_34,
            R.drawable.simple_35,
            R.drawable.simple_36,
            R.drawable.simple_37,
            R.drawable.simple_38,
            R.drawable.simple_39,
            R.drawable.simple_40,
            R.drawable.simple_41,
            R.drawable.simple_42,
            R.drawable.simple_44

    };
}
