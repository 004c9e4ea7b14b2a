/*
 * Lists videos page by page from a JSON query URL and lets a drawer menu switch between query
 * categories. LatestVideoAsync fetches the page given by pageNumber on a background thread,
 * refills the static data list and shows it through Video_adapter. Reaching the end of the list
 * while page_end is set starts the next page, and choosing a menu entry swaps queryString and
 * restarts at page 1. Tapping a row opens WebView_activity with only the row position, which that
 * activity looks up in the static data list, so both screens rely on data still holding the rows
 * that were shown.
 */
package com.torbenia.latestapps.latestgirlshairstyles.videoSetup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torbenia.latestapps.latestgirlshairstyles.R;
import com.torbenia.latestapps.latestgirlshairstyles.model.BridalAdapter;
import com.torbenia.latestapps.latestgirlshairstyles.ui.BaseToolBarActivity;
import com.torbenia.latestapps.latestgirlshairstyles.utils.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Video_List extends BaseToolBarActivity {
    ListView video_list_view;
    ProgressDialog dialog;
    /**
     * Cleared when a page comes back with an empty list; set again when a list starts.
     */
    public static boolean page_end = true;
    ArrayList<HashMap<String, String>> songsListData = new ArrayList<HashMap<String, String>>();
    /**
     * Scratch row map, replaced with a fresh HashMap for each entry parsed in LatestVideoAsync so
     * rows never share one map.
     */
    HashMap<String, String> map;
    Video_adapter adapter;
    /**
     * Incremented after each non-empty page and reset to 1 when a list starts; the request asks
     * for this page of the query.
     */
    public static int pageNumber = 1;
    AdView mAdView=null;

    /**
     * Holds the task for the latest page request; its status gates the scroll-triggered load.
     */
    LatestVideoAsync latestVideoAsync;

    /**
     * Row whose thumbnail Get_Image_Async is fetching; it advances by one for each completed
     * request.
     */
    int current_image_index=0;
    /**
     * Rows shared with WebView_activity, each keyed id, videoname, video_duration and image. The
     * list is cleared and refilled in place, never replaced, so an adapter built on it sees later
     * pages after notifyDataSetChanged.
     */
    public	static ArrayList<HashMap<String,String>> data=new ArrayList<HashMap<String,String>>();
    /**
     * Last visible position plus one and the total item count, recorded by onScroll and compared
     * in onScrollStateChanged.
     */
    int lastInScreen;
    int totalItem;

    /**
     * Set once the first non-empty page has built the adapter; later pages only notify it.
     */
    private boolean isAdapterSet = false;
    String queryString;

    /**
     * Sets a default query and an unexecuted task so the scroll listener's status check has an
     * object before any load; onCreate then overrides the query with the bridal one.
     */
    public Video_List(){
        queryString = AppSettings.getQueryString();
        latestVideoAsync = new LatestVideoAsync();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list_layout);
        setTitle(getString(R.string.hair_styles_videos));

        video_list_view=findViewById(R.id.Video_list);

        video_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The list position is the index into data that WebView_activity reads back.
                int videoIndex=position;
                Intent to_play=new Intent(Video_List.this,com.torbenia.latestapps.latestgirlshairstyles.videoSetup.WebView_activity.class);
                to_play.putExtra("videoIndex", videoIndex);
                startActivity(to_play);
            }
        });

        video_list_view.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView listView, int scrollState)
            {
                // Load more when the last item is on screen and no load is in flight
                if (lastInScreen == totalItem && page_end && latestVideoAsync.getStatus() == AsyncTask.Status.FINISHED)
                {
                    // A new task is needed because an AsyncTask that has already run cannot be
                    // executed again.
                    latestVideoAsync = new LatestVideoAsync();
                    latestVideoAsync.execute();
                }
            }

            @Override
            public void onScroll(AbsListView listView, int first_visible, int visible_count,
                                 int total_item)
            {
                // Example: first_visible 10 and visible_count 5 give 15, which equals a total_item
                // of 15 when the last row is on screen.
                lastInScreen = first_visible + visible_count;
                totalItem = total_item;
            }
        });

        RecyclerView rvDrawerMenu = findViewById(R.id.rvDrawerMenu);
        MenuFilterAdapter menuFilterAdapter = new MenuFilterAdapter();
        rvDrawerMenu.setAdapter(menuFilterAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDrawerMenu.setLayoutManager(layoutManager);

        // The first load uses the bridal query, matching menu position 0, starting at page 1 with
        // paging enabled.
        queryString = AppSettings.getBridalQueryString();
        Log.d("Bridal: ", queryString);
        pageNumber = 1;
        page_end = true;
        latestVideoAsync.execute();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Calling from onResume requests a fresh ad each time the screen returns to the
        // foreground.
        showAds();
    }

    private void showAds() {
        // The view is looked up once and reused on later resumes.
        if(mAdView==null) {
            mAdView = findViewById(R.id.adView);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad view is hidden when loading fails and shown only after an ad arrives.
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

    private void dismissProgressDialog()
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Dismissing first keeps a still-open loading dialog from leaking its window when the
        // activity goes away during a request.
        dismissProgressDialog();
        super.onDestroy();
    }

    public void Get_all_Image(){
        // Starts a chain of thumbnail requests at current_image_index; each one, when it finishes,
        // starts the next until the last row.
        new Get_Image_Async().execute(data.get(current_image_index).get("video_id"));
    }

    public class MenuFilterAdapter extends RecyclerView.Adapter<MenuFilterAdapter.MyViewHolder> {

        /**
         * Labels come from BridalAdapter; their order must match the positions handled in the
         * switch below.
         */
        List<String> menuFilter = BridalAdapter.getHairStylesCategories();

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(Video_List.this).inflate(R.layout.main_menu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.tvMenuItem.setText(menuFilter.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions 0 to 5 pick a category query; any further menu entry falls back to
                    // the general query.
                    switch (position){
                        case 0:
                            queryString = AppSettings.getBridalQueryString();
                            Log.d("bridal", queryString);
                            reloadList();
                            break;
                        case 1:
                            queryString = AppSettings.getBunQueryString();
                            Log.d("bun", queryString);
                            reloadList();
                            break;
                        case 2:
                            queryString = AppSettings.getKidsQueryString();
                            Log.d("kids", queryString);
                            reloadList();
                            break;
                        case 3:
                            queryString = AppSettings.getRegularQueryString();
                            Log.d("regular", queryString);
                            reloadList();
                            break;
                        case 4:
                            queryString = AppSettings.getSimpleQueryString();
                            Log.d("simple", queryString);
                            reloadList();
                            break;
                        case 5:
                            queryString = AppSettings.getStepsQueryString();
                            Log.d("steps", queryString);
                            reloadList();
                            break;
                        default:
                            queryString = AppSettings.getQueryString();
                            reloadList();
                            break;
                    }
                }
            });
        }

        /**
         * Closes the drawer and restarts paging from page 1 with the new queryString. The running
         * task is cancelled with interruption; AsyncTask then calls onCancelled instead of
         * onPostExecute, so its response doesn't overwrite the new category's rows.
         */
        private void reloadList(){
            flipDrawer();
            pageNumber = 1;
            page_end = true;
            if(!latestVideoAsync.isCancelled()) {
                latestVideoAsync.cancel(true);
            }
            latestVideoAsync = new LatestVideoAsync();
            latestVideoAsync.execute();
        }

        @Override
        public int getItemCount() {
            return menuFilter.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvMenuItem;

            public MyViewHolder(View itemView) {
                super(itemView);

                tvMenuItem = itemView.findViewById(R.id.tvMenuItem);
            }
        }
    }

    private class Get_Image_Async extends AsyncTask<String, String, JSONObject>
    {
        @Override
        protected JSONObject doInBackground(String... params)
        {
            // Asks the Dailymotion API for just the medium thumbnail field of one video.
            final String thumbnail_query="https://api.dailymotion.com/video/"+params[0]+"?fields=thumbnail_medium_url";
            JsonClass j=new JsonClass();
            JSONObject rep=j.Getresponse(thumbnail_query);
            return rep;
        }
        @Override
        protected void onPostExecute(JSONObject result){
            try {
                if (current_image_index == data.size()) {
                    adapter = new Video_adapter(Video_List.this,data);
                    video_list_view.setAdapter(adapter);
                }
                else {
                    String Image_url=result.getString("thumbnail_medium_url");
                    if(Image_url!=null) {
                        data.get(current_image_index).remove("category_image");
                        data.get(current_image_index).put("category_image", Image_url);
                    }
                    // Example: with three rows, indexes 0 and 1 each start the next request; after
                    // index 2, 2 < 2 is false and the chain stops.
                    if(current_image_index<data.size()-1){

                        current_image_index++;

                        new Get_Image_Async().execute(data.get(current_image_index).get("video_id"));
                    }
                }

            } catch (JSONException e) {
                // A response without the thumbnail field ends the chain here and shows the rows as
                // they stand.
                adapter=new Video_adapter(Video_List.this,data);
                video_list_view.setAdapter(adapter);
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }

    }

    public class LatestVideoAsync extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected void onPreExecute() {
            // The non-cancelable dialog blocks interaction until onPostExecute dismisses it.
            dialog = ProgressDialog.show(Video_List.this, "", "Loading...");
            dialog.setCancelable(false);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JsonClass j = new JsonClass();
            // Rewrites the page parameter of the query: with pageNumber 3, "...&page=1" becomes
            // "...&page=3". A query with no page=digits part is sent unchanged.
            JSONObject rep = j.Getresponse(queryString.replaceAll("page=\\d+", "page=" + pageNumber));
            return rep;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // Skips all UI work once the activity is finishing, since its views are going away.
            if (!isFinishing()) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        // Each entry of list must carry id, title, duration and thumbnail_url. A
                        // missing field jumps to the catch, so the adapter is not notified and
                        // pageNumber does not advance.
                        JSONArray array = result.getJSONArray("list");
                        if (array.length() > 0) {
                            findViewById(R.id.noItemFound).setVisibility(View.GONE);
                            // Each page replaces the previous page's rows rather than appending to
                            // them, so the list shows one page at a time.
                            if (data.size() > 0) {
                                data.clear();
                            }
                            for (int x = 0; x < array.length(); x++) {
                                map = new HashMap<String, String>();
                                map.put("id", array.getJSONObject(x).getString("id"));
                                map.put("videoname", array.getJSONObject(x).getString("title"));
                                map.put("video_duration", array.getJSONObject(x).getString("duration"));
                                map.put("image", array.getJSONObject(x).getString("thumbnail_url"));
                                data.add(map);
                            }

                            if (!isAdapterSet) {
                                adapter = new Video_adapter(Video_List.this, data);
                                video_list_view.setAdapter(adapter);
                                isAdapterSet = true;
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            // Advancing only after a non-empty page means the next scroll load
                            // asks for the following page; an empty page leaves pageNumber as it
                            // is.
                            pageNumber++;
                        } else {
                            findViewById(R.id.noItemFound).setVisibility(View.VISIBLE);
                            Toast.makeText(Video_List.this, "No More Videos Available", Toast.LENGTH_LONG).show();
                            // Clearing page_end stops further scroll-triggered loads until a menu
                            // choice or onCreate sets it again.
                            Video_List.page_end = false;
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // JsonClass returns null for any network or parse failure, which lands here.
                    Toast.makeText(Video_List.this, "Couldn't connect to server...", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
