/*
 * Shows one drawable in a TouchView and pages through the array of ids sent by the list screen.
 * onCreate reads the array, the starting id and the title from the intent, then finds the index of
 * the starting id with a linear search. The onClick handler moves the index by one in either
 * direction, hides Prev at the first index and Next at the last, and redraws the image. The save
 * and share menu items work from a 320 by 320 bitmap of the image on display.
 */
package com.torbenia.latestapps.latestgirlshairstyles.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torbenia.latestapps.latestgirlshairstyles.R;
import com.torbenia.latestapps.latestgirlshairstyles.ui.widget.TouchView;
import com.torbenia.latestapps.latestgirlshairstyles.utils.Utils;

public class DetailsActivity extends BaseToolBarActivity {
    TouchView ivDetailImage = null;
    /**
     * The index stays -1 if no array arrives or if the starting id is not found in it.
     */
    int all_items_ids[] = null;
    int currentItemId = -1;
    int currentItemIndex = -1;
    AdView mAdView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ivDetailImage = findViewById(R.id.ivDetailImage);

        Intent intent = getIntent();
        all_items_ids = intent.getIntArrayExtra("all_items_ids");
        currentItemId = intent.getIntExtra("current_item_id", -1);
        String title = intent.getStringExtra("title");
        setTitle(title);

        // The default of -1 means no id was passed, and in that case no image is set.
        if (currentItemId > -1) {
            ivDetailImage.setmIcon(this, currentItemId);
        }

        // If the same id appears more than once, the first match sets the starting index.
        if (all_items_ids != null && all_items_ids.length > 0) {
            for (int i = 0; i < all_items_ids.length; i++) {
                if (all_items_ids[i] == currentItemId) {
                    currentItemIndex = i;
                    break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showAds();
    }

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

    /**
     * Each button press moves currentItemIndex by at most one within all_items_ids, then redraws
     * the TouchView with invalidate and reRenderView.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPrev:
                if (all_items_ids != null && all_items_ids.length > 0) {
                    if ((currentItemIndex - 1) >= 0) {
                        // Leaving the last index shows Next again, since it was hidden when that
                        // index was reached. Example: with 3 ids at index 2, Prev shows Next and
                        // moves to index 1.
                        if (currentItemIndex == (all_items_ids.length - 1) && all_items_ids.length != 1) {
                            findViewById(R.id.btnNext).setVisibility(View.VISIBLE);
                        }
                        --currentItemIndex;
                        currentItemId = all_items_ids[currentItemIndex];
                    }
                }
                if (currentItemId != -1) {
                    ivDetailImage.setmIcon(this, currentItemId);
                }
                // Index 0 has no earlier item, so Prev is hidden.
                if (currentItemIndex == 0) {
                    findViewById(R.id.btnPrev).setVisibility(View.GONE);
                }
                ivDetailImage.invalidate();
                ivDetailImage.reRenderView();
                break;
            case R.id.btnNext:
                if (all_items_ids != null && all_items_ids.length > 0) {
                    // Moves only while a later id exists. With 3 ids, index 1 becomes 2, and
                    // because 2 is the last index, Next is then hidden; leaving index 0 shows Prev
                    // again.
                    if (all_items_ids.length > (currentItemIndex + 1)) {
                        if (currentItemIndex == 0 && all_items_ids.length != 1) {
                            findViewById(R.id.btnPrev).setVisibility(View.VISIBLE);
                        }
                        ++currentItemIndex;
                        currentItemId = all_items_ids[currentItemIndex];
                    }
                }
                ivDetailImage.setmIcon(this, currentItemId);
                ivDetailImage.invalidate();
                if (currentItemIndex == (all_items_ids.length - 1)) {
                    findViewById(R.id.btnNext).setVisibility(View.GONE);
                }
                ivDetailImage.reRenderView();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // save touchview image
        Drawable mIconDrawable = ivDetailImage.getmIcon();
        // The bitmap is built before the switch, so it is computed for every menu item, including
        // items passed on to the superclass.
        img = Utils.asBitmap(mIconDrawable, 320, 320);
        switch (item.getItemId()) {
            case R.id.save:
                save_final_image();
                return true;
            case R.id.share:
                shareImage();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
