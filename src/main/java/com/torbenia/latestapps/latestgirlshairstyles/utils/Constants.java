/*
 * Shared constants: the preferences file name used by AppSettings, date and time pattern strings,
 * an 800 limit on image width and height, and a one-value design enum.
 */
package com.torbenia.latestapps.latestgirlshairstyles.utils;

public interface Constants {

    String PREFERENCES_NAME = "latestgirlshairstyles";

    String TIME_SHOW_FORMAT = "h:mm a";
    String DATE_TIME_SHOW_FORMAT = "MMMM dd, yyyy h:mm a";
    String DATE_SHOW_FORMAT = "MMMM dd, yyyy";
    String DATE_FORMAT = "yyyy-MM-dd";
    String TIME_FORMAT = "h:mm a";
    String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'z'";


    int MAX_WIDTH_OF_IMAGE = 800;
    int MAX_HEIGHT_OF_IMAGE = 800;



    enum DesignType {
        IMAGES
    }
}
