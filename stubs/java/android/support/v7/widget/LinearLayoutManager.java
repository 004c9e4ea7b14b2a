// Stand-in for the Android support library's LinearLayoutManager (not served): it carries the
// orientation that RecyclerView lays its rows out in.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {
    public static final int VERTICAL = LinearLayout.VERTICAL;
    int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /**
     * No check here; the library throws IllegalArgumentException for anything but HORIZONTAL or
     * VERTICAL.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
