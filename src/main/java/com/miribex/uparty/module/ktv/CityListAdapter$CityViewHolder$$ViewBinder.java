/*
 * Binds the city row holder by looking up nameView and the top and bottom dividers, failing when
 * any of them or nameLayout is absent. It then sets a CityClickListener built from this binder and
 * the target on nameLayout. Unbind clears the three view fields, but the click listener stays on
 * the view.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class CityListAdapter$CityViewHolder$$ViewBinder<T extends CityListAdapter.CityViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.nameView = finder.castView((View) finder.findRequiredView(source, R.id.nameView, "field 'nameView'"), R.id.nameView, "field 'nameView'");
        target.dividerTop = (View) finder.findRequiredView(source, R.id.dividerTop, "field 'dividerTop'");
        target.dividerBottom = (View) finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");

        View view = finder.findRequiredView(source, R.id.nameLayout, "method 'onCityClick'");
        ((View) view).setOnClickListener(new CityClickListener(this, target));
    }

    @Override
    public void unbind(T target) {

        target.nameView = null;
        target.dividerTop = null;
        target.dividerBottom = null;
    }
}
