/*
 * Queries external storage: its free space in bytes, and whether it is mounted.
 */
package com.renrezo.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StroageUtil {
	/**
	 * 检测Sd卡空间的使用情况
	 * 
	 * @return SdCard可用空间，单位Byte
	 */
	public static long getSdCardAvailableSize() {
		File path = Environment.getExternalStorageDirectory();
		long blockSize;
		long availableBlocks;
		StatFs stat;
		try {
			stat = new StatFs(path.getPath());
		} catch (Exception e) {
			// A path StatFs cannot read is reported as zero bytes free.
			return 0L;
		}

		blockSize = stat.getBlockSize();
		availableBlocks = stat.getAvailableBlocks();
		// E.g. 1000 free blocks of 4096 bytes give 4096000 bytes.
		return availableBlocks * blockSize;
	}

	// 判断SD卡是否已挂载
	public static boolean checkSDCardStatus() {
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}
}
