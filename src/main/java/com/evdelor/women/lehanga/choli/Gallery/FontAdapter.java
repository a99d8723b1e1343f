/*
 * Shows a sample "Aa" in each font named by a string-array resource, one white 100x100 cell per
 * font. Each typeface is loaded from the asset path given by the array entry.
 */
package com.evdelor.women.lehanga.choli.Gallery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdelor.women.lehanga.choli.R;

public class FontAdapter extends BaseAdapter{
	
	Context context;
	/**
	 * Static, so every new adapter replaces it, and any other code reading FontAdapter.fontface
	 * sees the latest array.
	 */
	public static String[] fontface; 
	public Typeface typeface;
	public TextView text_View;
	
	
	public FontAdapter(Context context) {
		this.context = context;
		fontface = context.getResources().getStringArray(R.array.FontFamily);
	}
	
	@Override
	public int getCount() {
		return fontface.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled view when the grid offers one.
		if(convertView==null)
		{
			text_View = new TextView(context);
		}else
		{
			text_View = (TextView)convertView;
		}
		
		// A new Typeface is read from assets on every bind, so each entry must be a valid asset
		// path.
		typeface = Typeface.createFromAsset(context.getAssets(), fontface[position]);
		text_View.setTypeface(typeface);
		text_View.setText("Aa");
		text_View.setPadding(6, 6, 6, 6);
		text_View.setTextColor(Color.BLACK);
		text_View.setBackgroundColor(Color.WHITE);
		text_View.setGravity(Gravity.CENTER);
		text_View.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		text_View.setWidth(100);		
		text_View.setHeight(100);
		return text_View;
	}
}
