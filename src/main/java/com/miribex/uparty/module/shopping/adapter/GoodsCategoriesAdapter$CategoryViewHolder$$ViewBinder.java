/*
 * Fills the categoryNameView field of a one-name category holder from the view with id nameView
 * and nulls it on unbind; bind fails with the field description when the layout lacks that view.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsCategoriesAdapter$CategoryViewHolder$$ViewBinder<T extends GoodsCategoriesAdapter.CategoryViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.categoryNameView = finder.castView((View) finder.findRequiredView(source, R.id.nameView, "field 'categoryNameView'"), R.id.nameView, "field 'categoryNameView'");
    }

    @Override
    public void unbind(T target) {
        target.categoryNameView = null;
    }
}
