/*
 * Fills SingComboDetailActivity's five text fields through ButterKnife's Finder, hooks the buy
 * button, and nulls the fields in unbind. Every lookup is required, so each id must exist in the
 * layout the activity sets before calling bind.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

/**
 * Binds the combo views by id (comboPriceView fills suitPriceView) and wires buyButton to
 * onBuyClick. Any missing id fails binding.
 */
public class SingComboDetailActivity$$ViewBinder<T extends SingComboDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing, and castView throws when the view is not
        // of the field's type; the quoted text names the field in either message.
        target.descView = finder.castView(finder.findRequiredView(source, R.id.descView, "field 'descView'"), R.id.descView, "field 'descView'");
        target.titleView = finder.castView(finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        target.restTimeView = finder.castView(finder.findRequiredView(source, R.id.restTimeView, "field 'restTimeView'"), R.id.restTimeView, "field 'restTimeView'");
        // The layout id and the field name differ here, so renaming either one means changing this
        // pairing.
        target.suitPriceView = finder.castView(finder.findRequiredView(source, R.id.comboPriceView, "field 'suitPriceView'"), R.id.comboPriceView, "field 'suitPriceView'");
        target.originalPriceView = finder.castView(finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'"), R.id.originalPriceView, "field 'originalPriceView'");
        ((View) finder.findRequiredView(source, R.id.buyButton, "method 'onBuyClick'")).setOnClickListener(new SingComboBuyClickListener(this, target));
    }

    /**
     * Clears the same five fields that bind set.
     */
    @Override
    public void unbind(T target) {
        target.descView = null;
        target.titleView = null;
        target.restTimeView = null;
        target.suitPriceView = null;
        target.originalPriceView = null;
    }
}
