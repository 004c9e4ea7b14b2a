/*
 * Holds the step-by-step drawable resource ids as a single shared static array, with no behavior
 * of its own.
 */
package com.torbenia.latestapps.latestgirlshairstyles.model;

import com.torbenia.latestapps.latestgirlshairstyles.R;

public class StepsAdapter {


    /**
     * Fifty ids, step_10 through step_59, each exactly once. The first nine are 10, 21, 32, 43, 54
     * and 56 to 59, and the remaining forty-one follow in ascending order with those nine skipped.
     * The array is public and not final, so any code can replace or overwrite it for all readers,
     * and its length sets how many step images exist.
     */
    public static int stepsImages[] = {
            R.drawable.step_10,
            R.drawable.step_21,
            R.drawable.step_32,
            R.drawable.step_43,
            R.drawable.step_54,
            R.drawable.step_56,
            R.drawable.step_57,
            R.drawable.step_58,
            R.drawable.step_59,

            R.drawable.step_11,
            R.drawable.step_12,
            R.drawable.step_13,
            R.drawable.step_14,
            R.drawable.step_15,
            R.drawable.step_16,
            R.drawable.step_17,
            R.drawable.step_18,
            R.drawable.step_19,
            R.drawable.step_20,
            R.drawable.step_22,
            R.drawable.step_23,
            R.drawable.step_24,
            R.drawable.step_25,
            R.drawable.step_26,
            R.drawable.step_27,
            R.drawable.step_28,
            R.drawable.step_29,
            R.drawable.step_30,
            R.drawable.step_31,
            R.drawable.step_33,
            R.drawable.step_34,
            R.drawable.step_35,
            R.drawable.step_36,
            R.drawable.step_37,
            R.drawable.step_38,
            R.drawable.step_39,
            R.drawable.step_40,
            R.drawable.step_41,
            R.drawable.step_42,
            R.drawable.step_44,
            R.drawable.step_45,
            R.drawable.step_46,
            R.drawable.step_47,
            R.drawable.step_48,
            R.drawable.step_49,
            R.drawable.step_50,
            R.drawable.step_51,
            R.drawable.step_52,
            R.drawable.step_53,
            R.drawable.step_55

    };
}
