/*
 * Feeds a grid with one thumbnail per image file path. Each cell decodes its file from disk, crops
 * it to 140 by 210 pixels and shows it as the background of a fresh ImageView. The path array sets
 * both the cell count and the cell order.
 */
package com.evdelor.women.lehanga.choli;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class CreationAdapter extends BaseAdapter {

    Bitmap bmp=null;
    private Activity activity;
    private String[] filepath;

    private static LayoutInflater inflater = null;

    public CreationAdapter(Activity a, String[] fpath) {
        activity = a;
        filepath = fpath;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One cell per path, so an empty array gives an empty grid.
        return filepath.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView imageView = new ImageView(activity);
        // The whole file is decoded on every call, because neither cell views nor bitmaps are
        // reused.
        bmp = BitmapFactory.decodeFile(filepath[position]);
        // Scales the image to cover 140x210 and crops the centre. For example, a 1080x1080 image
        // is scaled to 210x210 and then cut to its middle 140 pixels of width.
        bmp = ThumbnailUtils.extractThumbnail(bmp, 140, 210);
        imageView.setLayoutParams(new AbsListView.LayoutParams(140, 210));
        imageView.setBackgroundDrawable(new BitmapDrawable(bmp));
        bmp = null;
        return imageView;
    }
}
