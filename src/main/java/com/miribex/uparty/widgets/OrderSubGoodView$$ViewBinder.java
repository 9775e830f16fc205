/*
 * Binds OrderSubGoodView's name and quantity TextViews by id through ButterKnife's finder, failing
 * if either id is missing from the inflated layout; unbind sets both fields back to null.
 */
package com.miribex.uparty.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class OrderSubGoodView$$ViewBinder<T extends OrderSubGoodView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'");
        target.goodsNameView = finder.castView(view, R.id.goodsNameView, "field 'goodsNameView'");
        // The itemCountView id backs the goodsCountView field here too.
        view = finder.findRequiredView(source, R.id.itemCountView, "field 'goodsCountView'");
        target.goodsCountView = finder.castView(view, R.id.itemCountView, "field 'goodsCountView'");
    }

    @Override public void unbind(T target) {
        target.goodsNameView = null;
        target.goodsCountView = null;
    }
}
