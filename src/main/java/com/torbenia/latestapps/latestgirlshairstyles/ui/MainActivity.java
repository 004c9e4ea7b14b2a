/*
 * Launcher screen whose click handler starts one of two screens, chosen by the id of the clicked
 * view.
 */
package com.torbenia.latestapps.latestgirlshairstyles.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torbenia.latestapps.latestgirlshairstyles.R;
import com.torbenia.latestapps.latestgirlshairstyles.utils.Constants;
import com.torbenia.latestapps.latestgirlshairstyles.videoSetup.Video_List;

/**
 * Launcher screen: one button opens the design gallery, the other the video list.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void onClick(View view) {
        // Any id other than the two buttons matches no case and does nothing.
        switch (view.getId()) {
            case R.id.btnDesigns:
                Intent intent = new Intent(this, DesignListActivity.class);
                // The enum constant travels as its ordinal int, so reordering DesignType's
                // constants changes which type the design list receives.
                intent.putExtra("design_type", Constants.DesignType.IMAGES.ordinal());
                startActivity(intent);
                break;
            case R.id.btnVideos:
                startActivity(new Intent(this, Video_List.class));
                break;
        }
    }
}
