/*
 * Subscriber for the singer searches in SongSearchPresenter.doSearchSingers. It serves first-page
 * and paged calls alike and passes each response's singers and page number to a SingerListView.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.uparty.api.response.SingerSearchResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.SingerListView;

class SingerResultObserver extends PresenterResultSubscriber {
    final SongSearchPresenter presenter;
    SingerResultObserver(SongSearchPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    /**
     * A value that is not a SingerSearchResponse throws ClassCastException here.
     */
    @Override
    public void onNext(Object response) {
        showSingerResult((SingerSearchResponse) response);
    }

    //展示返回的歌手结果信息
    public void showSingerResult(SingerSearchResponse response) {
        // The view is touched only while attached; a SingerListView receives the singers
        // together with their page number for paging.
        if (!presenter.isViewDetached()) {
            ((BaseView)presenter.getView()).hideLoading();
            if (presenter.getView() instanceof SingerListView) {
                ((SingerListView) presenter.getView()).showSingers(response.singers, response.pageNumber);
            }
        }
    }
}
