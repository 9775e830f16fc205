/*
 * Wires ConsumeRecordsActivity's three view fields to views found by id in source, and clears them
 * again on unbind. Each lookup is required, so a missing id fails with the quoted field
 * description, and castView turns the found View into the field's declared type.
 */
package com.miribex.uparty.module.shopping;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.miribex.uparty.R;

// Generated code from Butter Knife. Do not modify!
public class ConsumeRecordsActivity$$ViewBinder<T extends com.miribex.uparty.module.shopping.ConsumeRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Only the fields are nulled; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
