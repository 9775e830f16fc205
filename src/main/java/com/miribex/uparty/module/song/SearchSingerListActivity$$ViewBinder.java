/*
 * Finds the title view, search list and search layout by id and stores them in
 * SearchSingerListActivity's fields. findRequiredView fails on a missing id and castView on a
 * mismatched view type; unbind nulls all three fields.
 */
package com.miribex.uparty.module.song;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SearchSingerListActivity$$ViewBinder<T extends SearchSingerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
    target.searchList = finder.castView(finder.findRequiredView(source, R.id.searchList, "field 'searchList'"), R.id.searchList, "field 'searchList'");
    target.searchLayout = finder.castView(finder.findRequiredView(source, R.id.searchLayout, "field 'searchLayout'"), R.id.searchLayout, "field 'searchLayout'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.searchList = null;
    target.searchLayout = null;
  }
}
