/*
 * Maps a SongPhotoUpload to the upload service's photoShow request. It sends the upload's user id
 * together with a multipart body built from the upload, and returns the service's Observable as it
 * is for the chain to continue with.
 */
package com.miribex.uparty.module.song.action;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.request.SongPhotoUpload;
import com.miribex.uparty.api.response.ApiResponse;

import okhttp3.MultipartBody;

class PhotoUploadFunc implements Func1 {

    final SongPresenter presenter;

    PhotoUploadFunc(SongPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object o) {
        return uploadPhoto((SongPhotoUpload) o);
    }

    public Observable<ApiResponse> uploadPhoto(SongPhotoUpload upload) {
        int userId = upload.getUserId();
        MultipartBody requestBody = upload.toMultipartBody(true);

        return ServiceFactory.getUploadService().photoShow(userId, requestBody);
    }

}
