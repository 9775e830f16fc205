/*
 * Fills OrderView's nine view fields from its inflated layout by id using ButterKnife's finder,
 * which raises an error naming the field when a required id is missing. unbind nulls every one of
 * them.
 */
package com.miribex.uparty.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class OrderView$$ViewBinder<T extends OrderView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The divider field is a plain View, so the found view is stored directly with no cast.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.totalPayView, "field 'totalPayView'");
        // castView converts the found view to the field's declared type, here LabelPriceView, and
        // fails with the quoted field name if the layout holds a different type.
        target.totalPayView = finder.castView(view, R.id.totalPayView, "field 'totalPayView'");
        view = finder.findRequiredView(source, R.id.balancePayView, "field 'balancePayView'");
        target.balancePayView = finder.castView(view, R.id.balancePayView, "field 'balancePayView'");
        view = finder.findRequiredView(source, R.id.avatarView, "field 'avatarView'");
        target.avatarView = finder.castView(view, R.id.avatarView, "field 'avatarView'");
        view = finder.findRequiredView(source, R.id.nicknameView, "field 'nicknameView'");
        target.nicknameView = finder.castView(view, R.id.nicknameView, "field 'nicknameView'");
        view = finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
        target.timeView = finder.castView(view, R.id.timeView, "field 'timeView'");
        view = finder.findRequiredView(source, R.id.consumeGoodsList, "field 'consumeGoodsList'");
        target.consumeGoodsList = finder.castView(view, R.id.consumeGoodsList, "field 'consumeGoodsList'");
        view = finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'");
        target.infoLayout = finder.castView(view, R.id.infoLayout, "field 'infoLayout'");
        view = finder.findRequiredView(source, R.id.vipFlag, "field 'vipFlag'");
        target.vipFlag = finder.castView(view, R.id.vipFlag, "field 'vipFlag'");
    }

    /**
     * Once the fields are nulled, the target must be bound again before any of them is used.
     */
    @Override public void unbind(T target) {
        target.divider = null;
        target.totalPayView = null;
        target.balancePayView = null;
        target.avatarView = null;
        target.nicknameView = null;
        target.timeView = null;
        target.consumeGoodsList = null;
        target.infoLayout = null;
        target.vipFlag = null;
    }
}
