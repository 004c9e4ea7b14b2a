/*
 * Backs the video list with one map per row. getView fills a recycled or new row and starts a
 * ThumbnailAsync on each call. That task downloads and decodes the image on a background thread
 * and sets it only if the row still carries that image's URL as its tag.
 */
package com.torbenia.latestapps.latestgirlshairstyles.videoSetup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.latestapps.latestgirlshairstyles.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the video list: title, duration (seconds shown as m:ss) and the thumbnail, which is
 * fetched off the main thread.
 */
public class Video_adapter extends BaseAdapter {
    private Activity activity;
    /**
     * Each map is read for "videoname", "video_duration" (whole seconds as text) and "image" (the
     * thumbnail URL).
     */
    private ArrayList<HashMap<String, String>> data;

    public Video_adapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.activity = activity;
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = activity.getLayoutInflater().inflate(R.layout.video_list_item, parent, false);
        }
        HashMap<String, String> video = data.get(position);
        ((TextView) row.findViewById(R.id.tvVideoName)).setText(video.get("videoname"));
        // A missing or non-numeric duration throws NumberFormatException. Example: 125 seconds
        // gives 2 and 5, shown as "2:05".
        int seconds = Integer.parseInt(video.get("video_duration"));
        ((TextView) row.findViewById(R.id.tvVideoDuration)).setText(String.format("%d:%02d", seconds / 60, seconds % 60));
        ImageView thumbnail = (ImageView) row.findViewById(R.id.ivThumbnail);
        // Clears a recycled row's old picture while the new one loads.
        thumbnail.setImageBitmap(null);
        // onPostExecute compares against this tag, so a late download for an earlier video is
        // dropped.
        thumbnail.setTag(video.get("image"));
        new ThumbnailAsync(thumbnail).execute(video.get("image"));
        return row;
    }

    /**
     * Static, so each task holds only its ImageView, not the adapter.
     */
    private static class ThumbnailAsync extends AsyncTask<String, Void, Bitmap> {
        private ImageView imageView;
        private String url;

        ThumbnailAsync(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            url = params[0];
            try (InputStream stream = new URL(url).openStream()) {
                // decodeStream returns null for data it cannot decode, and the catch below returns
                // null for a bad URL or a failed read; a null bitmap leaves the row blank.
                return BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A recycled row may show another video by now.
            if (bitmap != null && url.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
