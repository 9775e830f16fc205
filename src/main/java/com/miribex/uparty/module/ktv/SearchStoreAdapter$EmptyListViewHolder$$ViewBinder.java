package com.miribex.uparty.module.ktv;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

/**
 * Binds emptyText. The id is required, so a layout without it throws at bind time.
 */
public class SearchStoreAdapter$EmptyListViewHolder$$ViewBinder<T extends SearchStoreAdapter.EmptyListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyText, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.emptyText, "field 'emptyText'");
  }

  /**
   * The field must be bound again before the holder is reused.
   */
  @Override public void unbind(T target) {
    target.emptyText = null;
  }
}
