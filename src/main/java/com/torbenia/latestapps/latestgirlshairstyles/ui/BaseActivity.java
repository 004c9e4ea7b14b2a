/*
 * Carries one permission request at a time from PermissionsRequest to the platform and back.
 * requestPermissions stores the request, may show its message, then marks each declined permission
 * as asked in AppSettings and asks the platform with code 1. The platform's answer arrives in
 * onRequestPermissionsResult, which hands control back through callResult on the stored request.
 */
package com.torbenia.latestapps.latestgirlshairstyles.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.torbenia.latestapps.latestgirlshairstyles.common.PermissionsRequest;
import com.torbenia.latestapps.latestgirlshairstyles.utils.AppSettings;

import java.util.List;

/**
 * Runs the platform's permission requests for PermissionsRequest and hands the answer back to it.
 */
public class BaseActivity extends Activity {
    /**
     * Only the latest request is kept; a new call replaces it, so only that one is told of the
     * next answer.
     */
    private PermissionsRequest permissionsRequest = null;

    public boolean checkPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the request's message first when the user takes part and a reason is due or the
     * permission was asked before; its OK then asks the platform.
     */
    public void requestPermissions(final PermissionsRequest request) {
        permissionsRequest = request;
        String message = request.getMessage();
        if (message != null && request.isUserInteraction()
                && (request.shouldShowRequestPermissionRationale() || request.isPermissionAsked())) {
            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            askPlatform(request);
                        }
                    })
                    .show();
        } else {
            askPlatform(request);
        }
    }

    private void askPlatform(PermissionsRequest request) {
        List<String> declined = request.getDeclinedPermissions();
        for (String permission : declined) {
            // Marked before asking, so the next request for this permission finds
            // isPermissionAsked true and shows the message first.
            AppSettings.setPermissionAsked(permission);
        }
        // This is the platform overload taking a String array; code 1 is fixed, and the result
        // handler does not check it.
        requestPermissions(declined.toArray(new String[declined.size()]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsRequest != null) {
            // The codes and grant results passed in are not read here; the stored request is only
            // told that an answer came.
            permissionsRequest.callResult();
        }
    }
}
