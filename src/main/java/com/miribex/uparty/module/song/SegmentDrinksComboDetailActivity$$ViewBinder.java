/*
 * Fills SegmentDrinksComboDetailActivity's six view fields from its content view through
 * ButterKnife's Finder, hooks the pay button, and clears the fields again in unbind. bind can only
 * succeed once the content view holding every listed id is in place, and after unbind the fields
 * are null until the next bind.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

/**
 * Binds six views and wires payButton to onBuyButtonClick. Any missing id fails binding.
 */
public class SegmentDrinksComboDetailActivity$$ViewBinder<T extends SegmentDrinksComboDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each field goes through findRequiredView and then castView, which casts to the field's
        // declared type; the quoted text names the field in the exception thrown when the view is
        // absent or of another type.
        target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.titleView = finder.castView(finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        target.descView = finder.castView(finder.findRequiredView(source, R.id.descView, "field 'descView'"), R.id.descView, "field 'descView'");
        target.restTimeView = finder.castView(finder.findRequiredView(source, R.id.restTimeView, "field 'restTimeView'"), R.id.restTimeView, "field 'restTimeView'");
        target.priceView = finder.castView(finder.findRequiredView(source, R.id.priceView, "field 'priceView'"), R.id.priceView, "field 'priceView'");
        target.originalPriceView = finder.castView(finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'"), R.id.originalPriceView, "field 'originalPriceView'");
        ((View) finder.findRequiredView(source, R.id.payButton, "method 'onBuyButtonClick'")).setOnClickListener(new SegmentDrinksBuyClickListener(this, target));
    }

    /**
     * Nulls exactly the six fields that bind assigned, dropping the activity's references to those
     * views.
     */
    @Override
    public void unbind(T target) {
        target.listView = null;
        target.titleView = null;
        target.descView = null;
        target.restTimeView = null;
        target.priceView = null;
        target.originalPriceView = null;
    }
}
