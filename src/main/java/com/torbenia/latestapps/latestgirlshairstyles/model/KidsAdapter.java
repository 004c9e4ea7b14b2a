/*
 * Holds the kids-style drawable resource ids as a single shared static array, with no behavior of
 * its own.
 */
package com.torbenia.latestapps.latestgirlshairstyles.model;

import com.torbenia.latestapps.latestgirlshairstyles.R;

public class KidsAdapter {

    /**
     * Fifty ids, kid_64 through kid_113, each exactly once. The first nine entries are 64, 75, 86,
     * 97, 108 and 110 to 113, and the remaining forty-one follow in ascending order with those
     * nine skipped. The array is public and not final, so any code can replace or overwrite it for
     * all readers, and its length sets how many kids images exist.
     */
    public static int[] kidsImages = {
            R.drawable.kid_64,
            R.drawable.kid_75,
            R.drawable.kid_86,
            R.drawable.kid_97,
            R.drawable.kid_108,
            R.drawable.kid_110,
            R.drawable.kid_111,
            R.drawable.kid_112,
            R.drawable.kid_113,

            R.drawable.kid_65,
            R.drawable.kid_66,
            R.drawable.kid_67,
            R.drawable.kid_68,
            R.drawable.kid_69,
            R.drawable.kid_70,
            R.drawable.kid_71,
            R.drawable.kid_72,
            R.drawable.kid_73,
            R.drawable.kid_74,
            R.drawable.kid_76,
            R.drawable.kid_77,
            R.drawable.kid_78,
            R.drawable.kid_79,
            R.drawable.kid_80,
            R.drawable.kid_81,
            R.drawable.kid_82,
            R.drawable.kid_83,
            R.drawable.kid_84,
            R.drawable.kid_85,
            R.drawable.kid_87,
            R.drawable.kid_88,
            R.drawable.kid_89,
            R.drawable.kid_90,
            R.drawable.kid_91,
            R.drawable.kid_92,
            R.drawable.kid_93,
            R.drawable.kid_94,
            R.drawable.kid_95,
            R.drawable.kid_96,
            R.drawable.kid_98,
            R.drawable.kid_99,
            R.drawable.kid_100,
            R.drawable.kid_101,
            R.drawable.kid_102,
            R.drawable.kid_103,
            R.drawable.kid_104,
            R.drawable.kid_105,
            R.drawable.kid_106,
            R.drawable.kid_107,
            R.drawable.kid_109

    };
}
