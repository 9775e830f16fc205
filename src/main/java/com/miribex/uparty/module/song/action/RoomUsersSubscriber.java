/*
 * Handles a room-users response while the view is attached. The user list goes to
 * KtvRoomCache.setUserCount first and then to a RoomUsersView. It skips the base onNext handling
 * and does not touch the loading indicator.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.uparty.api.response.RoomUsersResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.view.RoomUsersView;

/**
 * Caches the room's user count and passes the same users to a RoomUsersView.
 */
class RoomUsersSubscriber extends PresenterResultSubscriber {

    final SongPresenter presenter;

    RoomUsersSubscriber(SongPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);

        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        handleRoomUsers((RoomUsersResponse) object);
    }

    public void handleRoomUsers(RoomUsersResponse response) {
        if (!presenter.isViewDetached()) {
            // The cache is updated even when the view is not a RoomUsersView.
            KtvRoomCache.getInstance().setUserCount(response.users);

            if (presenter.getView() instanceof RoomUsersView) {
                ((RoomUsersView) presenter.getView()).showRoomUsers(response.users);
            }
        }
    }

}
