/*
 * Finds the price and name views of a RenewComboViewHolder by layout id, casts each to TextView
 * and stores them in the holder. A missing id makes binding fail. unbind sets both fields back to
 * null.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class RenewComboListAdapter$RenewComboViewHolder$$ViewBinder<T extends RenewComboListAdapter.RenewComboViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.priceView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.priceView, "field 'priceView'"), R.id.priceView, "field 'priceView'");
        target.nameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nameView, "field 'nameView'"), R.id.nameView, "field 'nameView'");
    }

    @Override
    public void unbind(T target) {
        target.priceView = null;
        target.nameView = null;
    }
}
