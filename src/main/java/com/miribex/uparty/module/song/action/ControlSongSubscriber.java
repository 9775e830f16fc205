/*
 * Reports the outcome of an order, stick or cancel request for one song to the view. Base handling
 * runs first and loading is always hidden. A success reaches a SongActionView through the callback
 * that matches the control, while a failure shows either the server's message or a generic prompt.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.serializer.SongControl;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.SongActionView;
import com.miribex.uparty.util.StringUtils;

class ControlSongSubscriber extends PresenterResultSubscriber {

    final SongPresenter presenter;
    final SongControl control;
    final Song song;

    ControlSongSubscriber(SongPresenter presenter, BasePresenter basePresenter,
                          SongControl control, Song song) {
        super(basePresenter);

        this.presenter = presenter;
        this.control = control;
        this.song = song;
    }

    @Override
    public void onNext(Object object) {
        handleControl((ApiResponse) object);
    }

    public void handleControl(ApiResponse response) {
        super.onNext(response);

        presenter.getView().hideLoading();

        // A success has no further effect if the view is not a SongActionView or if the control is
        // none of the three types.
        if (response.isSuccess()) {
            if (presenter.getView() instanceof SongActionView) {
                // The checks are exclusive and run in this order: order song, then stick, then cancel.
                // A control matching more than one type fires only the first match.
                if (control.isOrderSong()) {
                    ((SongActionView) presenter.getView()).onAddSongSuccess(song);
                } else if (control.isStickSong()) {
                    ((SongActionView) presenter.getView()).onStickSongSuccess(song);
                } else if( control.isCancelSong() ) {
                    ((SongActionView) presenter.getView()).onCancelSongSuccess(song);
                }
            }
        } else if (StringUtils.isNotBlank(response.message)) {
            // The server's message is used when StringUtils.isNotBlank accepts it; otherwise the
            // branch below shows the generic server-error resource.
            presenter.getView().showError(response.message);
        } else {
            presenter.getView().showErrorRes(R.string.prompt_server_error);
        }
    }

}
