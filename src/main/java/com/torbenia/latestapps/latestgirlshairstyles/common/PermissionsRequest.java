/*
 * Tracks one permission request for a BaseActivity. request checks each permission and records the
 * ones not yet granted. It then either delivers results at once or hands itself to
 * baseActivity.requestPermissions. The activity can then read getMessage and the rationale and
 * asked flags, and call callResult, which re-checks every permission and reports one Boolean each,
 * in the order given. Subclasses supply the message for the declined list, and the static request
 * builds one from a string resource id.
 */
package com.torbenia.latestapps.latestgirlshairstyles.common;

import android.support.v4.app.ActivityCompat;

import com.torbenia.latestapps.latestgirlshairstyles.ui.BaseActivity;
import com.torbenia.latestapps.latestgirlshairstyles.utils.AppSettings;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionsRequest {
    private BaseActivity baseActivity;
    private String[] permissions;
    private PermissionsCallback permissionsCallback;
    /**
     * Only appended to, in request; entries stay for the life of the object.
     */
    private List<String> declinedPermissions = new ArrayList<>();
    private boolean userInteraction = true;

    public String getMessage() {
        return getMessage(declinedPermissions);
    }

    public abstract String getMessage(List<String> permissions);

    public void request(BaseActivity baseActivity, boolean userInteraction, PermissionsCallback callback, String... permissions) {
        this.baseActivity = baseActivity;
        this.permissions = permissions;
        permissionsCallback = callback;
        this.userInteraction = userInteraction;
        for (String permission : permissions) {
            if (!baseActivity.checkPermission(permission)) {
                declinedPermissions.add(permission);
            }
        }
        // With CAMERA granted and STORAGE not, the list is [STORAGE] and the activity takes over;
        // with both granted, the callback gets [true, true] straight away.
        if (declinedPermissions.size() == 0)
            callResult();
        else
            baseActivity.requestPermissions(this);

    }

    public static void request(final BaseActivity baseActivity, final Integer message, boolean userInteraction, PermissionsCallback callback, String... permissions) {
        PermissionsRequest request = new PermissionsRequest() {
            @Override
            public String getMessage(List<String> permissions) {
                // A null resource id gives a null message; the declined list passed in is not
                // used.
                return message == null ? null : baseActivity.getString(message);
            }
        };
        request.request(baseActivity, userInteraction, callback, permissions);
    }

    public boolean isUserInteraction() {
        return userInteraction;
    }

    public List<String> getDeclinedPermissions() {
        return declinedPermissions;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    /**
     * Needs request to have set baseActivity, permissions and the callback first.
     */
    public void callResult() {
        Boolean[] result = new Boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            result[i] = baseActivity.checkPermission(permissions[i]);
        }
        permissionsCallback.onResult(result);
    }

    /**
     * True as soon as any requested permission needs a rationale, so the loop stops at the first
     * match.
     */
    public boolean shouldShowRequestPermissionRationale() {
        boolean show = false;
        for (String permission : permissions)
            if (ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, permission)) {
                show = true;
                break;
            }
        return show;
    }

    public boolean isPermissionAsked() {
        boolean show = false;
        for (String permission : permissions)
            if (AppSettings.isPermissionAsked(permission)) {
                show = true;
                break;
            }
        return show;
    }
}
