/*
 * TextWatcher bound to the search field of SearchGoodsActivity that passes only onTextChanged on
 * to the activity; the before and after callbacks do nothing.
 */
package com.miribex.uparty.module.shopping;

import android.text.Editable;
import android.text.TextWatcher;

class SearchGoodsTextWatcher implements TextWatcher {
    final SearchGoodsActivity activity;
    final SearchGoodsActivity$$ViewBinder binder;

    SearchGoodsTextWatcher(final SearchGoodsActivity$$ViewBinder viewBinder, final SearchGoodsActivity searchGoodsActivity) {
        this.binder = viewBinder;
        this.activity = searchGoodsActivity;
    }

    @Override
    public void onTextChanged(final CharSequence sequence, final int i, final int i1, final int i2) {
        // Called on each edit with the new text; the activity's onSearchViewTextChanged receives
        // the same text and the three int arguments unchanged, in the same order.
        activity.onSearchViewTextChanged(sequence, i, i1, i2);
    }

    @Override
    public void beforeTextChanged(final CharSequence sequence, final int i, final int i1, final int i2) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
    }
}
