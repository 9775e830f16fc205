/*
 * Binds and releases the two views PhoneCallListDialog needs. bind looks up each required id in
 * the source and casts it to the field's type, reporting the quoted field name if the view is
 * missing or of the wrong type. unbind nulls both fields.
 */
package com.miribex.uparty.widgets.dialog;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

/**
 * PhoneCallListDialog's ViewBinder
 */
public class PhoneCallListDialog$$ViewBinder<T extends PhoneCallListDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T dialog, Object viwSource) {
        dialog.titleView = (TextView) finder.castView(finder.findRequiredView(viwSource, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        dialog.containerLayout = (LinearLayout) finder.castView(finder.findRequiredView(viwSource, R.id.containerLayout, "field 'containerLayout'"), R.id.containerLayout, "field 'containerLayout'");
    }

    @Override
    public void unbind(T dialog) {
        dialog.titleView = null;
        dialog.containerLayout = null;
    }
}
