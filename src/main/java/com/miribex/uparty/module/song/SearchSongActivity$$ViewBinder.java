/*
 * Connects SearchSongActivity's fields and handlers to its inflated layout. bind looks up each
 * required view by id, stores inputView, searchList and songController on the target, and attaches
 * listener objects that call back into the target; unbind clears only those three fields, so
 * listeners already set on the views stay attached.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

/**
 * Binds the search box, the list and the player entry; backButton and operateButton get debounced
 * listeners, the search box its focus and text listeners.
 */
public class SearchSongActivity$$ViewBinder<T extends SearchSongActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The same looked-up view gets the focus listener, while the text watcher is added through
        // the cast field.
        view = finder.findRequiredView(source, R.id.inputView, "field 'inputView' and methods 'onSearchViewFocusChange' and 'onSearchKeywordChanged'");
        target.inputView = finder.castView(view, R.id.inputView, "field 'inputView'");
        view.setOnFocusChangeListener(new SearchSongFocusChangeListener(this, target));
        target.inputView.addTextChangedListener(new SearchSongTextWatcher(this, target));
        view = finder.findRequiredView(source, R.id.searchList, "field 'searchList'");
        target.searchList = finder.castView(view, R.id.searchList, "field 'searchList'");
        // songController is stored as a plain View, so it needs no cast.
        target.songController = finder.findRequiredView(source, R.id.songController, "field 'songController'");
        ((View) finder.findRequiredView(source, R.id.backButton, "method 'onBackClick'")).setOnClickListener(new SearchSongBackClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.operateButton, "method 'onSearchSongClick'")).setOnClickListener(new SearchSongClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.inputView = null;
        target.searchList = null;
        target.songController = null;
    }
}
