/*
 * Follows a photo upload. On a result it runs the base handling, reloads the added songs and tells
 * a SongActionView which song the photo was for. On error it hides loading and chooses a prompt by
 * the kind of failure, without calling the base onError.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.uparty.R;
import com.miribex.uparty.api.request.SongPhotoUpload;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.SongActionView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

class PhotoUploadSubscriber extends PresenterResultSubscriber<ApiResponse> {

    final SongPresenter presenter;
    final SongPhotoUpload upload;

    PhotoUploadSubscriber(SongPresenter presenter, BasePresenter basePresenter,
                          SongPhotoUpload upload) {
        super(basePresenter);

        this.presenter = presenter;
        this.upload = upload;
    }

    @Override
    protected void onResult(ApiResponse data) {
        super.onResult(data);

        // The reload is requested before the view callback, whatever the view type.
        presenter.loadAddedSongs(false);

        if (presenter.getView() instanceof SongActionView) {
            ((SongActionView) presenter.getView()).onPhotoShowSuccess(upload.getSong());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        presenter.getView().hideLoading();

        // An unknown host or a socket timeout gets the upload-network prompt; every other error
        // gets the server-error prompt.
        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            presenter.getView().hideLoading();
            presenter.getView().showSuccess(R.string.prompt_network_error_while_upload_image_failure);
        } else {
            presenter.getView().showSuccess(R.string.prompt_server_error);
        }
    }

}
