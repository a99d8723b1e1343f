/*
 * Supplies a grid of sticker images, held as drawable resource ids in a fixed array. Each cell is
 * a new 120x120 ImageView that centre-crops its drawable. The array order is the grid order, and
 * getItem returns the resource id so a click handler can tell which drawable was picked.
 */
package com.evdelor.women.lehanga.choli.Gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evdelor.women.lehanga.choli.R;

public class StickerAdapter extends BaseAdapter{
	/**
	 * Used only to create each cell's ImageView.
	 */
	private Context mContext;

    // Keep all Images in array
    private Integer[] face = {

			R.drawable.smily_1,
			R.drawable.smily_2,
			R.drawable.smily_3,
			R.drawable.smily_4,
			R.drawable.smily_5,
			R.drawable.smily_6,
			R.drawable.smily_7,
			
			R.drawable.sticker_3,
			R.drawable.sticker_4,
			R.drawable.sticker_5,
			R.drawable.sticker_6,
			R.drawable.sticker_7,
			R.drawable.sticker_8,
			R.drawable.sticker_9,
			R.drawable.sticker_10,
			R.drawable.sticker_11,
			R.drawable.sticker_12,
			R.drawable.sticker_13,
			R.drawable.sticker_14,
			R.drawable.sticker_15,
			R.drawable.sticker_16,
			R.drawable.sticker_17,
			R.drawable.sticker_18,
			R.drawable.sticker_19,
			R.drawable.sticker_20,
			R.drawable.sticker_21,
			R.drawable.sticker_22,
			R.drawable.sticker_23,
			R.drawable.sticker_24,
			R.drawable.sticker_25,
			R.drawable.sticker_26,
			R.drawable.sticker_27,
			R.drawable.sticker_28,
			R.drawable.sticker_29,
			R.drawable.sticker_30,

        	R.drawable.thumb_stickers_1,
			R.drawable.thumb_stickers_2,
			R.drawable.thumb_stickers_3,
			R.drawable.thumb_stickers_4,
			R.drawable.thumb_stickers_5,
			R.drawable.thumb_stickers_6,
			R.drawable.thumb_stickers_7,
			R.drawable.thumb_stickers_8,
			R.drawable.thumb_stickers_9,
			R.drawable.thumb_stickers_10,
			R.drawable.thumb_stickers_11,
			R.drawable.thumb_stickers_12,
			R.drawable.thumb_stickers_13,
			R.drawable.thumb_stickers_14,
			R.drawable.thumb_stickers_15,
			R.drawable.thumb_stickers_16,
			R.drawable.thumb_stickers_17,
			R.drawable.thumb_stickers_18,
			R.drawable.thumb_stickers_19,
			R.drawable.thumb_stickers_20,
			R.drawable.thumb_stickers_21,
			R.drawable.thumb_stickers_22,
			R.drawable.thumb_stickers_23,
			R.drawable.thumb_stickers_24,
			R.drawable.thumb_stickers_25,
			R.drawable.thumb_stickers_26,
			R.drawable.thumb_stickers_27,
			R.drawable.thumb_stickers_28,
			R.drawable.thumb_stickers_29,
			R.drawable.thumb_stickers_30,
			R.drawable.thumb_stickers_31,
			R.drawable.thumb_stickers_32,
			R.drawable.thumb_stickers_33,
			R.drawable.thumb_stickers_34,
			R.drawable.thumb_stickers_35,
			R.drawable.thumb_stickers_36,
			R.drawable.thumb_stickers_37,
			R.drawable.thumb_stickers_38,
			R.drawable.thumb_stickers_39,
			R.drawable.thumb_stickers_40,
			R.drawable.thumb_stickers_41,
			R.drawable.thumb_stickers_42,
			R.drawable.thumb_stickers_43,
			R.drawable.thumb_stickers_44,
			R.drawable.thumb_stickers_45,
			R.drawable.thumb_stickers_46,
			R.drawable.thumb_stickers_47,
			R.drawable.thumb_stickers_48,
			R.drawable.thumb_stickers_49,
			R.drawable.thumb_stickers_50,
			R.drawable.thumb_stickers_51,
			R.drawable.thumb_stickers_52,
			R.drawable.thumb_stickers_53,
			R.drawable.thumb_stickers_54,
			R.drawable.thumb_stickers_55,
			R.drawable.thumb_stickers_56,
			R.drawable.thumb_stickers_57,
			R.drawable.thumb_stickers_58,
			R.drawable.thumb_stickers_59,
			R.drawable.thumb_stickers_60,
			R.drawable.thumb_stickers_61,
			R.drawable.thumb_stickers_62,
			R.drawable.thumb_stickers_63,
			R.drawable.thumb_stickers_64,
			R.drawable.thumb_stickers_65,
			R.drawable.thumb_stickers_66,
			R.drawable.thumb_stickers_67,
			R.drawable.thumb_stickers_68,
			R.drawable.thumb_stickers_69,
			R.drawable.thumb_stickers_70,
			R.drawable.thumb_stickers_71,
			R.drawable.thumb_stickers_72,
			R.drawable.thumb_stickers_73,
			R.drawable.thumb_stickers_74,
			R.drawable.thumb_stickers_75,
			R.drawable.thumb_stickers_76,
			R.drawable.thumb_stickers_77,
			R.drawable.thumb_stickers_78,
			R.drawable.thumb_stickers_79,
			R.drawable.thumb_stickers_80,
			R.drawable.thumb_stickers_81,
			R.drawable.thumb_stickers_82,
			R.drawable.thumb_stickers_83,
			R.drawable.thumb_stickers_84,
			R.drawable.thumb_stickers_85,
			R.drawable.thumb_stickers_86,
			R.drawable.thumb_stickers_87,
			R.drawable.thumb_stickers_88,
			R.drawable.thumb_stickers_89,
			R.drawable.thumb_stickers_90,
			R.drawable.thumb_stickers_91,
			R.drawable.thumb_stickers_92,
			R.drawable.thumb_stickers_93,
			R.drawable.thumb_stickers_94

    }; 
	
	
	/**
	 * Only keeps the context; the resource ids are fixed in the array.
	 */
	public StickerAdapter(Context c){
        mContext = c;
    }

	
    @Override
    public int getCount() {
        // The array holds 7 smily entries, 28 sticker entries (3 to 30) and 94 thumb_stickers
        // entries, so this returns 129.
        return face.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed drawable id at that position. For example, position 0 is smily_1, 7 is
        // sticker_3, 35 is thumb_stickers_1 and 128 is thumb_stickers_94. A position outside 0 to
        // 128 throws ArrayIndexOutOfBoundsException.
        return face[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so callers must use the position, not the id, to tell cells
        // apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	
        // A new view is built on every call and convertView is ignored, so scrolling allocates
        // fresh cells.
        ImageView imageView = new ImageView(mContext);
        // The drawable is loaded on the calling thread, which for an adapter is the UI thread.
        imageView.setImageResource(face[position]);
        // CENTER_CROP scales the drawable until it covers the cell and trims what overflows. For
        // example, a 200x100 image is scaled to 240x120 and cut to its middle 120 pixels of width.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The size is in raw pixels, not dp, so cells look smaller on denser screens.
        imageView.setLayoutParams(new AbsListView.LayoutParams(120, 120));

       return imageView;
    	
    }
}
