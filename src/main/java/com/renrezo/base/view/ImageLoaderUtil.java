/*
 * Builds one shared image display configuration at class load, so image views reuse the same
 * placeholder, decoding and cache settings.
 */
package com.renrezo.base.view;

import android.graphics.Bitmap;

import com.renrezo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ImageLoaderUtil {
	public static DisplayImageOptions mHallIconLoaderOptions = null;
	
	static{
		// RGB_565 drops alpha, one placeholder covers empty, loading and failed images, and
		// results cache in memory and on disk.
		mHallIconLoaderOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_img_no_url)
				.showImageOnLoading(R.drawable.ic_img_no_url)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnFail(R.drawable.ic_img_no_url)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new SimpleBitmapDisplayer())
				.build();
	}

}
