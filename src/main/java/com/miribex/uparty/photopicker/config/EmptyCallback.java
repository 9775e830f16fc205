/*
 * Action1 that discards every item it receives; syncPhotos subscribes with it.
 */
package com.miribex.uparty.photopicker.config;

final class EmptyCallback implements rx.functions.Action1<Object> {
    @Override
    public void call(Object o) {

    }
}
