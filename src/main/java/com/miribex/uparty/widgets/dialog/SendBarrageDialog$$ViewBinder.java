/*
 * Wires SendBarrageDialog to its layout. bind finds and casts six required views into the dialog's
 * fields and puts debounced listeners on both buttons: the left one goes to onCloseButtonClick,
 * the right one to onOperateButtonClick. unbind nulls the same six fields but leaves the listeners
 * attached to the views.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

/**
 * SendBarrageDialog's ViewBinder
 */
public class SendBarrageDialog$$ViewBinder<T extends SendBarrageDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T dialog, Object viwSource) {
        dialog.progressView = (ProgressBar) finder.castView(finder.findRequiredView(viwSource, R.id.progressView, "field 'progressView'"), R.id.progressView, "field 'progressView'");
        dialog.titleView = (TextView) finder.castView(finder.findRequiredView(viwSource, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        // The button is looked up once and used for both the field and the listener, so both refer
        // to the same view. The description names the field and the method for the error raised
        // when the id is missing.
        View leftView = finder.findRequiredView(viwSource, R.id.leftButton, "field 'leftButton' and method 'onCloseButtonClick'");
        dialog.leftButton = (TextView) finder.castView(leftView, R.id.leftButton, "field 'leftButton'");
        leftView.setOnClickListener(new SendBarrageCloseClickListener(this, dialog));
        View rightView = finder.findRequiredView(viwSource, R.id.rightButton, "field 'rightButton' and method 'onOperateButtonClick'");
        dialog.rightButton = (TextView) finder.castView(rightView, R.id.rightButton, "field 'rightButton'");
        rightView.setOnClickListener(new SendBarrageOperateClickListener(this, dialog));
        dialog.textCountView = (TextView) finder.castView(finder.findRequiredView(viwSource, R.id.textCountView, "field 'textCountView'"), R.id.textCountView, "field 'textCountView'");
        dialog.inputView = (EditText) finder.castView(finder.findRequiredView(viwSource, R.id.inputView, "field 'inputView'"), R.id.inputView, "field 'inputView'");
    }

    @Override
    public void unbind(T dialog) {
        dialog.progressView = null;
        dialog.titleView = null;
        dialog.leftButton = null;
        dialog.rightButton = null;
        dialog.textCountView = null;
        dialog.inputView = null;
    }
}
