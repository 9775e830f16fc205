/*
 * Connects a GoodsContainerViewHolder to its row for ButterKnife. bind looks up the required
 * box-number text and reopen button in the source view and stores them on the holder. Button
 * clicks pass through a debouncing listener to the holder's reopen handler, and unbind clears both
 * fields.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

public class GoodsPayResultAdapter$GoodsContainerViewHolder$$ViewBinder<T extends GoodsPayResultAdapter.GoodsContainerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerNosView, "field 'containerNosView'");
    target.containerNosView = finder.castView(view, R.id.containerNosView, "field 'containerNosView'");
    view = finder.findRequiredView(source, R.id.operateButton, "field 'operateButton' and method 'onReopenGoodsContainerClick'");
    target.operateButton = finder.castView(view, R.id.operateButton, "field 'operateButton'");
    // The debouncing wrapper filters out rapid repeat clicks before doClick runs, so a double tap
    // starts one reopen pass.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onReopenGoodsContainerClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.containerNosView = null;
    target.operateButton = null;
  }
}
