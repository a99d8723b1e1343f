/*
 * Lists the PNG images in a folder named after the app on external storage and shows them as a
 * grid of thumbnails, next to a banner ad and an interstitial ad helper. Tapping a thumbnail hands
 * its absolute path to ShareActivity and closes this screen, and the back button also closes it.
 * Any exception thrown while reading the folder or building the grid is swallowed, so a failure
 * leaves the screen without a grid.
 */
package com.evdelor.women.lehanga.choli;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class CreationsGridLayoutActivity extends Activity implements View.OnClickListener {

	File file;
	public static Bitmap bmp;
	private String[] FilePathStrings;
	private File[] listFile;
	GridView grid;
	ImageView imageview;
	CreationAdapter adapter;
	GoogleAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, which is why this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.my_creations_grid_layout);
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		interstitial = new GoogleAd(this);

		findViewById(R.id.btn_back).setOnClickListener(this);
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED))
				file = new File(Environment.getExternalStorageDirectory()
						.toString() + "/" + getString(R.string.app_name) );
			else
				Toast.makeText(this,
						"Error! No SDCARD Found!",
						Toast.LENGTH_LONG).show();

			// If storage was not mounted, file is still null here, so this call throws and control
			// lands in the catch below.
			if (file.isDirectory()) {
				listFile = file.listFiles();

				// This first pass only counts matches, so the array below is sized exactly. For
				// example, a.png, b.jpg and c.png give a count of 2. The suffix test is
				// case-sensitive, so a name ending in .PNG is skipped.
				int count = 0;
				for (int i = 0; i < listFile.length; i++) {
					if (listFile[i].getAbsolutePath().endsWith(".png")) {
						count++;
					}
				}

				FilePathStrings = new String[count];
				int m = 0;
				for (int i = 0; i < listFile.length; i++) {
					if (listFile[i].getAbsolutePath().endsWith(".png")) {
						FilePathStrings[m++] = listFile[i].getAbsolutePath();
					}
				}
			}

			// FilePathStrings stays null when the folder is not a directory, so this line throws
			// and control ends in the catch.
			if (FilePathStrings.length != 0) {
				GridView gridView = (GridView) findViewById(R.id.grid_view1);
				adapter = new CreationAdapter(this, FilePathStrings);
				gridView.setAdapter(adapter);

				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {

						// pos indexes the same array the adapter was built from, so it maps to the
						// tapped file's path.
						Intent inShare = new Intent(
								getApplicationContext(),
								ShareActivity.class);
						inShare.putExtra("ImageUri",
								FilePathStrings[pos]);
						startActivity(inShare);
						interstitial.displayInterstitial();
						finish();

					}
				});
			}

			else {
				Toast.makeText(this, "empty !!",
						Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
			// no storage or no saved folder: the grid stays empty
		}

	}
	
	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.btn_back){
			finish();
			interstitial.displayInterstitial();
		}
	}
}
