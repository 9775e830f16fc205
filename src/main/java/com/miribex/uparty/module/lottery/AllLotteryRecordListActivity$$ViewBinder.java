/*
 * Looks up the title bar, title text, record list and pull-to-refresh frame by id, casts each view
 * to its field's type and assigns it to the activity; unbind clears the same four fields.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AllLotteryRecordListActivity$$ViewBinder<T extends AllLotteryRecordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of another type, makes the finder fail with an error naming the
    // field in the quoted description.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.<TextView>castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.<VerticalRecyclerView>castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.<RelativeLayout>castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.<PtrClassicFrameLayout>castView(view, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be released while the activity object lives on.
    target.titleView = null;
    target.listView = null;
    target.titleBar = null;
    target.ptrFrameLayout = null;
  }
}
