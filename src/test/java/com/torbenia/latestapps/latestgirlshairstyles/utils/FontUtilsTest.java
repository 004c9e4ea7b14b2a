/*
 * Checks that FontUtils gives a typeface for a view's font attribute values 1 and 2, null for 3,
 * and also has a primary typeface.
 */
package com.torbenia.latestapps.latestgirlshairstyles.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.AttributeSet;

import com.torbenia.latestapps.latestgirlshairstyles.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontUtilsTest {

    /**
     * Builds an attribute set that holds only the app's font attribute, set to the given string,
     * as a layout would pass it to a view.
     */
    private static AttributeSet font(String value) {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.font, value).build();
    }

    @Test
    public void loadsTheBundledFontsByAttributeAndByName() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(FontUtils.getTypeface(context, font("1")));
        assertNotNull(FontUtils.getTypeface(context, font("2")));
        assertNull(FontUtils.getTypeface(context, font("3")));
        assertNotNull(FontUtils.getPrimaryTypeface());
    }
}
