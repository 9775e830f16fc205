/*
 * Error callback for the asynchronous city load; it prints the stack trace of the failure and does
 * nothing else.
 */
package com.miribex.uparty.util;

import rx.functions.Action1;

final class CityLoadErrorAction implements Action1<Throwable> {

    @Override
    public void call(Throwable throwable) {
        onLoadError(throwable);
    }

    public void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
