/*
 * Finds the five views of AddWinningCommentActivity by id, casts each one and stores it in its
 * field, and attaches a WinningCommentSubmitListener to the submit button; unbind nulls the same
 * fields.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.LabelInputEdit;
import com.miribex.uparty.widgets.RoundedImageView;

public class AddWinningCommentActivity$$ViewBinder<T extends AddWinningCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the description, if the id is absent from the layout;
    // castView fails if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.commentView, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.commentView, "field 'commentView'");
    view = finder.findRequiredView(source, R.id.textCountView, "field 'textCountView'");
    target.textCountView = finder.castView(view, R.id.textCountView, "field 'textCountView'");
    view = finder.findRequiredView(source, R.id.operateButton, "field 'operateButton' and method 'onSubmitCommentClick'");
    target.operateButton = finder.castView(view, R.id.operateButton, "field 'operateButton'");
    // The listener gets this binder and the target, and it is attached to the same view that was
    // stored as operateButton.
    view.setOnClickListener(new WinningCommentSubmitListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listener stays set on the button.
    target.imageView = null;
    target.nameView = null;
    target.commentView = null;
    target.textCountView = null;
    target.operateButton = null;
  }
}
