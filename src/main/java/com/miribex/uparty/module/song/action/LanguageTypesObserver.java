/*
 * Receives the song language list from the request started by
 * SongSearchPresenter.loadLanguageTypes, on the main thread, and passes it to the attached view.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.entity.DicItem;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.LanguageCategoryView;

import java.util.List;

/**
 * Delivers the language list to a LanguageCategoryView; for other views it only hides loading.
 */
class LanguageTypesObserver extends PresenterResultSubscriber {
    final SongSearchPresenter presenter;
    LanguageTypesObserver(SongSearchPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleLanguageTypes((List<DicItem>) response);
    }

    //处理成功返回的数据
    public void handleLanguageTypes(List<DicItem> response) {
        // The base subscriber sees the value first. The loading indicator that loadLanguageTypes
        // showed is then hidden, even for views that cannot display languages.
        super.onNext(response);
        presenter.getView().hideLoading();
        if (presenter.getView() instanceof LanguageCategoryView) {
            ((LanguageCategoryView) presenter.getView()).showLanguages(response);
        }
    }
}
