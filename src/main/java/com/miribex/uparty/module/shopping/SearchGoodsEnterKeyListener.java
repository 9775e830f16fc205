package com.miribex.uparty.module.shopping;

import android.view.KeyEvent;
import android.view.View;

class SearchGoodsEnterKeyListener implements View.OnKeyListener {
    final SearchGoodsActivity activity;

    SearchGoodsEnterKeyListener(final SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(final View view, final int keyCode, final KeyEvent event) {
        // Only the Enter key down event triggers a search. Returning false never
        // consumes the event.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.searchGoods();
            return false;
        }
        return false;
    }
}
