/*
 * ButterKnife view binder for ProfileActivity. bind looks up each id in source, casts the view to
 * the field's type and stores it on the target, then gives the seven tappable rows click
 * listeners; unbind clears the same fields. The quoted strings only name the field or method in
 * the error ButterKnife raises when a required view is missing or has the wrong type, so they must
 * match the real member names to stay useful.
 */
package com.miribex.uparty.module.user;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, the activity itself when this runs through
   * ButterKnife.bind(this). findRequiredView raises an error for a missing id instead of returning
   * null, so every field written here is non-null once bind returns. The reused local view always
   * holds the row just found, which is why each setOnClickListener call follows its own lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.arrowView, "field 'arrowView'");
    target.arrowView = finder.castView(view, R.id.arrowView, "field 'arrowView'");
    view = finder.findRequiredView(source, R.id.avatarView, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatarView, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.avatarItem, "field 'avatarItem' and method 'onAvatarItemClick'");
    target.avatarItem = finder.castView(view, R.id.avatarItem, "field 'avatarItem'");
    // The listener goes on the same view just stored in avatarItem; it is built with this binder
    // and the target, and the description string ties the click to onAvatarItemClick.
    view.setOnClickListener(new AvatarItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.arrowView1, "field 'arrowView1'");
    target.arrowView1 = finder.castView(view, R.id.arrowView1, "field 'arrowView1'");
    view = finder.findRequiredView(source, R.id.nicknameView, "field 'nicknameView'");
    target.nicknameView = finder.castView(view, R.id.nicknameView, "field 'nicknameView'");
    view = finder.findRequiredView(source, R.id.nicknameItem, "field 'nicknameItem' and method 'onNicknameItemClick'");
    target.nicknameItem = finder.castView(view, R.id.nicknameItem, "field 'nicknameItem'");
    view.setOnClickListener(new NicknameItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.genderView, "field 'genderView'");
    target.genderView = finder.castView(view, R.id.genderView, "field 'genderView'");
    view = finder.findRequiredView(source, R.id.arrowView2, "field 'arrowView2'");
    target.arrowView2 = finder.castView(view, R.id.arrowView2, "field 'arrowView2'");
    view = finder.findRequiredView(source, R.id.birthdayView, "field 'birthdayView'");
    target.birthdayView = finder.castView(view, R.id.birthdayView, "field 'birthdayView'");
    view = finder.findRequiredView(source, R.id.birthdayItem, "field 'birthdayItem' and method 'onBirthdayItemClick'");
    target.birthdayItem = finder.castView(view, R.id.birthdayItem, "field 'birthdayItem'");
    view.setOnClickListener(new BirthdayItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bindMobileItem, "field 'bindMobileItem' and method 'onBindMobileItemClick'");
    target.bindMobileItem = finder.castView(view, R.id.bindMobileItem, "field 'bindMobileItem'");
    view.setOnClickListener(new BindMobileItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bindWechatItem, "field 'bindWechatItem' and method 'onBindWechatItemClick'");
    target.bindWechatItem = finder.castView(view, R.id.bindWechatItem, "field 'bindWechatItem'");
    view.setOnClickListener(new BindWechatItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bindQQItem, "field 'bindQQItem' and method 'onBindQQItemClick'");
    target.bindQQItem = finder.castView(view, R.id.bindQQItem, "field 'bindQQItem'");
    view.setOnClickListener(new BindQqItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bindWeiboItem, "field 'bindWeiboItem' and method 'onBindWeiboItemClick'");
    target.bindWeiboItem = finder.castView(view, R.id.bindWeiboItem, "field 'bindWeiboItem'");
    view.setOnClickListener(new BindWeiboItemClickListener(this, target));
  }

  /**
   * Nulls the fields that bind set, so the activity no longer holds those views after unbinding;
   * the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.arrowView = null;
    target.avatarView = null;
    target.avatarItem = null;
    target.arrowView1 = null;
    target.nicknameView = null;
    target.nicknameItem = null;
    target.genderView = null;
    target.arrowView2 = null;
    target.birthdayView = null;
    target.birthdayItem = null;
    target.bindMobileItem = null;
    target.bindWechatItem = null;
    target.bindQQItem = null;
    target.bindWeiboItem = null;
  }
}
