/*
 * Connects the eight views of the card detail screen to the target activity's fields. Each id is
 * looked up in source with findRequiredView and cast to the field's type with castView, in the
 * order the fields are declared in the activity. No click listeners are attached for this screen.
 * unbind nulls the same eight fields, so the activity drops its references to the views.
 */
package com.miribex.uparty.module.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.RoundedImageView;

public class MembershipCardDetailActivity$$ViewBinder<T extends MembershipCardDetailActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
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
        // seqNoView, labelView and descView are the lookups beyond those shared with the
        // bind-result screen; all three are required ids in the detail layout.
        view = finder.findRequiredView(source, R.id.seqNoView, "field 'seqNoView'");
        target.seqNoView = finder.castView(view, R.id.seqNoView, "field 'seqNoView'");
        view = finder.findRequiredView(source, R.id.labelView, "field 'labelView'");
        target.labelView = finder.castView(view, R.id.labelView, "field 'labelView'");
        view = finder.findRequiredView(source, R.id.descView, "field 'descView'");
        target.descView = finder.castView(view, R.id.descView, "field 'descView'");
    }

    @Override
    public void unbind(T target)
    {
        // Clears exactly the fields assigned in bind.
        target.titleView = null;
        target.imageView = null;
        target.vipFlag = null;
        target.nameView = null;
        target.addressView = null;
        target.seqNoView = null;
        target.labelView = null;
        target.descView = null;
    }

}
