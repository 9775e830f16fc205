/*
 * Wires a LotteryRecordViewHolder to its row layout: bind looks up eight views by id into the
 * holder's fields, and unbind clears them. The avatar and nickname views each also get a click
 * listener that ends in the holder's onUserClick. Every lookup is required, so a layout missing
 * any id fails at bind time, with the field named in the message.
 */
package com.miribex.uparty.module.lottery.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class LotteryRecordViewHolder$$ViewBinder<T extends LotteryRecordViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatarView, "field 'avatarView' and method 'onUserClick'");
    target.avatarView = finder.castView(view, R.id.avatarView, "field 'avatarView'");
    // Each bind creates a fresh listener tied to this target holder.
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.timeView, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.nicknameView, "field 'nicknameView' and method 'onUserClick'");
    target.nicknameView = finder.castView(view, R.id.nicknameView, "field 'nicknameView'");
    view.setOnClickListener(new NicknameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.addressView, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider stays a plain View; bindRecord later casts its layout params to RelativeLayout's.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.commentView, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.commentView, "field 'commentView'");
    view = finder.findRequiredView(source, R.id.priceView, "field 'priceView'");
    target.priceView = finder.castView(view, R.id.priceView, "field 'priceView'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.avatarView = null;
    target.timeView = null;
    target.nicknameView = null;
    target.addressView = null;
    target.nameView = null;
    target.divider = null;
    target.commentView = null;
    target.priceView = null;
  }
}
