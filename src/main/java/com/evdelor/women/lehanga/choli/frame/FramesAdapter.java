/*
 * Shows a fixed array of 33 thumbnail drawables as cropped images in a list or grid; the adapter
 * view takes its size from getCount and calls getView for each visible position.
 */
package com.evdelor.women.lehanga.choli.frame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evdelor.women.lehanga.choli.R;

public class FramesAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Array order fixes each thumbnail's position, and getItem and getView index it directly, so
	 * positions run 0 to 32.
	 */
	private Integer[] thumbnails = {
			R.drawable.thumb_suit_1,
			R.drawable.thumb_suit_2,
			R.drawable.thumb_suit_3,
			R.drawable.thumb_suit_4,
			R.drawable.thumb_suit_5,
			R.drawable.thumb_suit_6,
			R.drawable.thumb_suit_7,
			R.drawable.thumb_suit_8,
			R.drawable.thumb_suit_9,
			R.drawable.thumb_suit_10,
			R.drawable.thumb_suit_11,
			R.drawable.thumb_suit_12,
			R.drawable.thumb_suit_13,
			R.drawable.thumb_suit_14,
			R.drawable.thumb_suit_15,
			R.drawable.thumb_suit_16,
			R.drawable.thumb_suit_17,
			R.drawable.thumb_suit_18,
			R.drawable.thumb_suit_19,
			R.drawable.thumb_suit_20,
			R.drawable.thumb_suit_21,
			R.drawable.thumb_suit_22,
			R.drawable.thumb_suit_23,
			R.drawable.thumb_suit_24,
			R.drawable.thumb_suit_25,
			R.drawable.thumb_suit_26,
			R.drawable.thumb_suit_27,
			R.drawable.thumb_suit_28,
			R.drawable.thumb_suit_29,
			R.drawable.thumb_suit_30,
			R.drawable.thumb_suit_31,
			R.drawable.thumb_suit_32,
			R.drawable.thumb_suit_33,
			
	};
	
	
	public FramesAdapter(Context c){
		mContext = c;
	}
	public int getCount() {
		return thumbnails.length;
	}

	/**
	 * Returns the boxed drawable resource id, not a view or image.
	 */
	public Object getItem(int position) {
		return thumbnails[position];
	}

	/**
	 * Every position reports id 0, so ids do not tell items apart.
	 */
	public long getItemId(int position) {
		return 0;
	}
	
	
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new view is built on every call, and convertView is never reused.
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(thumbnails[position]);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Size is 140 by 210 pixels, and CENTER_CROP fills it by cutting off whichever side
		// overflows.
		imageView.setLayoutParams(new AbsListView.LayoutParams(140,210));
		return imageView;
	}

}
