/*
 * Builds one centred black-on-white TextView per filter name; the count and positions come
 * straight from the filters string array.
 */
package com.evdelor.women.lehanga.choli.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdelor.women.lehanga.choli.R;

/**
 * Gallery adapter that names each GPUImageFilterTools.FilterIntex position, from the filters
 * array.
 */
public class FilterGallery extends BaseAdapter {

    Context context;
    private String[] names;

    public FilterGallery(Context context) {
        this.context = context;
        // Read once here; the array's length is getCount, so the array and FilterIntex's cases
        // must agree position by position.
        names = context.getResources().getStringArray(R.array.filters);
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused with its text and styling set again; the cast expects it to
        // have come from this adapter.
        TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
        textView.setText(names[position]);
        textView.setPadding(12, 12, 12, 12);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
