/*
 * Binds the header holder's nameView, historyListView and the containerLayout view, each one
 * required, and then sets a CurrentLocationClickListener built from this binder and the target on
 * nameLayout. Unbind clears the three view fields and leaves the listener on the view.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class CityListAdapter$SearchCityHeaderViewHolder$$ViewBinder<T extends CityListAdapter.SearchCityHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.nameView = finder.castView((View) finder.findRequiredView(source, R.id.nameView, "field 'nameView'"), R.id.nameView, "field 'nameView'");
        target.historyListView = finder.findRequiredView(source, R.id.historyListView, "field 'historyListView'");
        // The field name differs from the id, so the @Bind annotation on historyContainer and this
        // lookup must name the same id.
        target.historyContainer = finder.castView((View) finder.findRequiredView(source, R.id.containerLayout, "field 'historyContainer'"), R.id.containerLayout, "field 'historyContainer'");

        View view = finder.findRequiredView(source, R.id.nameLayout, "method 'onCurrLocationCityClick'");
        view.setOnClickListener(new CurrentLocationClickListener(this, target));
    }

    @Override
    public void unbind(T target) {

        target.nameView = null;
        target.historyListView = null;
        target.historyContainer = null;
    }
}
