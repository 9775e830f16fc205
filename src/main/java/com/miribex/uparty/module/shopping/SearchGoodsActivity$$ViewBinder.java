/*
 * Looks up the title, search input and list views by id in the given source and stores them in the
 * activity's fields. It also forwards each text change of the search input to the activity's
 * onSearchViewTextChanged. Unbind sets the three fields back to null. Bind must run before the
 * activity reads these fields.
 */
package com.miribex.uparty.module.shopping;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SearchGoodsActivity$$ViewBinder<T extends com.miribex.uparty.module.shopping.SearchGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    // One lookup fills searchView and also gets the TextWatcher. Only onTextChanged forwards
    // anything; the before and after callbacks do nothing.
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onSearchViewTextChanged'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3) {
        target.onSearchViewTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.searchView = null;
    target.listView = null;
  }
}
