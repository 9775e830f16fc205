/*
 * Wires the failure fragment's layout. bind looks up each required view by id, casts it into the
 * fragment's field, and attaches click listeners that route taps on the more link and the
 * try-again, check-detail and close buttons to the fragment. unbind clears the seven view fields.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class LotteryResultFailureFragment$$ViewBinder<T extends LotteryResultFailureFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.remainderView = finder.castView((View) finder.findRequiredView(source, R.id.remainderView, "field 'remainderView'"), R.id.remainderView, "field 'remainderView'");
        target.suggestListView = finder.castView((View) finder.findRequiredView(source, R.id.suggestListView, "field 'suggestListView'"), R.id.suggestListView, "field 'suggestListView'");
        // The more link is both a field and a click target, so it is looked up once and used for
        // both; the description names both uses so a missing view reports each.
        View view = (View) finder.findRequiredView(source, R.id.moreLinkView, "field 'moreLinkView' and method 'onMoreClick'");
        target.moreLinkView = finder.castView(view, R.id.moreLinkView, "field 'moreLinkView'");
        view.setOnClickListener(new MoreClickListener(this, target));
        // tipLayout is declared as a plain View, so it is assigned without castView.
        target.tipLayout = (View) finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
        target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
        ((View) finder.findRequiredView(source, R.id.tryAgainButton, "method 'tryAgainClick'")).setOnClickListener(new TryAgainClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.checkDetailButton, "method 'onCheckDetailButtonClick'")).setOnClickListener(new CheckDetailButtonClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.closeButton, "method 'onCloseClick'")).setOnClickListener(new CloseClickListener(this, target));
    }

    /**
     * Only the field references are nulled; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.remainderView = null;
        target.suggestListView = null;
        target.moreLinkView = null;
        target.tipLayout = null;
        target.scrollView = null;
        target.titleView = null;
        target.titleBar = null;
    }
}
