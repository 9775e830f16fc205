/*
 * Attaches NeedMoreSongsActivity's title, song name, singer and submit views to their layout ids.
 * It wires the submit button to call `onSubmitClick` on the target, and `unbind` nulls all four
 * fields.
 */
package com.miribex.uparty.module.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

public class NeedMoreSongsActivity$$ViewBinder<T extends NeedMoreSongsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.songNameView, "field 'songNameView'");
    target.songNameView = finder.castView(view, R.id.songNameView, "field 'songNameView'");
    view = finder.findRequiredView(source, R.id.singerView, "field 'singerView'");
    target.singerView = finder.castView(view, R.id.singerView, "field 'singerView'");
    view = finder.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onSubmitClick'");
    target.submitButton = finder.castView(view, R.id.submitButton, "field 'submitButton'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-arms, so a
    // fast double tap submits once. Here it calls the target method directly.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSubmitClick();
        }
      });
  }

  /**
   * The submit listener stays attached, so a click after `unbind` still reaches the target.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.songNameView = null;
    target.singerView = null;
    target.submitButton = null;
  }
}
