package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class ConsumeRecordsFragment$$ViewBinder<T extends com.miribex.uparty.module.shopping.ConsumeRecordsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The bind fails if the inflated layout lacks R.id.listView.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * This runs through ButterKnife.unbind in onDestroyView, so listView is null after that.
   * showConsumeRecords checks for this.
   */
  @Override public void unbind(T target) {
    target.listView = null;
  }
}
