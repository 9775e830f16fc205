/*
 * Fills the top and bottom name fields of a two-name category holder from the views nameView and
 * nameView1, and nulls both on unbind. Both views are required, so the two-name layout must
 * contain each id or bind fails.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsCategoriesAdapter$DoubleCategoryViewHolder$$ViewBinder<T extends GoodsCategoriesAdapter.DoubleCategoryViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.categoryTop = finder.castView((View) finder.findRequiredView(source, R.id.nameView, "field 'categoryTop'"), R.id.nameView, "field 'categoryTop'");
        target.categoryBottom = finder.castView((View) finder.findRequiredView(source, R.id.nameView1, "field 'categoryBottom'"), R.id.nameView1, "field 'categoryBottom'");
    }

    @Override
    public void unbind(T target) {
        target.categoryTop = null;
        target.categoryBottom = null;
    }
}
