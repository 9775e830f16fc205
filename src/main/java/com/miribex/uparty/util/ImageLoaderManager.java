/*
 * Sets up the Universal Image Loader singleton and supplies the display options and cache tools
 * that ImageHelper uses. init must run before any other member: it stores the context that
 * getCacheDir needs and sets the thread pool, memory share, MD5-named disk cache in the app
 * cache's "image" folder, and default options. Goods and banner options are built once and reused,
 * while the other factories build new options on every call. getCacheSizeText measures that disk
 * folder and clearCache empties both caches.
 */
package com.miribex.uparty.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.miribex.uparty.R;
import debug.log.Logger;

import java.io.File;
import java.text.DecimalFormat;

public class ImageLoaderManager {
    public final static String CACHE_DIR_NAME = "image";

    /**
     * Set only by init; a getCacheDir call before init passes null to FileUtils.
     */
    private static Context appContext = null;
    private static DisplayImageOptions goodsOptions, bannerOptions;

    public static void init(Context context) {
        appContext = context;

        File cacheDir = getCacheDir();
        Logger.info("image cache dir " + cacheDir.getPath());
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // Three worker threads at NORM_PRIORITY - 2, which is 3, so image decoding yields to
        // normal-priority work.
        config.threadPoolSize(3);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        // The memory cache may take 40 percent of the app's available heap.
        config.memoryCacheSizePercentage(40);
        // Each URL is hashed to an MD5 file name, so any URL maps to a valid, stable file and the
        // same URL always hits the same entry.
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // No size limit and no eviction: the folder grows until clearCache runs.
        config.diskCache(new UnlimitedDiskCache(cacheDir));
        // FIFO runs queued loads in request order instead of newest first.
        config.tasksProcessingOrder(QueueProcessingType.FIFO);
        // These options apply whenever displayImage is called without its own options.
        config.defaultDisplayImageOptions(createDefaultOptions());

        ImageLoader.getInstance().init(config.build());
    }

    public static File getCacheDir() {
        return FileUtils.getAppCacheDir(appContext, CACHE_DIR_NAME);
    }


    //缓存大小
    public static String getCacheSizeText() {
        // Bytes as a double. Example: 3,670,016 bytes is at least 1,048,576, so it shows as 3.5
        // formatted "3.50MB". 512,000 bytes shows as "500.00KB", and 512 bytes as "0.50KB", since
        // "##0.00" keeps the leading zero.
        double size = getDirSize(getCacheDir());
        String sizeText = "";

        if(size >= 1024 * 1024) {
            sizeText = new DecimalFormat("###.00").format(size / 1024.0 / 1024.0) + "MB";
        } else {
            double sizeKB = size / 1024.0;
            Logger.debug("sizeKB=" + sizeKB);
            sizeText = new DecimalFormat("##0.00").format(sizeKB)  + "KB";
        }
        return sizeText;
    }


    /**
     * 递归求取目录或文件大小（字节）
     */
    public static double getDirSize(File f){
        // Sums file lengths recursively: a directory is the total of its entries and a missing
        // path counts as 0. Each file's size and any missing path are printed to standard output.
        double dirSize;
        double size=0;
        if(f.exists()){
            if(!f.isFile()){
                File flist[]=f.listFiles();
                for(File fs:flist){
                    size+=getDirSize(fs);
                }
                dirSize=size;
            }else{
                dirSize=f.length();
                System.out.println(f.getName()+" : "+dirSize+"B");
            }
        }else{
            dirSize= 0;
            System.out.println("文件或者文件夹不存在，请检查路径是否正确！");
        }
        return dirSize;
    }




    /**
     * ARGB_8888 with no fade: this is the loader-wide default set in init.
     */
    public static DisplayImageOptions createDefaultOptions() {
        // EXACTLY scales down to the view's size without enlarging. ARGB_8888 uses 4 bytes per
        // pixel.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageOnFail(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default)
                .build();
    }

    public static DisplayImageOptions createAvatarOptions() {
        // Both avatar factories pass the same three ids, so their options behave the same.
        return createOptions(R.mipmap.img_avatar_default, R.mipmap.img_avatar_default, R.mipmap.img_avatar_default);
    }

    public static DisplayImageOptions createAvatarOptions2() {
        return createOptions(R.mipmap.img_avatar_default, R.mipmap.img_avatar_default, R.mipmap.img_avatar_default);
    }

    public static DisplayImageOptions getGoodsOptions() {
        // Built on the first request; every later call returns the same instance.
        if (goodsOptions == null) {
            goodsOptions = createOptions(R.drawable.img_goods_default, R.drawable.img_goods_default, R.drawable.img_goods_default);
        }
        return goodsOptions;
    }

    public static DisplayImageOptions getBannerOptions() {
        if (bannerOptions == null) {
            // Lazily built and reused, the same way as the goods options.
            bannerOptions = createOptions(R.drawable.img_banner_default, R.drawable.img_banner_default, R.drawable.img_banner_default);
        }
        return bannerOptions;
    }


    public static DisplayImageOptions createOptions(int loadingResId, int failResId, int emptyResId) {
        // EXACTLY_STRETCHED scales to the target view's size and enlarges smaller images too.
        // RGB_565 needs 2 bytes per pixel, half of ARGB_8888, at the cost of alpha. Each image
        // fades in over 200 ms.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingResId)
                .showImageOnFail(failResId)
                .showImageForEmptyUri(emptyResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(200))
                .build();
    }

    public static void clearCache() {
        // Clears memory first, then deletes every file in the unlimited disk cache, after which
        // getCacheSizeText reports the emptied folder.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }
}
