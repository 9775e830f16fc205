package com.miribex.uparty.photopicker.config;

import c.bh;
import c.cx;

/**
 * Runs syncMediaStore synchronously, then emits one null as its signal.
 */
final class ImageSyncOnSubscribe implements bh.a_2 {

    @Override
    public void call(Object o) {
        emitSync((cx<? super Object>)o);
    }

    public void emitSync(cx<? super Object> subscriber
    ) {
        PhotoPickerHelper.syncMediaStore();
        subscriber.onNext(null);
    }
}
