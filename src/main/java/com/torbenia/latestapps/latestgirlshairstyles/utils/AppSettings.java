/*
 * Keeps persistent app settings in one private SharedPreferences file: a per-permission "already
 * asked" flag and seven video search URLs, each under its own key with a built-in default. Getters
 * return the saved value, or the default while nothing is saved under that key. Setters write with
 * apply(), which updates the in-memory values at once and writes to disk in the background. The
 * preferences handle is taken from App.getContext() when the class is first loaded, so the
 * application context must exist before any method here is called.
 */
package com.torbenia.latestapps.latestgirlshairstyles.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torbenia.latestapps.latestgirlshairstyles.App;

public class AppSettings {

    /**
     * Used as a suffix, not a key of its own: for the permission "android.permission.CAMERA" the
     * flag is stored as "android.permission.CAMERAPERMISSION_ASKED".
     */
    private static final String PERMISSION_KEY = "PERMISSION_ASKED";
    private static final String QUERY_STRING_BRIDAL = "QUERY_STRING_BRIDAL";
    private static final String QUERY_STRING_BUN = "QUERY_STRING_BUN";
    private static final String QUERY_STRING_KIDS = "QUERY_STRING_KIDS";
    private static final String QUERY_STRING_REGULAR = "QUERY_STRING_REGULAR";
    private static final String QUERY_STRING_SIMPLE = "QUERY_STRING_SIMPLE";
    private static final String QUERY_STRING_STEPS = "QUERY_STRING_STEPS";

    /**
     * General query key, kept apart from the six category keys above so each list can be changed
     * on its own.
     */
    private static final String QUERY_STRING = "QUERY_STRING";


    /**
     * Each default asks for the first page of up to 100 results, sorted by relevance, with only
     * the id, title, thumbnail_url and duration fields returned.
     */
    private static final String DEFAULT_QUERY_STRING = "https://api.dailymotion.com/videos?search=Latest%20Hair%20Styles%20for%20girls&sort=relevance&limit=100&page=1&fields=id,title,thumbnail_url,duration";
    private static final String DEFAULT_BRIDAL_QUERY_STRING = "https://api.dailymotion.com/videos?search=Bridal%20Hair%20Styles&sort=relevance&limit=100&page=1&fields=id,title,thumbnail_url,duration";
    private static final String DEFAULT_BUN_QUERY_STRING = "https://api.dailymotion.com/videos?search=Bun%20Hair%20Styles&sort=relevance&limit=100&page=1&fields=id,title,thumbnail_url,duration";
    private static final String DEFAULT_KIDS_QUERY_STRING = "https://api.dailymotion.com/videos?search=Kids%20Hair%20Styles&sort=relevance&limit=100&page=1&fields=id,title,thumbnail_url,duration";
    private static final String DEFAULT_REGULAR_QUERY_STRING = "https://api.dailymotion.com/videos?search=How%20to%20hair%20styles&sort=relevance&limit=100&page=1&fields=id,title,thumbnail_url,duration";
    private static final String DEFAULT_SIMPLE_QUERY_STRING = "https://api.dailymotion.com/videos?search=Simple%20Hair%20Styles&sort=relevance&limit=100&page=1&fields=id,title,thumbnail_url,duration";
    private static final String DEFAULT_STEPS_QUERY_STRING = "https://api.dailymotion.com/videos?search=Girls%20Hair%20Styles%20tutorials&sort=relevance&limit=100&page=1&fields=id,title,thumbnail_url,duration";


    /**
     * Read once during static initialization; every method below shares this single handle.
     */
    private static SharedPreferences preferences = App.getContext().getSharedPreferences(Constants.PREFERENCES_NAME, Context.MODE_PRIVATE);

    public static boolean isPermissionAsked(String permission) {
        // The flag is stored per permission
        return preferences.getBoolean(permission + PERMISSION_KEY, false);
    }

    /**
     * There is no way here to clear the flag, so once it is set, isPermissionAsked returns true
     * for that permission until app data is cleared.
     */
    public static void setPermissionAsked(String permission) {
        preferences.edit().putBoolean(permission + PERMISSION_KEY, true).apply();
    }

    /**
     * Returns DEFAULT_QUERY_STRING until setQueryString saves a value.
     */
    public static String getQueryString() {
        return preferences.getString(QUERY_STRING, DEFAULT_QUERY_STRING);
    }

    public static void setQueryString(String query) {
        // Passing null to putString removes the key, so the next getQueryString call falls back to
        // the default again; the same holds for every setter below.
        preferences.edit().putString(QUERY_STRING, query).apply();
    }


    public static String getBridalQueryString() {
        return preferences.getString(QUERY_STRING_BRIDAL, DEFAULT_BRIDAL_QUERY_STRING);
    }

    public static void setBridalQueryString(String query) {
        preferences.edit().putString(QUERY_STRING_BRIDAL, query).apply();
    }


    public static String getBunQueryString() {
        return preferences.getString(QUERY_STRING_BUN, DEFAULT_BUN_QUERY_STRING);
    }

    public static void setBunQueryString(String query) {
        preferences.edit().putString(QUERY_STRING_BUN, query).apply();
    }


    public static String getKidsQueryString() {
        return preferences.getString(QUERY_STRING_KIDS, DEFAULT_KIDS_QUERY_STRING);
    }

    public static void setKidsQueryString(String query) {
        preferences.edit().putString(QUERY_STRING_KIDS, query).apply();
    }


    public static String getRegularQueryString() {
        return preferences.getString(QUERY_STRING_REGULAR, DEFAULT_REGULAR_QUERY_STRING);
    }

    public static void setRegularQueryString(String query) {
        preferences.edit().putString(QUERY_STRING_REGULAR, query).apply();
    }


    public static String getSimpleQueryString() {
        return preferences.getString(QUERY_STRING_SIMPLE, DEFAULT_SIMPLE_QUERY_STRING);
    }

    public static void setSimpleQueryString(String query) {
        preferences.edit().putString(QUERY_STRING_SIMPLE, query).apply();
    }

    public static String getStepsQueryString() {
        return preferences.getString(QUERY_STRING_STEPS, DEFAULT_STEPS_QUERY_STRING);
    }

    public static void setStepsQueryString(String query) {
        preferences.edit().putString(QUERY_STRING_STEPS, query).apply();
    }
}
