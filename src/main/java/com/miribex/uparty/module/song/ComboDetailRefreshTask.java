package com.miribex.uparty.module.song;

/**
 * Asks the activity's presenter to reload the user's KTV room info, passing false.
 */
class  ComboDetailRefreshTask implements Runnable{

    final KtvComboDetailActivity activity;

    ComboDetailRefreshTask(KtvComboDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        (activity.getPresenter()).loadUserKtvRoomInfo(false);
    }
}
