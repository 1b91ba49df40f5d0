/*
 * Shared Universal Image Loader display options. Both presets show the same placeholder for an
 * empty URI or a failed load, decode images as RGB_565, and cache them in memory and on disk.
 */
package com.obvevex.shopsuzhouseller.util;

import android.graphics.Bitmap;

import com.obvevex.shopsuzhouseller.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ImageLoaderUtil {
	/**
	 * Also shows the placeholder while loading. RGB_565 uses 2 bytes per pixel with no alpha
	 * channel, half the memory of ARGB_8888.
	 */
	public static DisplayImageOptions mHallIconLoaderOptions = new DisplayImageOptions.Builder()
	.showImageForEmptyUri(R.drawable.ic_img_no_url)//设置图片Uri为空或是错误的时候显示的图片
	.showImageOnLoading(R.drawable.ic_img_no_url)
	.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型RGB_565
	.showImageOnFail(R.drawable.ic_img_no_url)
	.cacheInMemory(true)//设置下载的图片是否缓存在内存中
	.cacheOnDisk(true)//设置下载的图片是否缓存在磁盘中
	.displayer(new SimpleBitmapDisplayer()) // default
	.build();
	
	/**
	 * Identical to the preset above, except that no loading placeholder is set.
	 */
	public static DisplayImageOptions mHallIconLoaderOptionsPcenter = new DisplayImageOptions.Builder()
	.showImageForEmptyUri(R.drawable.ic_img_no_url)//设置图片Uri为空或是错误的时候显示的图片
	.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型RGB_565
	.showImageOnFail(R.drawable.ic_img_no_url)
	.cacheInMemory(true)//设置下载的图片是否缓存在内存中
	.cacheOnDisk(true)//设置下载的图片是否缓存在磁盘中
	.displayer(new SimpleBitmapDisplayer()) // default
	.build();
	

}
