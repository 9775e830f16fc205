/*
 * Butter Knife binder for CommonEmptyListViewHolder: it looks up the optional emptyText view,
 * stores it in the holder's field and, only when the view exists, wires its clicks through a
 * debouncing listener to onEmptyTipClick; unbind clears the field.
 */
package com.miribex.uparty.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class CommonEmptyListViewHolder$$ViewBinder<T extends CommonEmptyListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.emptyText, null);
        target.textView = finder.castView(view, R.id.emptyText, "field 'textView'");
        if (view != null) {
            view.setOnClickListener(new EmptyTipClickListener(this, target));
        }
    }

    @Override
    public void unbind(T target) {
        target.textView = null;
    }
}
