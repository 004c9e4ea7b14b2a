// Stand-in for the Android support library's ActivityCompat (not served): only the member the app
// calls, handed on to the platform.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        // The support library returns false below API 23; this calls the platform method on any
        // level.
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
