/*
 * Binds the image, name and bottom divider of one KTV list row into the view holder's fields. The
 * divider field is a plain View, so it is assigned without castView.
 */
package com.miribex.uparty.module.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.RoundedImageView;

public class MembershipCardKtvListAdapter$MembershipCardKtvViewHolder$$ViewBinder<T extends MembershipCardKtvListAdapter.MembershipCardKtvViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
        target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
        view = finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
        // No cast is needed because the field's type is View itself.
        target.dividerBottom = view;
    }

    @Override
    public void unbind(T target)
    {
        // Clears the same three fields that bind set.
        target.imageView = null;
        target.nameView = null;
        target.dividerBottom = null;
    }

}
