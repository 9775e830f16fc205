/*
 * Turns each checked-state change of a compound button in ProfileActivity into a call to
 * UserProfilePresenter.updateGender, passing the new checked state as the value.
 */
package com.miribex.uparty.module.user;

import android.widget.CompoundButton;

class ProfileCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ProfileActivity activity;

    ProfileCheckedChangeListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((UserProfilePresenter)activity.getPresenter()).updateGender(isChecked);
    }
}
