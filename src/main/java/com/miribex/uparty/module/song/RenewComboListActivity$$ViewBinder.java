/*
 * Finds the list, title and tip views by id and assigns them to RenewComboListActivity's fields,
 * failing with the quoted field name when an id is missing. unbind nulls the same three fields.
 */
package com.miribex.uparty.module.song;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class RenewComboListActivity$$ViewBinder<T extends RenewComboListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
    target.tipView = finder.castView(finder.findRequiredView(source, R.id.tipView, "field 'tipView'"), R.id.tipView, "field 'tipView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.titleView = null;
    target.tipView = null;
  }
}
