/*
 * Binds the poster image view of a GoodsPosterViewHolder through ButterKnife, failing when
 * posterView is missing from the source, and nulls it on unbind.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SuggestGoodsAdapter$GoodsPosterViewHolder$$ViewBinder<T extends SuggestGoodsAdapter.GoodsPosterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.posterView, "field 'posterView'");
        target.posterView = finder.castView(view, R.id.posterView, "field 'posterView'");
    }

    @Override
    public void unbind(T target) {
        target.posterView = null;
    }
}
