/*
 * Hands the suggestion text captured at construction to the given OnKeywordClickListener when the
 * view is clicked. The listener is fixed when the object is created, and a null listener makes the
 * click a no-op.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

class SearchSuggestClickListener implements View.OnClickListener{
    final SongListAdapter.SearchSuggestViewHolder holder;
    final SongListAdapter.OnKeywordClickListener listener;
    final String text;
    SearchSuggestClickListener(SongListAdapter.SearchSuggestViewHolder holder,SongListAdapter.OnKeywordClickListener listener,String text){
        this.holder = holder;
        this.listener = listener;
        this.text = text;
    }
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onKeywordClick(text);
        }
    }
}
