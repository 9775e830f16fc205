/*
 * Runnable that opens the soft keyboard on the barrage dialog's input view when it runs.
 */
package com.miribex.uparty.widgets.dialog;

import com.miribex.uparty.util.DeviceInfo;

class ShowKeyboardRunnable implements Runnable {
    final SendBarrageDialog dialog;

    ShowKeyboardRunnable(SendBarrageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        DeviceInfo.showKeyboard(dialog.inputView);
    }
}
