/*
 * Binds OrderSongListActivity's two view fields to views in the given source, and clears them
 * again in unbind. bind must run after the layout is inflated.
 */
package com.miribex.uparty.module.song;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

public class OrderSongListActivity$$ViewBinder<T extends OrderSongListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is missing, so a layout
        // without titleView or searchList breaks binding at once.
        target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        target.searchList = finder.castView((View) finder.findRequiredView(source, R.id.searchList, "field 'searchList'"), R.id.searchList, "field 'searchList'");
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.searchList = null;
    }
}
