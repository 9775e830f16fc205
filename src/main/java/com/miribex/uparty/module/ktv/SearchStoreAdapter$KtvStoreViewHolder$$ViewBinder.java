package com.miribex.uparty.module.ktv;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.RoundedImageView;

/**
 * Binds the image, name and address views of a store row. Each id is required, so a layout missing
 * one fails at bind time.
 */
public class SearchStoreAdapter$KtvStoreViewHolder$$ViewBinder<T extends SearchStoreAdapter.KtvStoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.addressView, "field 'addressView'");
  }

  /**
   * Clears all three fields, so bind must run again before the holder is reused.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.nameView = null;
    target.addressView = null;
  }
}
