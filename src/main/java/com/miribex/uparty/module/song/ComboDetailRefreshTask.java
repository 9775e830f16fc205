/*
 * Runnable that, when run, has the combo detail activity's presenter reload the user's KTV room
 * info, passing false.
 */
package com.miribex.uparty.module.song;

import com.miribex.uparty.base.BasePresenter;

class  ComboDetailRefreshTask implements Runnable{

    final KtvComboDetailActivity activity;

    ComboDetailRefreshTask(KtvComboDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        ((BasePresenter) activity.getPresenter()).loadUserKtvRoomInfo(false);
    }
}
