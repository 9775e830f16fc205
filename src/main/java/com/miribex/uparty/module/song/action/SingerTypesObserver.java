/*
 * Final subscriber of SongSearchPresenter.loadSingerTypes. While the view is attached, it hides
 * loading and gives the sorted SingerType list to a SingerTypeView.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.table.SingerType;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.SingerTypeView;

import java.util.List;

class SingerTypesObserver extends PresenterResultSubscriber {
    final SongSearchPresenter presenter;

    SingerTypesObserver(SongSearchPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleSingerTypes((List<SingerType>) response);
    }

    //响应歌手分类返回的结果
    public void handleSingerTypes(List<SingerType> response) {
        // Nothing happens after the view is detached, and loading is then not hidden either.
        if (!presenter.isViewDetached()) {
            presenter.getView().hideLoading();
            if (presenter.getView() instanceof SingerTypeView) {
                ((SingerTypeView) presenter.getView()).showSingerTypes(response);
            }
        }
    }
}
