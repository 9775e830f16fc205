/*
 * Single-method callback that a caller invokes once some action has finished.
 */
package com.miribex.uparty.base;

public interface ActionCallback {
    void onDone();
}
