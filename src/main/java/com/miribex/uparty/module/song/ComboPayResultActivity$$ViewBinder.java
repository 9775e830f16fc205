/*
 * Wires ComboPayResultActivity's fields to the views of its inflated layout. bind looks up each id
 * in the source, casts the view to the field's type and stores it, and unbind clears the same
 * fourteen fields. Two of the lookups, the more-goods link and the close button, also get click
 * listeners built from this binder and the target. Every lookup is required, so bind can only run
 * after the activity's layout is set.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class ComboPayResultActivity$$ViewBinder<T extends ComboPayResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line follows one pattern: findRequiredView finds the view by id, using the quoted
        // label to name the field if the view is absent, and castView converts it to the field's
        // declared type.
        target.imageView = finder.castView(finder.findRequiredView(source, R.id.imageView, "field \'imageView\'"), R.id.imageView, "field \'imageView\'");
        target.paySuccessTitleLayout = finder.castView(finder.findRequiredView(source, R.id.paySuccessTitleLayout, "field \'paySuccessTitleLayout\'"), R.id.paySuccessTitleLayout, "field \'paySuccessTitleLayout\'");
        target.renewSuccessTitleLayout = finder.castView(finder.findRequiredView(source, R.id.renewSuccessTitleLayout, "field \'renewSuccessTitleLayout\'"), R.id.renewSuccessTitleLayout, "field \'renewSuccessTitleLayout\'");
        target.payFailureTitleLayout = finder.castView(finder.findRequiredView(source, R.id.payFailureTitleLayout, "field \'payFailureTitleLayout\'"), R.id.payFailureTitleLayout, "field \'payFailureTitleLayout\'");
        target.progressView = finder.castView(finder.findRequiredView(source, R.id.progressView, "field \'progressView\'"), R.id.progressView, "field \'progressView\'");
        // The field is tipView but the layout id is promptView, so renaming either side must keep
        // this pairing.
        target.tipView = finder.castView(finder.findRequiredView(source, R.id.promptView, "field \'tipView\'"), R.id.promptView, "field \'tipView\'");
        // loadingLayout is declared as a plain View, so no cast is needed; paddingView further
        // down is handled the same way.
        target.loadingLayout = (View) finder.findRequiredView(source, R.id.loadingLayout, "field \'loadingLayout\'");
        target.goodsTipView = finder.castView(finder.findRequiredView(source, R.id.goodsTipView, "field \'goodsTipView\'"), R.id.goodsTipView, "field \'goodsTipView\'");
        target.suggestListView = finder.castView(finder.findRequiredView(source, R.id.suggestListView, "field \'suggestListView\'"), R.id.suggestListView, "field \'suggestListView\'");
        // One lookup serves both the field and the click listener, and its label names
        // onMoreGoodsClick as the handler.
        View view = finder.findRequiredView(source, R.id.moreLinkView, "field \'moreLinkView\' and method \'onMoreGoodsClick\'");
        target.moreLinkView = finder.castView(view, R.id.moreLinkView, "field \'moreLinkView\'");
        view.setOnClickListener(new ComboPayMoreGoodsClickListener(this, target));
        target.comboNameView = finder.castView(finder.findRequiredView(source, R.id.comboNameView, "field \'comboNameView\'"), R.id.comboNameView, "field \'comboNameView\'");
        target.goodsListView = finder.castView(finder.findRequiredView(source, R.id.goodsListView, "field \'goodsListView\'"), R.id.goodsListView, "field \'goodsListView\'");
        target.paddingView = (View) finder.findRequiredView(source, R.id.paddingView, "field \'paddingView\'");
        // The local view variable is reused for the close button, whose label names onCloseClick
        // as the handler.
        view = finder.findRequiredView(source, R.id.closeButton, "field \'closeButton\' and method \'onCloseClick\'");
        target.closeButton = finder.castView(view, R.id.closeButton, "field \'closeButton\'");
        view.setOnClickListener(new ComboPayCloseClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listeners set in bind stay attached to their
        // views.
        target.imageView = null;
        target.paySuccessTitleLayout = null;
        target.renewSuccessTitleLayout = null;
        target.payFailureTitleLayout = null;
        target.progressView = null;
        target.tipView = null;
        target.loadingLayout = null;
        target.goodsTipView = null;
        target.suggestListView = null;
        target.moreLinkView = null;
        target.comboNameView = null;
        target.goodsListView = null;
        target.paddingView = null;
        target.closeButton = null;
    }
}
