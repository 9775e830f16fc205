/*
 * Copies OrderGoodView's four view fields out of its inflated layout: each is looked up by id
 * through ButterKnife's finder and cast to the field's declared type, and unbind clears the same
 * fields to null so the target no longer holds the views.
 */
package com.miribex.uparty.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class OrderGoodView$$ViewBinder<T extends OrderGoodView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'");
        target.goodsPriceView = finder.castView(view, R.id.goodsPriceView, "field 'goodsPriceView'");
        // The itemCountView id fills the goodsCountView field; the quoted text names that field in
        // the error findRequiredView raises when the id is absent.
        view = finder.findRequiredView(source, R.id.itemCountView, "field 'goodsCountView'");
        target.goodsCountView = finder.castView(view, R.id.itemCountView, "field 'goodsCountView'");
        view = finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'");
        target.goodsNameView = finder.castView(view, R.id.goodsNameView, "field 'goodsNameView'");
        view = finder.findRequiredView(source, R.id.subitemContainer, "field 'subitemContainer'");
        target.subitemContainer = finder.castView(view, R.id.subitemContainer, "field 'subitemContainer'");
    }

    @Override public void unbind(T target) {
        target.goodsPriceView = null;
        target.goodsCountView = null;
        target.goodsNameView = null;
        target.subitemContainer = null;
    }
}
