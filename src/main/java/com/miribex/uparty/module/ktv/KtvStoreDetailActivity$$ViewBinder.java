/*
 * Looks up the store detail views in the given source, fills the activity's four fields and hooks
 * two click targets to onLocationClick and onPhoneCall. Every lookup fails when its id is missing
 * from the layout. Each click listener ignores clicks that follow too quickly on an earlier one.
 * unbind clears the four fields only; the listeners stay on their views.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.slider.library.SliderLayout;
import com.miribex.uparty.R;

public class KtvStoreDetailActivity$$ViewBinder<T extends KtvStoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.addressView, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.phonesView, "field 'phonesView'");
    target.phonesView = finder.castView(view, R.id.phonesView, "field 'phonesView'");
    view = finder.findRequiredView(source, R.id.bannerLayout, "field 'bannerLayout'");
    target.bannerLayout = finder.castView(view, R.id.bannerLayout, "field 'bannerLayout'");
    // The address row and call button are fetched only to attach listeners and are not kept in
    // fields, so unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.addressLayout, "method 'onLocationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLocationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.operateButton, "method 'onPhoneCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPhoneCall();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nameView = null;
    target.addressView = null;
    target.phonesView = null;
    target.bannerLayout = null;
  }
}
