/*
 * Looks up the avatar and name views of a KtvRoomUserViewHolder by their layout ids and stores
 * them in its fields. Binding fails when either id is missing from the inflated row. unbind clears
 * both fields so the holder no longer holds those views.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.CircleImageView;

public class KtvRoomUserAdapter$KtvRoomUserViewHolder$$ViewBinder<T extends KtvRoomUserAdapter.KtvRoomUserViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.avatarView = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.avatarView, "field 'avatarView'"), R.id.avatarView, "field 'avatarView'");
        target.nameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nameView, "field 'nameView'"), R.id.nameView, "field 'nameView'");
    }

    @Override
    public void unbind(T target) {
        target.avatarView = null;
        target.nameView = null;
    }
}
