/*
 * Binds the six views of a SuggestGoodsViewHolder through ButterKnife: three text views, the image
 * and two layouts. Each is looked up by id in the source and fails with its field description if
 * absent. unbind nulls all six fields.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SuggestGoodsAdapter$SuggestGoodsViewHolder$$ViewBinder<T extends SuggestGoodsAdapter.SuggestGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'");
        target.goodsPriceView = finder.castView(view, R.id.goodsPriceView, "field 'goodsPriceView'");
        view = finder.findRequiredView(source, R.id.marketPriceLayout, "field 'marketPriceLayout'");
        // The two layout fields are plain View fields, so they are assigned without a cast.
        target.marketPriceLayout = view;
        view = finder.findRequiredView(source, R.id.marketPriceView, "field 'marketPriceView'");
        target.marketPriceView = finder.castView(view, R.id.marketPriceView, "field 'marketPriceView'");
        view = finder.findRequiredView(source, R.id.goodsPriceLayout, "field 'goodsPriceLayout'");
        target.goodsPriceLayout = view;
        view = finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'");
        target.goodsNameView = finder.castView(view, R.id.goodsNameView, "field 'goodsNameView'");
        // The image field uses the shared imageView id rather than an id named after the field, so
        // the item layout must define imageView.
        view = finder.findRequiredView(source, R.id.imageView, "field 'goodsImageView'");
        target.goodsImageView = finder.castView(view, R.id.imageView, "field 'goodsImageView'");
    }

    @Override
    public void unbind(T target) {
        target.goodsPriceView = null;
        target.marketPriceLayout = null;
        target.marketPriceView = null;
        target.goodsPriceLayout = null;
        target.goodsNameView = null;
        target.goodsImageView = null;
    }
}
