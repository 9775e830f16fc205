/*
 * Toggles which row of the CustomSongListAdapter is selected, keeping the choice in the adapter's
 * shared selectedPosition field, where -1 means nothing is selected.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import debug.log.Logger;

class ItemToggleClickListener implements View.OnClickListener{
    final int position;
    final CustomSongListAdapter adapter;
    ItemToggleClickListener(CustomSongListAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Logger.debug("position="+position);
        // A click on the row that is already selected clears the selection.
        if(position==adapter.selectedPosition){
            adapter.selectedPosition = -1;
        }else {
            if(adapter.selectedPosition!=-1){
                int lastSelectedPosition = adapter.selectedPosition;
                // Example: with row 2 selected, a click on row 5 redraws adapter item 3 here, then
                // item 6 below. Adapter items sit one position past these row positions.
                adapter.notifyItemChanged(lastSelectedPosition+1);
                adapter.selectedPosition= position;
            }else {
                adapter.selectedPosition= position;
            }
        }

        adapter.notifyItemChanged(position+1);
    }
}
