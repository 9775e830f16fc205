/*
 * Binds NotificationView's name, address and goods-name TextViews to the views with matching ids
 * found from source, and nulls them on unbind. findRequiredView fails when an id is missing, and
 * castView checks that each found view fits its field's type.
 */
package com.miribex.uparty.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class NotificationView$$ViewBinder<T extends NotificationView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.addressView, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'");
    target.goodsNameView = finder.castView(view, R.id.goodsNameView, "field 'goodsNameView'");
  }

  /**
   * Once unbound, setNotification with a non-null record would dereference these null fields.
   */
  @Override public void unbind(T target) {
    target.nameView = null;
    target.addressView = null;
    target.goodsNameView = null;
  }
}
