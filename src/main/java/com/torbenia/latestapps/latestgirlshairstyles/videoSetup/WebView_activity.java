/*
 * Plays one video from Video_List's static data list in a full-screen embedded web page. The row
 * index arrives as the videoIndex extra, and the row's id builds a Dailymotion embed URL. A
 * one-time page-finished hook then runs a script that starts the first video element. Ads load on
 * each resume, and the web view is stopped on back and destroyed with the activity.
 */
package com.torbenia.latestapps.latestgirlshairstyles.videoSetup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torbenia.latestapps.latestgirlshairstyles.R;

@SuppressLint("SetJavaScriptEnabled")
public class WebView_activity extends Activity {
    WebView web;
    ProgressBar progressBar;
    AdView mAdView=null;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_video);
        web=findViewById(R.id.webView);
        // JavaScript must be on both for the embed player and for the javascript: URL that starts
        // playback.
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new MeraWvClient());
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setPluginState(WebSettings.PluginState.ON);
        web.getSettings().setSaveFormData(true);

        // Index 0 is used when the extra is missing.
        int videoIndex = getIntent().getIntExtra("videoIndex",0);
        // With an empty list there is no row to play, so the screen closes at once.
        if(Video_List.data.isEmpty()){
            Toast.makeText(this, "Sorry! unable to play requested item.", Toast.LENGTH_SHORT).show();
            finish();
        }else {
            String videoId = Video_List.data.get(videoIndex).get("id");
            String url="http://www.dailymotion.com/embed/video/"+videoId;
            web.loadUrl(url);
            View decorView = getWindow().getDecorView();
            // Hides the navigation bar while the video plays.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        showAds();
    }

    /**
     * Looks up the ad view once, hides it if loading fails, shows it once an ad arrives, and
     * requests a new ad on each resume.
     */
    private void showAds() {
        if(mAdView==null) {
            mAdView = findViewById(R.id.adView);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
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
     * Replaces itself with a plain WebViewClient at the first page finish, so later page finishes
     * in this view don't run the play script again.
     */
    public class MeraWvClient extends WebViewClient{
        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Autoplay the first video element once the embed page has loaded
            view.setWebViewClient( new WebViewClient() );
            view.loadUrl("javascript:(function(){document.getElementsByTagName('video')[0].play();})()");
            super.onPageFinished(view, url);
        }
    }
    @Override
    public void onBackPressed() {
        // Stops any loading in progress before the activity closes.
        web.stopLoading();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Destroying the web view releases it, along with any media it is playing, once the screen
        // is gone.
        web.destroy();
        super.onDestroy();
    }
}
