/*
 * Receives the song category list from the request started by SongSearchPresenter.loadCategories,
 * after it has been moved to the main thread, and passes it to the attached view.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.entity.DicItem;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.LanguageCategoryView;

import java.util.List;

/**
 * Categories go to LanguageCategoryView.showSongCategories; other views only have loading hidden.
 */
class CategoriesObserver extends PresenterResultSubscriber {
    final SongSearchPresenter presenter;

    CategoriesObserver(SongSearchPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleCategories((List<DicItem>) response);
    }

    //处理分类
    public void handleCategories(List<DicItem> response) {
        // The base subscriber sees the value first. The loading indicator that loadCategories
        // showed is then hidden, even when the view cannot display categories.
        super.onNext(response);
        presenter.getView().hideLoading();
        if (presenter.getView() instanceof LanguageCategoryView) {
            ((LanguageCategoryView) presenter.getView()).showSongCategories(response);
        }
    }
}
