/*
 * Holds the bun-style drawable resource ids as one shared static array, with no behavior.
 */
package com.torbenia.latestapps.latestgirlshairstyles.model;

import com.torbenia.latestapps.latestgirlshairstyles.R;

public class BunAdapter {

    /**
     * Thirty ids, bun_10 through bun_39, each exactly once: the first nine (10, 21, 32, 34 to 39)
     * lead and the rest follow in ascending order. The array is public and mutable, so writes are
     * seen by every reader.
     */
    public static int bunImages[] = {
            R.drawable.bun_10,
            R.drawable.bun_21,
            R.drawable.bun_32,
            R.drawable.bun_34,
            R.drawable.bun_35,
            R.drawable.bun_36,
            R.drawable.bun_37,
            R.drawable.bun_38,
            R.drawable.bun_39,

            R.drawable.bun_11,
            R.drawable.bun_12,
            R.drawable.bun_13,
            R.drawable.bun_14,
            R.drawable.bun_15,
            R.drawable.bun_16,
            R.drawable.bun_17,
            R.drawable.bun_18,
            R.drawable.bun_19,
            R.drawable.bun_20,
            R.drawable.bun_22,
            R.drawable.bun_23,
            R.drawable.bun_24,
            R.drawable.bun_25,
            R.drawable.bun_26,
            R.drawable.bun_27,
            R.drawable.bun_28,
            R.drawable.bun_29,
            R.drawable.bun_30,
            R.drawable.bun_31,
            R.drawable.bun_33
    };
}
