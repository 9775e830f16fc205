/*
 * Fills a BannerViewHolder's image, tip and name fields from the matching ids in the bound view,
 * and clears all three on unbind. Each lookup is required, so a layout without one of these ids
 * fails during bind, and the quoted field description is reported.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class KtvComboListAdapter$BannerViewHolder$$ViewBinder<T extends KtvComboListAdapter.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
    target.tipView = finder.castView((View) finder.findRequiredView(source, R.id.tipView, "field 'tipView'"), R.id.tipView, "field 'tipView'");
    target.nameView = finder.castView((View) finder.findRequiredView(source, R.id.nameView, "field 'nameView'"), R.id.nameView, "field 'nameView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.tipView = null;
    target.nameView = null;
  }
}
