/*
 * Loads Typeface objects from font assets and caches them by asset path, so each font file is read
 * at most once per process. A font is chosen either by an integer code from the Font styleable
 * attribute in a view's XML or by a bare file name under "fonts/".
 */
package com.torbenia.latestapps.latestgirlshairstyles.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.torbenia.latestapps.latestgirlshairstyles.App;
import com.torbenia.latestapps.latestgirlshairstyles.R;

import java.util.Hashtable;

public class FontUtils {

    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static Typeface getTypeface(Context context, AttributeSet attrs) {
        return getTypeface(context, attrs, 0);
    }

    /**
     * Codes 1 and 2 map to asset files. Any other code, including the default 0, leaves fontPath
     * null, so null is returned and the caller keeps its own typeface.
     */
    public static Typeface getTypeface(Context context, AttributeSet attrs, int defaultFont) {
        int font = defaultFont;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Font);
            // Index 0 is the first attribute of the Font styleable. The TypedArray is recycled
            // right after this read so it returns to the framework's pool.
            font = typedArray.getInt(0, defaultFont);
            typedArray.recycle();
        }

        String fontPath = null;
        switch (font) {
            case 1:
                fontPath = "fonts/BLKCHCRY.ttf";
                break;
            case 2:
                fontPath = "fonts/fontawesome-webfont.ttf";
                break;
        }

        Typeface typeface = null;
        if (fontPath != null) {
            if (!cache.containsKey(fontPath)) {
                Typeface createdTypeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                cache.put(fontPath, createdTypeface);
            }
            typeface = cache.get(fontPath);
        }

        return typeface;
    }

    public static Typeface getTypeface(String fontName) {
        // For example, "helvetica_regular" becomes "fonts/helvetica_regular.ttf". createFromAsset
        // throws if that asset is missing, and in that case nothing is cached.
        String fontPath = "fonts/" + fontName + ".ttf";
        if (!cache.containsKey(fontPath)) {
            Typeface typeface = Typeface.createFromAsset(App.getContext().getAssets(), fontPath);
            cache.put(fontPath, typeface);
        }
        return cache.get(fontPath);
    }

    public static Typeface getPrimaryTypeface() {
        return getTypeface("helvetica_regular");
    }

}
