package com.miribex.uparty.module.user;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.miribex.uparty.util.DateUtils;

import java.util.Calendar;

/**
 * Sends the picked birthday as yyyy-MM-dd. The month from the picker is zero-based, as Calendar's.
 */
class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {
    final ProfileActivity activity;

    BirthdaySetListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        ((UserProfilePresenter) activity.getPresenter()).updateBirthday(DateUtils.formatDate(calendar.getTimeInMillis()));
    }
}
