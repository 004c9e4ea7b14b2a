/*
 * Receives one granted flag per requested permission, in request order.
 */
package com.torbenia.latestapps.latestgirlshairstyles.common;

public interface PermissionsCallback {
    void onResult(Boolean... result);
}
