/*
 * Rx action that PresenterResultSubscriber runs on the IO scheduler to reload room consume info;
 * the emitted value is ignored.
 */
package com.miribex.uparty.base;

import com.miribex.uparty.push.message.KtvRoomConsumeLoader;

class PushClearAction implements rx.functions.Action1<Object> {
    final PresenterResultSubscriber subscriber;

    PushClearAction(PresenterResultSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object p0) {
        KtvRoomConsumeLoader.loadConsumeInfo();
    }
}
