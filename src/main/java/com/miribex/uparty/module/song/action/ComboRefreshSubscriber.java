/*
 * Delivers refreshed combos to a ComboListView, after running the base onNext handling and hiding
 * the loading indicator.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.entity.Combo;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.ComboListView;

import java.util.List;

class ComboRefreshSubscriber extends PresenterResultSubscriber {

    final SongPresenter presenter;

    ComboRefreshSubscriber(SongPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);

        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        handleCombos((List<Combo>) object);
    }

    public void handleCombos(List<Combo> combos) {
        super.onNext(combos);

        // Unlike ComboListSubscriber, this makes no detached-view check, so it relies on getView()
        // returning a view here.
        presenter.getView().hideLoading();

        if (presenter.getView() instanceof ComboListView) {
            ((ComboListView) presenter.getView()).showCombos(combos);
        }
    }

}
