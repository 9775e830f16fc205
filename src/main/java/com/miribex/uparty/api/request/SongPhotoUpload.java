/*
 * Prepares a song's photos for a multipart upload. The constructors store only file paths, taken
 * from Photo entries or from a single Uri. toMultipartBody decodes each path at reduced size, can
 * also shrink the JPEG quality, and writes a temporary copy into the app's image directory. It
 * then adds each copy to a form request together with the songId.
 */
package com.miribex.uparty.api.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.miribex.model.table.Photo;
import com.miribex.model.table.Song;
import com.miribex.uparty.UPartyApplication;
import com.miribex.uparty.util.FileUtils;

import debug.log.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SongPhotoUpload {
  private int userId;
  private Song song;
  private List<String> photoPaths;

  /**
   * A null photos list leaves photoPaths null, and the upload then holds only the songId part.
   */
  public SongPhotoUpload(int userId,Song song,List<Photo> photos){
    this.userId = userId;
    this.song = song;
    if(photos!=null){
      photoPaths = new ArrayList<>();
      for(Photo photo:photos){
        photoPaths.add(photo.imagePath);
      }
    }
  }

  public SongPhotoUpload(int userId,Song song, Uri fileUri){
    this.userId = userId;
    this.song = song;
    photoPaths = new ArrayList<>();
    photoPaths.add(fileUri.getPath());
  }

  public int getUserId() {
    return userId;
  }

  public Song getSong(){
    return song;
  }

  /**
   * Photo parts are named photos[0], photos[1] and so on, and each is labelled image/png whatever
   * its real format.
   */
  public MultipartBody toMultipartBody(boolean compress){
    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.addFormDataPart("songId",song.songId);
    List<File> files = getCompressedPhotoFiles(compress);
    if(files!=null){
      for(int i=0;i<files.size();i++){
        File file = files.get(i);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"),file);
        builder.addFormDataPart("photos["+i+"]",file.getName(), fileBody);
      }
    }
    builder.setType(MultipartBody.FORM);
    MultipartBody multipartBody = builder.build();
    return multipartBody;
  }

  private List<File> getCompressedPhotoFiles(boolean compress){
    List<File> files = new ArrayList<>();
    if(photoPaths!=null){
      for (String path : photoPaths) {
        files.add(compressToFile(path,compress));
      }
    }
    return files;
  }

  /**
   * The temporary name is nanoTime plus the source extension: /x/a.jpg gives something like
   * 123456.jpg, written as JPEG at quality 100. A path without a dot gets .png and is written as
   * PNG. Any exception is printed and null is returned.
   */
  private File compressToFile(String imageFilepath,boolean compress){
    Bitmap bitmap = decodeSampled(imageFilepath,compress,500);
    String filename;
    String ext = ".png";
    if(imageFilepath.lastIndexOf(".")!=-1){
      ext = imageFilepath.substring(imageFilepath.lastIndexOf("."),imageFilepath.length());
    }
    filename = System.nanoTime()+ext;
    Logger.info("filename:"+filename);
    try {
      File tmpFile = new File(FileUtils.getAppFilesDir(UPartyApplication.getAppContext(),"image"), filename);
      FileOutputStream fOut = new FileOutputStream(tmpFile);
      BufferedOutputStream bos = new BufferedOutputStream(fOut);
      try {
        bitmap.compress(filename.toLowerCase().endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
      } finally {
        bos.close();
      }
      Logger.info("file size:" + tmpFile.length());
      return tmpFile;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;

  }

  /**
   * Encodes once at quality 100, then re-encodes at 90, 80 and so on while the size exceeds maxKb.
   * Example with maxKb 500: a 900 KB result triggers quality 90; if that gives 480 KB the loop
   * stops and the bytes are decoded back into a new Bitmap.
   */
  public Bitmap compressBitmap(Bitmap image , int maxKb) {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    int options = 90;
    image.compress(Bitmap.CompressFormat.JPEG, 100, bos);//质量压缩方法，

    Logger.info("options:"+options+", fileSize:"+bos.toByteArray().length);
    // Integer division rounds down, so 512,999 bytes counts as 500 KB and passes a 500 KB limit.
    while (bos.toByteArray().length / 1024 > maxKb) {
      bos.reset();
      image.compress(Bitmap.CompressFormat.JPEG, options, bos);
      options -= 10;
    }

    Bitmap bm2 = BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()), null, null);
    return bm2;
  }

  /**
   * Two-pass decode: the first pass reads only the bounds, and the second decodes pixels with a
   * sample size chosen to fit about 720x1280.
   */
  private Bitmap decodeSampled(String imageFilepath, boolean compress ,int maxKb){
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(imageFilepath,options);
    int reqWidth = 720;
    int reqHeight = 1280;
    // 询图片高宽
    final int width = options.outWidth;
    final int height = options.outHeight;
    int inSampleSize = 1;
    // 根据需要的Size计算Sample大小
    options.inJustDecodeBounds = false;

    // Landscape 3000x2000 gives (int)(3000/720) = 4. Portrait 1080x1920 gives (int)(1920/1280) =
    // 1, so no subsampling happens.
    if (width >= height && width > reqWidth) {
      inSampleSize = (int) (options.outWidth / (float) reqWidth);
    } else if (width < height && height > reqHeight) {
      inSampleSize = (int) (options.outHeight / (float) reqHeight);
    }

    // Keeps the sample size at least 1.
    options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
    Bitmap bitmap = BitmapFactory.decodeFile(imageFilepath, options);
    if(compress) bitmap = compressBitmap(bitmap,maxKb);
    return bitmap;
  }

  /**
   * Returns the original files without copying, or null when there are no paths, whereas the
   * compressed variant returns an empty list.
   */
  public List<File> getRawPhotoFiles(){
    List<File> files = null;
    if(photoPaths!=null){
      files = new ArrayList<>();
      for (String path : photoPaths) {
        File file = new File(path);
        Logger.info("file size:"+file.length());
        files.add(file);
      }
    }
    return files;
  }

}
