/*
 * Binds FailureTitleLayout's single description text view from the inflated failure header and
 * clears it on unbind. The lookup is required, so the header layout must contain that id.
 */
package com.miribex.uparty.module.song;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class ComboPayResultActivity$FailureTitleLayout$$ViewBinder<T extends ComboPayResultActivity.FailureTitleLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.suitFailureDescView = finder.castView(finder.findRequiredView(source, R.id.suitFailureDescView, "field \'suitFailureDescView\'"), R.id.suitFailureDescView, "field \'suitFailureDescView\'");
    }

    @Override
    public void unbind(T target) {
        target.suitFailureDescView = null;
    }
}
