/*
 * Fills a search-history row holder with its top divider, name text view and bottom divider, and
 * unbind clears all three; the two dividers are stored as plain Views without a cast.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsSearchAdapter$SearchHistoryViewHolder$$ViewBinder<T extends GoodsSearchAdapter.SearchHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be present in the row layout, since findRequiredView fails on a missing one.
    view = finder.findRequiredView(source, R.id.dividerTop, "field 'dividerTop'");
    target.dividerTop = view;
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
    target.dividerBottom = view;
  }

  @Override
  public void unbind(T target) {
    target.dividerTop = null;
    target.nameView = null;
    target.dividerBottom = null;
  }
}
