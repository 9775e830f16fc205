/*
 * Wires a cart row's views into ShoppingCartAdapter.CartGoodsViewHolder: bind looks up each id in
 * the row, stores it in the holder's matching field and attaches the click, focus and text
 * listeners that forward to the holder's handlers, while unbind clears the fields.
 * ButterKnife.bind in the holder's constructor reaches bind, so every field is set before the
 * holder shows any goods.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class ShoppingCartAdapter$CartGoodsViewHolder$$ViewBinder<T extends ShoppingCartAdapter.CartGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the row, so a
    // layout missing any of these views breaks at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.dividerTop, "field 'dividerTop'");
    target.dividerTop = view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.subtractButton, "field 'subtractButton' and method 'onSubtractClick'");
    target.subtractButton = finder.castView(view, R.id.subtractButton, "field 'subtractButton'");
    view.setOnClickListener(
      new CartGoodsSubtractClickListener(this, target)
    );
    // The count field gets both a focus listener and a text watcher, and edits from add, subtract
    // and focus loss all pass through that watcher.
    view = finder.findRequiredView(source, R.id.itemCountView, "field 'goodsCountView', method 'onGoodsCountFocusChanged', and method 'onGoodsCountChanged'");
    target.goodsCountView = finder.castView(view, R.id.itemCountView, "field 'goodsCountView'");
    view.setOnFocusChangeListener(
      new CartGoodsCountFocusChangeListener(this, target, finder));
    ((TextView) view).addTextChangedListener(
      new CartGoodsCountTextWatcher(this, target)
    );
    view = finder.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'onAddClick'");
    target.addButton = finder.castView(view, R.id.addButton, "field 'addButton'");
    view.setOnClickListener(
      new CartGoodsAddClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'");
    target.goodsPriceView = finder.castView(view, R.id.goodsPriceView, "field 'goodsPriceView'");
    view = finder.findRequiredView(source, R.id.marketPriceLayout, "field 'marketPriceLayout'");
    target.marketPriceLayout = view;
    view = finder.findRequiredView(source, R.id.marketPriceView, "field 'marketPriceView'");
    target.marketPriceView = finder.castView(view, R.id.marketPriceView, "field 'marketPriceView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
    target.dividerBottom = view;
  }

  /**
   * Nulls every field set in bind so the holder no longer refers to the views; listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.dividerTop = null;
    target.imageView = null;
    target.subtractButton = null;
    target.goodsCountView = null;
    target.addButton = null;
    target.goodsPriceView = null;
    target.marketPriceLayout = null;
    target.marketPriceView = null;
    target.nameView = null;
    target.dividerBottom = null;
  }
}
