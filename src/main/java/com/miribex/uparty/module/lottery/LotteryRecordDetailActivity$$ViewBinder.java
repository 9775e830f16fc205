/*
 * Looks up LotteryRecordDetailActivity's eleven required views by id in source, casts each to its
 * field's type and assigns it. The avatar view also gets an AvatarClickListener that holds this
 * binder and the target. unbind nulls the same eleven fields but leaves that listener attached to
 * the avatar view.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.CircleImageView;

public class LotteryRecordDetailActivity$$ViewBinder<T extends LotteryRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        View view;
        // The avatar is looked up once and serves both as the field and as the click target, so
        // its description names both roles for the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.avatarView, "field 'avatarView' and method 'onAvatarClick'");
        target.avatarView = finder.castView(view, R.id.avatarView, "field 'avatarView'");
        // The listener is attached after the field is assigned, and it keeps a reference to the
        // target until the view is dropped.
        view.setOnClickListener(new AvatarClickListener(this,target));
        target.nameView = finder.castView((View) finder.findRequiredView(source, R.id.nameView, "field 'nameView'"), R.id.nameView, "field 'nameView'");
        target.timeView = finder.castView((View) finder.findRequiredView(source, R.id.timeView, "field 'timeView'"), R.id.timeView, "field 'timeView'");
        target.priceView = finder.castView((View) finder.findRequiredView(source, R.id.priceView, "field 'priceView'"), R.id.priceView, "field 'priceView'");
        target.goodsNameView = finder.castView((View) finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'"), R.id.goodsNameView, "field 'goodsNameView'");
        target.commentView = finder.castView((View) finder.findRequiredView(source, R.id.commentView, "field 'commentView'"), R.id.commentView, "field 'commentView'");
        target.addressView = finder.castView((View) finder.findRequiredView(source, R.id.addressView, "field 'addressView'"), R.id.addressView, "field 'addressView'");
        target.tradeNoView = finder.castView((View) finder.findRequiredView(source, R.id.tradeNoView, "field 'tradeNoView'"), R.id.tradeNoView, "field 'tradeNoView'");
        target.luckNumberView = finder.castView((View) finder.findRequiredView(source, R.id.luckNumberView, "field 'luckNumberView'"), R.id.luckNumberView, "field 'luckNumberView'");
        // commentLayout is declared as a plain View, so it is assigned directly with no cast.
        target.commentLayout = finder.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.avatarView = null;
        target.nameView = null;
        target.timeView = null;
        target.priceView = null;
        target.goodsNameView = null;
        target.commentView = null;
        target.addressView = null;
        target.tradeNoView = null;
        target.luckNumberView = null;
        target.commentLayout = null;
    }
}
