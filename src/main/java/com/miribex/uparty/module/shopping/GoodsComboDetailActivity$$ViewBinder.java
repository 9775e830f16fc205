/*
 * Copies the combo-detail layout's views into the activity's package-visible fields and attaches
 * click listeners to the buy, add-to-cart and floating-cart views. bind finds each view by id
 * through the finder, which stops with the quoted text when the layout lacks that id. It then
 * casts the view to the field's type, so a view of the wrong class also fails here instead of
 * later in the activity. unbind clears the same ten fields so the activity keeps no view
 * references, but it leaves the click listeners on the views.
 */
package com.miribex.uparty.module.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsComboDetailActivity$$ViewBinder<T extends GoodsComboDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleView = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        // The buy, add and cart views go into a local so that one lookup serves both the field
        // cast and setOnClickListener. Their messages name both the field and the click method,
        // since either one needs the view.
        View buyView = finder.<View>findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'onBuyClick'");
        target.buyButton = (Button) finder.castView(buyView, R.id.buyButton, "field 'buyButton'");
        buyView.setOnClickListener(
                new GoodsComboBuyClickListener(this, target));
        target.comboPriceView = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.comboPriceView, "field 'comboPriceView'"), R.id.comboPriceView, "field 'comboPriceView'");
        target.listView = (RecyclerView) finder.castView(finder.<View>findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        View addView = finder.<View>findRequiredView(source, R.id.addButton, "field 'addButton' and method 'onAddToCartClick'");
        target.addButton = (Button) finder.castView(addView, R.id.addButton, "field 'addButton'");
        addView.setOnClickListener(
                new GoodsComboAddToCartClickListener(this, target));
        target.balanceView = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.balanceView, "field 'balanceView'"), R.id.balanceView, "field 'balanceView'");
        target.floatShoppingCartImage = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.floatShoppingCartImage, "field 'floatShoppingCartImage'"), R.id.floatShoppingCartImage, "field 'floatShoppingCartImage'");
        target.floatBadgeView = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.floatBadgeView, "field 'floatBadgeView'"), R.id.floatBadgeView, "field 'floatBadgeView'");
        View cartView = finder.<View>findRequiredView(source, R.id.floatShoppingCartLayout, "field 'floatShoppingCartLayout' and method 'onShoppingCartClick'");
        target.floatShoppingCartLayout = (FrameLayout) finder.castView(cartView, R.id.floatShoppingCartLayout, "field 'floatShoppingCartLayout'");
        cartView.setOnClickListener(
                new GoodsComboShoppingCartClickListener(this, target));
        target.labelView = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.labelView, "field 'labelView'"), R.id.labelView, "field 'labelView'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigns is nulled here, ten in all. A field added to bind needs a
        // matching line here.
        target.titleView = null;
        target.buyButton = null;
        target.comboPriceView = null;
        target.listView = null;
        target.addButton = null;
        target.balanceView = null;
        target.floatShoppingCartImage = null;
        target.floatBadgeView = null;
        target.floatShoppingCartLayout = null;
        target.labelView = null;
    }
}
