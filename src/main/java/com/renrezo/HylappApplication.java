/*
 * Application subclass that, when the process starts, stores itself in a static field for global
 * lookup, then sets up the request manager and configures the shared image loader with memory and
 * disk cache limits. Other code reaches it through getInstance, which returns null until onCreate
 * has run.
 */
package com.renrezo;

import android.app.Application;

import com.renrezo.net.RequestManager;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class HylappApplication extends Application {
    private static HylappApplication hylappApplication;

    public static HylappApplication getInstance(){
        return hylappApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init so that code run from init can already reach the instance through
        // getInstance.
        hylappApplication = this;
        init();
    }

    private void init() {
        RequestManager.init(this);
        initImageLoader();
    }

    private void initImageLoader() {
        // Sizes are in bytes: 5 * 1024 * 1024 = 5,242,880 for decoded images in memory, and 50 MB
        // for the disk cache, which is also capped at 100 files.
        final int MEMORY_IMAGE_MAX_SIZE = 5 * 1024 * 1024;
        final int DISK_IMAGE_MAX_SIZE = 50 * 1024 * 1024;
        final int DISK_IMAGE_FILES_COUNT = 100;

        // Loader threads run at priority 3 (5 - 2), each image is kept in memory at one size only,
        // and LIFO loads the most recently requested image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(MEMORY_IMAGE_MAX_SIZE))
                .memoryCacheSize(MEMORY_IMAGE_MAX_SIZE)
                .diskCacheSize(DISK_IMAGE_MAX_SIZE)
                .diskCacheFileCount(DISK_IMAGE_FILES_COUNT)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
