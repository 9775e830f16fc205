/*
 * Thin wrappers that report and clear the image cache by delegating each call to
 * ImageLoaderManager.
 */
package com.miribex.uparty.util;

/**
 * 缓存大小与清理（图片缓存）
 */
public class CacheUtils {

    public static String getCacheSize() {
        return ImageLoaderManager.getCacheSizeText();
    }

    public static void clearCache() {
        ImageLoaderManager.clearCache();
    }
}
