/*
 * Reads images from the Android media store and either mirrors them into the app's Photo and
 * PhotoBucket tables or builds album lists in memory. Every scan runs the same query (JPEG or PNG
 * rows, newest first), drops rows whose file path matches a fixed set of substrings, and groups
 * the rest by bucket id. Thumbnail paths come from a separate media-store query that each scan
 * runs first and joins by image id. A /DCIM path makes its album the default; otherwise the album
 * with the most photos is chosen. syncPhotos moves syncMediaStore onto an IO thread, while the
 * other public methods block the calling thread.
 */
package com.miribex.uparty.photopicker.config;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.miribex.model.entity.PhotoBucketResult;
import com.miribex.model.table.Photo;
import com.miribex.model.table.PhotoBucket;
import com.miribex.uparty.UPartyApplication;

import debug.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerHelper {

    private static final String TAG="PhotoPickerHelper";

    /**
     * Substring that marks a photo as lying in a camera folder; an album holding such a path
     * becomes the default album.
     */
    private static final String dcimPath = "/DCIM";

    /**
     * Starts a background sync and returns at once. The work runs on the IO scheduler, and the
     * single null item it emits is delivered to the main thread, where EmptyCallback ignores it.
     */
    public static void syncPhotos() {
        Observable.create(new ImageSyncOnSubscribe())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyCallback());
    }

    /**
     * 调用系统媒体数据库,添加数据到自己的数据库
     */
    static void syncMediaStore() {
        // Clears the Photo table and refills it, then saves one PhotoBucket per album;
        // ImageSyncOnSubscribe calls it off the main thread. Thumbnails are loaded first so each
        // saved Photo can carry its thumbnail path, which stays null when the map is null or lacks
        // the id.
        long startTime = System.currentTimeMillis();
        ArrayMap<String, String> thumbnails = loadThumbnails();
        // Set once any kept photo's path contains /DCIM; below, it decides whether the largest
        // album is made the default instead.
        boolean hasDefault = false;
        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        ContentResolver contentResolver = UPartyApplication.getAppContext().getContentResolver();
        // Selects rows with any of three MIME strings, ordered by DATE_ADDED descending, so the
        // first kept row of each album is its newest image.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.MIME_TYPE + "=? " + " or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpeg", "image/png", "image/jpg"}, MediaStore.Images.Media.DATE_ADDED + " desc ");
        //再清除一下数据表里的数据
        ArrayMap<String, PhotoBucket> buckets = null;
        // Photo rows are cleared only when the query returned at least one row. A null or empty
        // cursor leaves the old table untouched and leaves buckets null, which skips the save step
        // below.
        if (cursor != null && cursor.moveToFirst()) {
            Photo.deleteAll();
            buckets = new ArrayMap<>();
            // getColumnIndexOrThrow throws IllegalArgumentException if a projected column is
            // missing from the cursor.
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int picaisaIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.PICASA_ID);
            cursor.getCount();
            do {
                String fileId = cursor.getString(idColumn);
                String fileName=cursor.getString(nameColumn);
                String path = cursor.getString(pathColumn);
                String title = cursor.getString(titleColumn);
                String sizeStr = cursor.getString(sizeColumn);
                String bucketName = cursor.getString(bucketNameColumn);
                String bucketId = cursor.getString(bucketIdColumn);
                String picaisaId = cursor.getString(picaisaIdColumn);
                // Skips rows with an empty path, rows whose path contains image, tmp or
                // .wbadcache, and eqxiu paths whose display name contains temp. Matching is
                // case-sensitive and can hit anywhere in the path, so /sdcard/Pictures/image_1.jpg
                // is skipped but /sdcard/Pictures/IMG_1.jpg is kept. In a do-while, continue still
                // evaluates moveToNext, so the loop advances.
                if(TextUtils.isEmpty(path)
                        ||path.contains("image")
                        ||path.contains("tmp")
                        ||(path.contains("eqxiu") && fileName.indexOf("temp")>-1)||path.contains(".wbadcache")
                        )
                    continue;
                //归入相应的相册中
                PhotoBucket photoBucket = buckets.get(bucketId);
                // The first kept row of an album creates its bucket. Because rows come newest
                // first, bucketImage becomes that album's newest kept photo, and later rows only
                // raise the count.
                if (photoBucket == null) {
                    photoBucket = new PhotoBucket();
                    buckets.put(bucketId, photoBucket);
                    photoBucket.bucketId = bucketId;
                    photoBucket.bucketImage = path;
                    photoBucket.bucketName = bucketName;
                }
                photoBucket.photoAmount++;
                // Any kept photo under /DCIM flags its album as default, so several albums can end
                // up with isDefault set to 1.
                if (path.indexOf(dcimPath) > -1) {
                    photoBucket.isDefault = 1;
                    hasDefault = true;
                }

                Photo photo = new Photo();
                photo.imageId = fileId;
                photo.imagePath = path;
                if (thumbnails != null)
                    photo.thumbnailPath = thumbnails.get(fileId);
                photo.bucketId = bucketId;
                photo.bucketName = bucketName;
                // Photos are saved one row at a time inside the loop; buckets are saved only after
                // the cursor is closed.
                photo.save();
            } while (cursor.moveToNext());
        }
        // The cursor is closed whether or not it had rows.
        if (cursor != null)
            cursor.close();
        if (buckets != null) {
            // maxPoto and maxId track the album with the highest photoAmount. The strict less-than
            // keeps the first album met on ties, in ArrayMap index order, which follows key hash
            // order rather than query order.
            int maxPoto = 0;
            String maxId = null;
            /** 设置最多照片的相册为默认*/
            for (int i = 0; i < buckets.size(); i++) {
                PhotoBucket photoBucket = buckets.valueAt(i);
                if (maxPoto < photoBucket.photoAmount) {
                    maxPoto = photoBucket.photoAmount;
                    maxId = photoBucket.bucketId;
                }
                // Every bucket is saved with its final photoAmount and isDefault values.
                photoBucket.save();
            }
            // The largest album is made default only when no album held a /DCIM path. For example,
            // albums of 3 and 5 photos with no DCIM path make the 5-photo album's id the default.
            if (!hasDefault && maxId != null) {
                PhotoBucket.setDefaultBucket(maxId);
            }
        }
        Logger.info("图片同步完成!耗时:"+(System.currentTimeMillis()-startTime));
    }


    /**
     * Builds the album list in memory and writes nothing to the database: thumbnails are loaded,
     * buildBuckets groups the photos, and the elapsed time is logged. Returns null when the media
     * query yields no rows.
     */
    public static PhotoBucketResult loadBuckets() {
        long start = System.currentTimeMillis();
        ArrayMap<String, String> thumbnails = loadThumbnails();
        PhotoBucketResult photoBucketResult = buildBuckets(thumbnails);
        long use = System.currentTimeMillis() - start;
        Log.d(TAG, "use time: " + use + " ms");
        return photoBucketResult;
    }

    private static ArrayMap<String, String> loadThumbnails() {
        // Maps media-store image id to thumbnail file path. Returns null, not an empty map, when
        // the cursor is null or has no rows, which is why callers check for null before each
        // lookup. If two thumbnail rows share an image id, the later row overwrites the earlier
        // one.
        ArrayMap<String, String> thumbnails = null;
        final String[] projectionThumb = new String[]{MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        Cursor thumbCursor = UPartyApplication.getAppContext().getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projectionThumb, null, null, null);
        if (thumbCursor != null && thumbCursor.moveToFirst()) {
            thumbnails = new ArrayMap<>();
            // getColumnIndex returns -1 instead of throwing when a column is absent.
            int thumbIdColumn = thumbCursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
            int thumbImageIdColumn = thumbCursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int thumbColumn = thumbCursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
            do {
                int thumbId = thumbCursor.getInt(thumbIdColumn);
                String imageId = thumbCursor.getString(thumbImageIdColumn);
                String imagePath = thumbCursor.getString(thumbColumn);
                Log.i(TAG, "thumbnail path:" + imageId + "_" + imagePath);
                thumbnails.put(imageId, imagePath);
            } while (thumbCursor.moveToNext());
        }
        if (thumbCursor != null)
            thumbCursor.close();
        return thumbnails;
    }

    private static PhotoBucketResult buildBuckets(ArrayMap<String, String> thumbnails) {
        // Groups kept photos into PhotoBucket objects that carry their own Photo lists, without
        // saving anything. The result is null when the query gives no rows. When rows exist but
        // all are filtered out, the result holds an empty list and a null current bucket.
        PhotoBucketResult photoBucketResult = null;
        PhotoBucket defaultBucket = null;
        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        ContentResolver contentResolver = UPartyApplication.getAppContext().getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.MIME_TYPE + "=? " + " or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpeg", "image/png", "image/jpg"}, MediaStore.Images.Media.DATE_ADDED + " desc ");
        ArrayMap<String, PhotoBucket> buckets = null;
        if (cursor != null && cursor.moveToFirst()) {
            buckets = new ArrayMap<>();
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int picaisaIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.PICASA_ID);
            cursor.getCount();
            do {
                String fileId = cursor.getString(idColumn);
                String fileName=cursor.getString(nameColumn);
                String path = cursor.getString(pathColumn);
                String title = cursor.getString(titleColumn);
                String sizeStr = cursor.getString(sizeColumn);
                String bucketName = cursor.getString(bucketNameColumn);
                String bucketId = cursor.getString(bucketIdColumn);
                String picasaId = cursor.getString(picaisaIdColumn);
                if(TextUtils.isEmpty(path)
                        ||path.contains("image")
                        ||path.contains("tmp")
                        ||((path.contains("eqxiu") && fileName.indexOf("temp")>-1))||path.contains(".wbadcache")
                        )
                    continue;
                //归入相应的相册中
                PhotoBucket photoBucket = buckets.get(bucketId);
                // A new bucket gets bucketName, bucketImage and an empty photos list. Since photos
                // is only created here, every bucket reaching the size comparison below has a
                // non-null list.
                if (photoBucket == null) {
                    photoBucket = new PhotoBucket();
                    buckets.put(bucketId, photoBucket);
                    photoBucket.photos = new ArrayList<>();
                    photoBucket.bucketName = bucketName;
                    photoBucket.bucketImage = path;
                }
                Photo photo = new Photo();
                photo.imageId = fileId;
                photo.imagePath = path;
                if (thumbnails != null)
                    photo.thumbnailPath = thumbnails.get(fileId);
                photoBucket.photos.add(photo);
                // defaultBucket is overwritten by every later /DCIM row, and rows run newest to
                // oldest, so it ends as the album of the oldest kept DCIM photo. For example, a
                // newer Camera shot followed by an older Screenshots image under /DCIM yields the
                // Screenshots album.
                if (path.indexOf(dcimPath) > -1) {
                    defaultBucket = photoBucket;
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();
        if (buckets != null) {
            photoBucketResult = new PhotoBucketResult();
            // currPhotoBucket starts as the DCIM album and falls back to the album with the most
            // photos.
            photoBucketResult.currPhotoBucket = defaultBucket;
            PhotoBucket maxPhoto = null;
            List<PhotoBucket> photoBuckets = new ArrayList<>();
            for (int i = 0; i < buckets.size(); i++) {
                PhotoBucket photoBucket = buckets.valueAt(i);
                photoBuckets.add(photoBucket);
                // Compares photo list sizes; the strict less-than keeps the first album met on
                // ties.
                if (maxPhoto == null || (maxPhoto.photos.size() < photoBucket.photos.size())) {
                    maxPhoto = photoBucket;
                }
            }
            photoBucketResult.photoBuckets=photoBuckets;
            if (photoBucketResult.currPhotoBucket == null)
                photoBucketResult.currPhotoBucket = maxPhoto;
        }
        return photoBucketResult;
    }

    /**
     * Blocking wrapper that times scanAndSaveBuckets, logs the duration and returns its result
     * unchanged.
     */
    public static PhotoBucketResult scanBuckets(){
        long start = System.currentTimeMillis();
            PhotoBucketResult photoBucketResult=scanAndSaveBuckets();
        long use = System.currentTimeMillis() - start;
        Log.d(TAG, "use time: " + use + " ms");
        return photoBucketResult;
    }

    /**
     * Combines the other two scans. Like syncMediaStore it clears and refills the Photo table, and
     * like buildBuckets it returns a PhotoBucketResult. Here, though, buckets carry photoAmount
     * counts instead of photo lists, and they are not saved.
     */
    private static PhotoBucketResult scanAndSaveBuckets(){
        ArrayMap<String, String> thumbnails = loadThumbnails();
        PhotoBucketResult photoBucketResult = null;
        PhotoBucket defaultBucket = null;
        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        ContentResolver contentResolver = UPartyApplication.getAppContext().getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.MIME_TYPE + "=? " + " or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpeg", "image/png", "image/jpg"}, MediaStore.Images.Media.DATE_ADDED + " desc ");
        //再清除一下数据表里的数据
        ArrayMap<String, PhotoBucket> buckets = null;
        if (cursor != null && cursor.moveToFirst()) {
            // Same rule as syncMediaStore: Photo rows are deleted only when the query has at least
            // one row.
            Photo.deleteAll();
            buckets = new ArrayMap<>();
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int picaisaIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.PICASA_ID);
            cursor.getCount();
            do {
                String fileId = cursor.getString(idColumn);
                String fileName=cursor.getString(nameColumn);
                String path = cursor.getString(pathColumn);
                String title = cursor.getString(titleColumn);
                String sizeStr = cursor.getString(sizeColumn);
                String bucketName = cursor.getString(bucketNameColumn);
                String bucketId = cursor.getString(bucketIdColumn);
                String picaisaId = cursor.getString(picaisaIdColumn);
                if(TextUtils.isEmpty(path)
                        ||path.contains("image")
                        ||path.contains("tmp")
                        ||(path.contains("eqxiu") && fileName.indexOf("temp")>-1)||path.contains(".wbadcache")
                        )
                    continue;
                // Logs every kept row at info level.
                Log.i(TAG,"bucketId=" + bucketId + ",bucketName=" + bucketName+",path="+path );
                //归入相应的相册中
                PhotoBucket photoBucket = buckets.get(bucketId);
                if (photoBucket == null) {
                    photoBucket = new PhotoBucket();
                    buckets.put(bucketId, photoBucket);
                    photoBucket.bucketId = bucketId;
                    photoBucket.bucketImage = path;
                    photoBucket.bucketName = bucketName;
                }
                photoBucket.photoAmount++;
                // As in buildBuckets, the last /DCIM row wins, so this becomes the album of the
                // oldest kept DCIM photo.
                if (path.indexOf(dcimPath) > -1) {
                    defaultBucket = photoBucket;
                }
                Photo photo = new Photo();
                photo.imageId = fileId;
                photo.imagePath = path;
                if (thumbnails != null)
                    photo.thumbnailPath = thumbnails.get(fileId);
                photo.bucketId = bucketId;
                photo.bucketName = bucketName;
                photo.save();
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        if (buckets != null) {
            photoBucketResult = new PhotoBucketResult();
            photoBucketResult.currPhotoBucket = defaultBucket;
            PhotoBucket maxPhoto = null;
            List<PhotoBucket> photoBuckets = new ArrayList<>();
            for (int i = 0; i < buckets.size(); i++) {
                PhotoBucket photoBucket = buckets.valueAt(i);
                photoBuckets.add(photoBucket);
                // Picks the largest album by photoAmount because these buckets have no photos
                // list; ties keep the first in ArrayMap index order.
                if (maxPhoto == null || (maxPhoto.photoAmount < photoBucket.photoAmount)) {
                    maxPhoto = photoBucket;
                }
            }
            photoBucketResult.photoBuckets=photoBuckets;
            // Falls back to the largest album only when no kept path contained /DCIM.
            if (photoBucketResult.currPhotoBucket == null)
                photoBucketResult.currPhotoBucket = maxPhoto;
        }
        return photoBucketResult;
    }

    /**
     * Returns kept photos whose file path contains the given string anywhere, newest first. It
     * never returns null: the list is empty when nothing matches or the cursor is null.
     */
    public static List<Photo> queryPhotosInDir(String path){
        List<Photo> photos=new ArrayList<>();
        ArrayMap<String, String> thumbnails = loadThumbnails();
        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        ContentResolver contentResolver = UPartyApplication.getAppContext().getContentResolver();
        // The path is wrapped in % wildcards for LIKE, so /DCIM/Camera also matches
        // /x/DCIM/Camera2/a.jpg, and any % or _ inside path also acts as a wildcard. The MIME
        // tests are parenthesized so that the AND applies to all three.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.DATA+" like ?"+" and (" +MediaStore.Images.Media.MIME_TYPE + "=? " + " or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? )", new String[]{"%" + path + "%", "image/jpeg", "image/png", "image/jpg"}, MediaStore.Images.Media.DATE_ADDED + " desc ");
        if (cursor != null && cursor.moveToFirst()) {
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            int picaisaIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.PICASA_ID);
            int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            cursor.getCount();
            do {
                String fileId = cursor.getString(idColumn);
                String fileName=cursor.getString(nameColumn);
                String realPath = cursor.getString(pathColumn);
                String title = cursor.getString(titleColumn);
                String sizeStr = cursor.getString(sizeColumn);
                String picaisaId = cursor.getString(picaisaIdColumn);
                // The album scans' path filter still applies here, so a directory whose path
                // contains image or tmp yields an empty list.
                if(TextUtils.isEmpty(realPath)
                        ||realPath.contains("image")
                        ||realPath.contains("tmp")
                        ||((realPath.contains("eqxiu") && fileName.indexOf("temp")>-1))||realPath.contains(".wbadcache")
                        )
                    continue;

                // These photos get only an id, a path and a thumbnail; their bucket fields stay
                // unset.
                Photo photo = new Photo();
                photo.imageId = fileId;
                photo.imagePath = realPath;
                if (thumbnails != null)
                    photo.thumbnailPath = thumbnails.get(fileId);
                photos.add(photo);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return  photos;
    }

}
