/*
 * Copies the delivery page's title and list views into GoodsDeliveryInfoActivity and attaches
 * listeners to the consume-record, shopping and back buttons. Those three buttons are looked up
 * only to attach their listeners and are not stored in any field. unbind therefore clears just the
 * two fields that bind set.
 */
package com.miribex.uparty.module.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsDeliveryInfoActivity$$ViewBinder<T extends GoodsDeliveryInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup stops with the quoted text when the layout lacks the id, and each cast fails
        // if the view has a different class.
        target.titleView = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        target.listView = (RecyclerView) finder.castView(finder.<View>findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        ((View) finder.findRequiredView(source, R.id.consumeRecordButton, "method 'onConsumeRecordButtonClick'")).setOnClickListener(
                new DeliveryConsumeRecordClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.shoppingButton, "method 'onShoppingClick'")).setOnClickListener(
                new DeliveryShoppingClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.backButton, "method 'onBackClick'")).setOnClickListener(
                new DeliveryBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.listView = null;
    }
}
