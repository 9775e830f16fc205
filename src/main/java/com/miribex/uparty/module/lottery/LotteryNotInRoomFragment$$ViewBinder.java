/*
 * Fills the view fields of a LotteryNotInRoomFragment from its layout and clears them again. bind
 * finds each required view by id in source, casts it to the field's type and stores it on the
 * target. The scan button is found but not stored, and it gets a click listener built from this
 * binder and the target. unbind nulls the six stored fields.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class LotteryNotInRoomFragment$$ViewBinder<T extends LotteryNotInRoomFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
        target.ptrFrameLayout = finder.castView(view, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
        view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
        target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
        view = finder.findRequiredView(source, R.id.promptImage, "field 'promptImage'");
        target.promptImage = finder.castView(view, R.id.promptImage, "field 'promptImage'");
        view = finder.findRequiredView(source, R.id.promptView, "field 'promptView'");
        target.promptView = finder.castView(view, R.id.promptView, "field 'promptView'");
        view = finder.findRequiredView(source, R.id.promptLayout, "field 'promptLayout'");
        target.promptLayout = finder.castView(view, R.id.promptLayout, "field 'promptLayout'");
        // No field holds this view; the description names only the method, and a missing button
        // still raises an error.
        view = finder.findRequiredView(source, R.id.scanQRCodeButton, "method 'onScanQRCodeButtonClick'");
        view.setOnClickListener(new ScanQrClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The scan button's listener is not cleared here, so it stays on that view.
        target.listView = null;
        target.ptrFrameLayout = null;
        target.progressView = null;
        target.promptImage = null;
        target.promptView = null;
        target.promptLayout = null;
    }
}
