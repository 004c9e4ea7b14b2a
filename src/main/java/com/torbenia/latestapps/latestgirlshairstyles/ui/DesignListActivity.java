/*
 * Shows a grid of image resource ids, starting with the bridal array, plus a drawer list of
 * category names; tapping a drawer row swaps the grid's array and the screen title. Tapping a grid
 * cell starts DetailsActivity with that cell's id, the whole array now in the grid and the current
 * title. The ImageAdapter's array is the state shared by the drawer rows, the grid and the click
 * listener. A banner ad is requested on every resume, shown only after it loads and hidden if
 * loading fails.
 */
package com.torbenia.latestapps.latestgirlshairstyles.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torbenia.latestapps.latestgirlshairstyles.R;
import com.torbenia.latestapps.latestgirlshairstyles.model.BridalAdapter;
import com.torbenia.latestapps.latestgirlshairstyles.model.BunAdapter;
import com.torbenia.latestapps.latestgirlshairstyles.model.KidsAdapter;
import com.torbenia.latestapps.latestgirlshairstyles.model.RegularAdapter;
import com.torbenia.latestapps.latestgirlshairstyles.model.SimpleAdapter;
import com.torbenia.latestapps.latestgirlshairstyles.model.StepsAdapter;

import java.util.List;

@SuppressWarnings("ALL")
public class DesignListActivity extends BaseToolBarActivity {

    /**
     * Created in onCreate, then read by the grid click listener and by every drawer row; its array
     * links the drawer choice to what the grid shows and to what the details screen receives.
     */
    private ImageAdapter imgAdapter = null;
    /**
     * Looked up on the first showAds call and reused on later resumes.
     */
    AdView mAdView = null;

    @SuppressWarnings("ALL")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_list);

        getIntent().getIntExtra("design_type", -1);
        setTitle(getString(R.string.list_title));
        GridView gridview = findViewById(R.id.gridView);
        imgAdapter = new ImageAdapter(this);
        gridview.setAdapter(imgAdapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Passing the full array with the tapped id lets the details screen page through
                // the same category under the same heading; for example, tapping position 2 sends
                // mThumbIds[2] along with the whole array.
                Intent intent = new Intent(DesignListActivity.this, DetailsActivity.class);
                intent.putExtra("current_item_id", imgAdapter.getItemDrawableId(position));
                intent.putExtra("all_items_ids", imgAdapter.getItemsIds());
                intent.putExtra("title", getTitle());
                startActivity(intent);
            }
        });

        // The drawer list shows the category names in a vertical layout, with a divider drawn
        // under each row.
        RecyclerView rvDrawerMenu = findViewById(R.id.rvDrawerMenu);
        MenuFilterAdapter adapter = new MenuFilterAdapter();
        rvDrawerMenu.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDrawerMenu.setLayoutManager(layoutManager);
        rvDrawerMenu.addItemDecoration(new SimpleDividerItemDecoration(this));
    }

    /**
     * Binds one text row per category name and turns a tap on a row into a category switch in the
     * grid.
     */
    class MenuFilterAdapter extends RecyclerView.Adapter<MenuFilterAdapter.MyViewHolder> {

        List<String> menuFilter = null;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvMenuItem;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvMenuItem = itemView.findViewById(R.id.tvMenuItem);
            }
        }

        MenuFilterAdapter() {
            // The list is only set here, and getItemCount reads its size, so this call must not
            // return null.
            menuFilter = BridalAdapter.getHairStylesCategories();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(DesignListActivity.this).inflate(R.layout.main_menu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.tvMenuItem.setText(menuFilter.get(position));
            // The position is captured as final at bind time; because the list only changes in the
            // constructor, the captured value stays correct.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cases depend on the order of the category list: row 0 is bridal and row
                    // 5 is step by step, and a tap on row 6 or later matches no case and does
                    // nothing. Each case swaps the grid's array, which triggers
                    // notifyDataSetChanged, sets the title that is later sent to DetailsActivity,
                    // and calls flipDrawer.
                    switch (position) {
                        case 0:
                            imgAdapter.setImages(BridalAdapter.bridalImages);
                            setTitle(getString(R.string.bridal_designs));
                            flipDrawer();
                            break;
                        case 1:
                            imgAdapter.setImages(BunAdapter.bunImages);
                            setTitle(getString(R.string.bun_hairstyles));
                            flipDrawer();
                            break;
                        case 2:
                            imgAdapter.setImages(KidsAdapter.kidsImages);
                            setTitle(getString(R.string.kids_hairstyles));
                            flipDrawer();
                            break;
                        case 3:
                            imgAdapter.setImages(RegularAdapter.regularImages);
                            setTitle(getString(R.string.regular_hairstyles));
                            flipDrawer();
                            break;
                        case 4:
                            imgAdapter.setImages(SimpleAdapter.simpleImages);
                            setTitle(getString(R.string.simple_hairstyles));
                            flipDrawer();
                            break;
                        case 5:
                            imgAdapter.setImages(StepsAdapter.stepsImages);
                            setTitle(getString(R.string.step_by_step));
                            flipDrawer();
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return menuFilter.size();
        }
    }

    /**
     * Each call builds a new request and replaces the listener, so every resume starts a fresh
     * load; the banner becomes visible only in onAdLoaded and is set to GONE in onAdFailedToLoad.
     */
    private void showAds() {
        // Load an ad into the AdMob banner view.
        if (mAdView == null) {
            mAdView = findViewById(R.id.adView);
        }
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling this in onResume rather than onCreate reloads the banner each time the screen
        // returns to the foreground.
        showAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_categories:
                flipDrawer();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Serves fixed-size square ImageViews from an array of drawable resource ids; getCount is the
     * array length, so an array of 12 ids gives grid positions 0 to 11.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context mContext;
        private int[] mThumbIds;

        /**
         * Replaces the whole array and calls notifyDataSetChanged so the GridView requests every
         * cell again through getView.
         */
        public void setImages(int[] images) {
            mThumbIds = images;
            notifyDataSetChanged();
        }

        public ImageAdapter(Context c) {
            mContext = c;
            // Starts with the bridal array so the grid has content before any drawer choice is
            // made.
            mThumbIds = BridalAdapter.bridalImages;
        }

        public int getCount() {
            return mThumbIds.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // A recycled view already has its size, scale type and padding, so only the background
            // is reset before the new image is set. The padding of 8 is in raw pixels, while the
            // side length comes from a dimension resource.
            if (convertView == null) {
                // if it's not recycled, initialize some attributes
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new GridView.LayoutParams((int) getResources().getDimension(R.dimen.scaled_160_dp), (int) getResources().getDimension(R.dimen.scaled_160_dp)));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 8);
                imageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.grid_view_bg));
            } else {
                imageView = (ImageView) convertView;
                imageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.grid_view_bg));
            }

            imageView.setImageResource(mThumbIds[position]);
            return imageView;
        }

        /**
         * Both methods read the current array; getItemsIds returns the array reference itself, not
         * a copy.
         */
        int getItemDrawableId(int position) {
            return mThumbIds[position];
        }

        int[] getItemsIds() {
            return mThumbIds;
        }
    }

    /**
     * Draws the line_divider drawable under every visible row, spanning the list's width minus its
     * left and right padding.
     */
    public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        public SimpleDividerItemDecoration(Context context) {
            mDivider = ContextCompat.getDrawable(DesignListActivity.this, R.drawable.line_divider);
        }

        /**
         * onDrawOver paints after the rows are drawn, so each line appears on top of them.
         */
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Example: a row whose bottom is 100, with no bottom margin and a divider of
                // intrinsic height 2, gets bounds from 100 to 102.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

}
