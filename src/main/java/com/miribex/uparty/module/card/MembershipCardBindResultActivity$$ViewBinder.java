/*
 * Looks up each view the bind-result screen needs in source, casts it and stores it in the
 * matching field of the target activity, then sets click listeners on the operate and back
 * buttons. findRequiredView receives a description naming the field or method, which ButterKnife
 * puts in its error when the id is not found.
 */
package com.miribex.uparty.module.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.RoundedImageView;

public class MembershipCardBindResultActivity$$ViewBinder<T extends MembershipCardBindResultActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One local is reused for every lookup; it is only needed between the find and the cast or
        // listener call.
        View view;
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.vipFlag, "field 'vipFlag'");
        target.vipFlag = finder.castView(view, R.id.vipFlag, "field 'vipFlag'");
        view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
        target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
        view = finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
        target.addressView = finder.castView(view, R.id.addressView, "field 'addressView'");
        // The operate and back buttons have no fields, so each view is only used to attach a
        // listener built from this binder and the target.
        view = finder.findRequiredView(source, R.id.operateButton, "method 'onCheckCardDetailClick'");
        view.setOnClickListener(new BindResultDetailClickListener(this, target));
        view = finder.findRequiredView(source, R.id.backButton, "method 'onCloseClick'");
        view.setOnClickListener(new BindResultCloseClickListener(this, target));
    }

    @Override
    public void unbind(T target)
    {
        // Only the five view fields are cleared; the listeners set on the two buttons stay on
        // their views.
        target.titleView = null;
        target.imageView = null;
        target.vipFlag = null;
        target.nameView = null;
        target.addressView = null;
    }

}
