/*
 * Delivers a list of combos to a ComboListView, hiding the loading indicator first. Nothing
 * happens once the view is detached, and unlike ComboRefreshSubscriber it skips the base onNext
 * handling.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.entity.Combo;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.ComboListView;

import java.util.List;

class ComboListSubscriber extends PresenterResultSubscriber {

    final SongPresenter presenter;

    ComboListSubscriber(SongPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);

        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        handleCombos((List<Combo>) object);
    }

    public void handleCombos(List<Combo> combos) {
        if (!presenter.isViewDetached()) {
            presenter.getView().hideLoading();

            // A view of any other type only has its loading hidden.
            if (presenter.getView() instanceof ComboListView) {
                ((ComboListView) presenter.getView()).showCombos(combos);
            }
        }
    }

}
