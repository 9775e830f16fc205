/*
 * On subscription, runs PhotoPickerHelper.syncMediaStore on the subscribing thread, then emits a
 * single null item and sends no completion signal.
 */
package com.miribex.uparty.photopicker.config;

import rx.Observable;
import rx.Subscriber;

final class ImageSyncOnSubscribe implements Observable.OnSubscribe {

    @Override
    public void call(Object o) {
        emitSync((Subscriber<? super Object>)o);
    }

    public void emitSync(Subscriber<? super Object> subscriber
    ) {
        PhotoPickerHelper.syncMediaStore();
        subscriber.onNext(null);
    }
}
