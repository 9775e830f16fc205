/*
 * Reports one row's fixed phone number to the dialog's listener. The listener is read at click
 * time, so one set after the rows were built still applies; with none set, the click does nothing.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

class PhoneCallItemClickListener implements View.OnClickListener {

    final PhoneCallListDialog dialog;
    final String phoneNumber;

    PhoneCallItemClickListener(PhoneCallListDialog dialog, String phoneNumber) {
        this.dialog = dialog;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onPhoneSelected(phoneNumber);
        }
    }
}
