package com.miribex.uparty.util;

import c.d.c_2;

final class CityLoadErrorAction implements c_2<Throwable> {

    @Override
    public void call(Throwable throwable) {
        onLoadError(throwable);
    }

    /**
     * Only prints the trace; nothing is retried or returned.
     */
    public void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
