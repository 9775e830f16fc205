/*
 * Binds the tag holder's nameView from R.id.nameView in the source and fails when that view is
 * absent. Unbind clears the field so the holder drops its view reference.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class CityListAdapter$CityTagViewHolder$$ViewBinder<T extends CityListAdapter.CityTagViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        target.nameView = finder.castView((View) finder.findRequiredView(source, R.id.nameView, "field 'nameView'"), R.id.nameView, "field 'nameView'");
    }

    @Override
    public void unbind(T target) {

        target.nameView = null;
    }
}
