package com.miribex.uparty.photopicker.config;

/**
 * Discards every value, so the subscription only triggers work.
 */
final class EmptyCallback implements c.d.c_2<Object> {
    @Override
    public void call(Object o) {

    }
}
