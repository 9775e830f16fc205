/*
 * Resolves the app's storage directories, measures files, folders and free space, and maps content
 * URIs and URLs to paths and MIME types. The directory getters prefer external storage when it is
 * mounted and fall back to internal storage. Size results are plain byte counts that formatSize
 * turns into readable text.
 */
package com.miribex.uparty.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 返回sd卡指定位置的文件夹
     *
     * @param dir 子文件夹名字
     */
    public static File getSdcardDir(String dir) {
        // 判断sd卡是否存在
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // Returns null when external storage is not mounted. The result of mkdirs is ignored, so
        // the returned folder may still not exist.
        if (sdCardExist) {
            // 获取根目录
            String SDCardRoot = Environment.getExternalStorageDirectory().getPath();
            File subDir = new File(SDCardRoot, dir);
            if (!subDir.exists()) {
                subDir.mkdirs();
            }
            return subDir;
        }
        return null;
    }

    /**
     * 获取APP所在路径下的子文件夹路径
     *
     * @param subDir 子文件夹名字
     */
    public static File getAppFilesDir(Context context, String subDir) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File rootDir = context.getExternalFilesDir(null);
            if (rootDir != null) {
                dir = new File(rootDir, subDir);
            }
        }
        // Falls back to internal files when external storage is absent, has no files dir, or the
        // folder cannot be created. If the internal root is null or missing, the result stays
        // either null or the uncreated external path.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            File rootDir = context.getFilesDir();
            if (rootDir != null && rootDir.exists()) {
                dir = new File(rootDir, subDir);
                dir.mkdirs();
            }
        }
        return dir;
    }

    /**
     * 获取缓存文件路径,如果SD卡可用就返回SD卡上的路径
     *
     * @param subDir 子文件夹名字
     */
    public static File getAppCacheDir(Context context, String subDir) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File rootDir = context.getExternalCacheDir();
            if (rootDir != null) {
                dir = new File(rootDir, subDir);
            }
        }

        // The internal cache fallback is always taken in these cases, unlike getAppFilesDir, and
        // mkdirs failure is again not checked.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            dir = new File(context.getCacheDir(), subDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return dir;
    }

    /**
     * 获取指定路径所在分区的剩余空间
     */
    public static long getAvailableBytes(File file) {
        // Free space is block size times available blocks. Any failure, such as a path StatFs
        // rejects, is logged and yields -1.
        long available = -1;
        try {
            StatFs sf = new StatFs(file.getPath());
            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            available = blockSize * availCount;
        } catch (Throwable e) {
            Log.e(e.getMessage(), "", e);
        }
        return available;
    }

    /**
     * 取得文件大小
     */
    public static long getFileSize(File f) throws Exception {
        // A missing file is created empty and reported as size 0. Otherwise the size comes from
        // the stream's available() count.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            f.createNewFile();
            System.out.println("文件不存在");
        }
        return size;
    }

    /**
     * 取得文件夹大小
     */
    public static long getDirSize(File f) throws Exception {
        // Recursively sums file lengths. listFiles returns null for a non-directory or unreadable
        // path, which makes the loop throw.
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirSize(flist[i]);
            } else {
                size = size + flist[i].length();
            }
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    public static String formatSize(long fileS) {
        // Units step at powers of 1024 and use two forced decimals. For example, 1536 gives
        // 1536/1024 = 1.5, printed as "1.50K", and 512 gives "512.00B". Exactly 0 gives "0".
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString += 0;
        } else {
            DecimalFormat df = new DecimalFormat("#.00");
            if (fileS < 1024) {
                fileSizeString = df.format((double) fileS) + "B";
            } else if (fileS < 1048576) {
                fileSizeString = df.format((double) fileS / 1024) + "K";
            } else if (fileS < 1073741824) {
                fileSizeString = df.format((double) fileS / 1048576) + "M";
            } else {
                fileSizeString = df.format((double) fileS / 1073741824) + "G";
            }
        }
        return fileSizeString;
    }

    /**
     * 递归求取目录文件个数
     */
    public static long getFileCount(File f) {
        // Counts only files. Each subdirectory first counts as one entry, then is replaced by its
        // own file count. For example, 2 files plus a subfolder holding 3 files gives 3 + 3 − 1 =
        // 5.
        long size = 0;
        File flist[] = f.listFiles();
        size = flist.length;
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileCount(flist[i]);
                size--;
            }
        }
        return size;
    }

    /**
     * Reads the DATA column of the first row the resolver returns. The result is null when the
     * cursor is null or empty, and getColumnIndexOrThrow throws when that column is absent.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    public static String getMimeType(String fileUrl) {
        String type;
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
        if (extension == null) {
            type = "file/*";
        } else {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type == null || type.isEmpty()) {
                type = "file/*";
            }
        }
        return type;
    }
}
