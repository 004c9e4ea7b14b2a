/*
 * Drives DesignListActivity opened with design_type 0 through Robolectric. The tests cover the
 * starting bridal grid, the drawer toggled from the categories menu item, a category picked in the
 * drawer, and the intent a grid tap starts. Each test gets a freshly set-up activity from
 * openDesigns.
 */
package com.torbenia.latestapps.latestgirlshairstyles.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.torbenia.latestapps.latestgirlshairstyles.R;
import com.torbenia.latestapps.latestgirlshairstyles.model.BridalAdapter;
import com.torbenia.latestapps.latestgirlshairstyles.model.KidsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesignListActivityTest {
    private DesignListActivity activity;
    private GridView grid;
    private ViewGroup drawer;

    @Before
    public void openDesigns() {
        // setup runs the activity through its start-up callbacks, so the layout and the options
        // menu are ready for the tests.
        activity = Robolectric.buildActivity(DesignListActivity.class, new Intent().putExtra("design_type", 0)).setup().get();
        grid = (GridView) activity.findViewById(R.id.gridView);
        drawer = activity.findViewById(R.id.rvDrawerMenu);
    }

    @Test
    public void opensOnTheBridalGridWithTheBannerHidden() {
        // One cell per bridal drawable: 30 for the array as shown.
        assertEquals(BridalAdapter.bridalImages.length, grid.getAdapter().getCount());
        assertEquals(activity.getString(R.string.list_title), activity.getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void menuItemOpensAndClosesTheDrawer() {
        assertEquals(View.GONE, drawer.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.menu_categories);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.menu_categories);
        assertEquals(View.GONE, drawer.getVisibility());
    }

    @Test
    public void drawerCategoryReplacesTheGridAndTitleAndCloses() {
        shadowOf(activity).clickMenuItem(R.id.menu_categories);
        // The drawer's children follow getHairStylesCategories, so there are six of them and index
        // 2 is the kids entry.
        TextView kids = (TextView) drawer.getChildAt(2);
        assertEquals(6, drawer.getChildCount());
        assertEquals("Kids Hair Styles", kids.getText().toString());
        kids.performClick();
        // After the click, the grid's adapter holds the kids drawables, the title is the kids
        // title, and the drawer is hidden.
        assertEquals(KidsAdapter.kidsImages.length, grid.getAdapter().getCount());
        assertEquals(activity.getString(R.string.kids_hairstyles), activity.getTitle());
        assertEquals(View.GONE, drawer.getVisibility());
    }

    @Test
    public void gridTapOpensTheViewerOnThatImage() {
        // getView builds a cell only so there is a view to pass. Position 3 is what picks
        // bridalImages[3], the fourth entry, as the current item.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(BridalAdapter.bridalImages[3], details.getIntExtra("current_item_id", -1));
        assertArrayEquals(BridalAdapter.bridalImages, details.getIntArrayExtra("all_items_ids"));
        // The viewer receives the list's current title.
        assertEquals(activity.getString(R.string.list_title), details.getStringExtra("title"));
    }
}
