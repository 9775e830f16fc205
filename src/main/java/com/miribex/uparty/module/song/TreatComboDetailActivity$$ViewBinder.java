/*
 * ButterKnife binder for TreatComboDetailActivity. bind finds six required views by id, casts each
 * into its field and attaches a TreatComboBuyClickListener to the buy button. unbind nulls all six
 * fields. findRequiredView fails with the quoted field description when the layout lacks a view.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class TreatComboDetailActivity$$ViewBinder<T extends TreatComboDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id comboPriceView goes into the field named suitPriceView; the quoted text names
        // that field in error messages.
        view = finder.findRequiredView(source, R.id.comboPriceView, "field 'suitPriceView'");
        target.suitPriceView = finder.castView(view, R.id.comboPriceView, "field 'suitPriceView'");
        view = finder.findRequiredView(source, R.id.presentView, "field 'presentView'");
        target.presentView = finder.castView(view, R.id.presentView, "field 'presentView'");
        view = finder.findRequiredView(source, R.id.descView, "field 'descView'");
        target.descView = finder.castView(view, R.id.descView, "field 'descView'");
        view = finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'");
        target.originalPriceView = finder.castView(view, R.id.originalPriceView, "field 'originalPriceView'");
        view = finder.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'onBuyClick'");
        target.buyButton = finder.castView(view, R.id.buyButton, "field 'buyButton'");
        // The listener is set on the same view that was just cast into buyButton.
        view.setOnClickListener(new TreatComboBuyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
        target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    }

    @Override
    public void unbind(T target) {
        target.suitPriceView = null;
        target.presentView = null;
        target.descView = null;
        target.originalPriceView = null;
        target.buyButton = null;
        target.nameView = null;
    }
}
