/*
 * Wraps an AlertDialog that lists phone numbers as tappable rows and reports the tapped number
 * through OnPhoneSelectedListener. A static create builds the instance and runs initDialog, which
 * inflates the layout, binds the views, fills the rows and sizes the window through side insets.
 * setPhoneNumbers later rebuilds the rows in the same container with the context stored at init.
 * show, dismiss and isShowing guard the wrapped dialog against redundant calls.
 */
package com.miribex.uparty.widgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;

import java.util.List;

public class PhoneCallListDialog {

    @Bind(R.id.containerLayout)
    LinearLayout containerLayout;
    private AlertDialog dialog;
    private Context context;
    @Bind(R.id.titleView)
    TextView titleView;
    private List<String> phoneNumbers;
    /**
     * Package-visible so each PhoneCallItemClickListener can read it when a row is tapped; while
     * it is null, row taps are ignored.
     */
    OnPhoneSelectedListener listener;

    private void initDialog(Context context, int width, List<String> phoneNumbers) {
        dialog = new AlertDialog.Builder(context).create();

        this.context = context;
        this.phoneNumbers = phoneNumbers;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone_call_list, null);

        // Must come before populatePhoneItems, because this call assigns containerLayout, which
        // the rows are added to.
        ButterKnife.bind(this, view);

        populatePhoneItems(context);

        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.CommonAlertAnimation);


        int screenWidth = DeviceInfo.getScreenWidth();

        // The default inset is one eighth of the screen on each side, leaving the dialog three
        // quarters wide. A positive width centres the dialog instead: a 1080 screen with width 800
        // gives (1080 - 800) / 2 = 140 per side.
        int widthOffset = screenWidth / 8;

        if (width > 0) {
            widthOffset = (screenWidth - width) / 2;
        }

        dialog.setView(view, widthOffset, 0, widthOffset, 0);
    }

    private void populatePhoneItems(Context context) {
        // When StringUtils.isEmpty reports the list empty, the container is left as it was, so
        // earlier rows stay. Otherwise the old rows are removed first, so repeated calls do not
        // stack duplicates.
        if (!StringUtils.isEmpty(phoneNumbers)) {

            containerLayout.removeAllViews();

            // index starts at 1 so that it equals size() exactly at the last element. For three
            // numbers, only the third row gets the bottom-corner background.
            int index = 1;
            for (String phone : phoneNumbers) {
                boolean lastEntry = false;
                if (index == phoneNumbers.size()) {
                    lastEntry = true;
                }
                containerLayout.addView(createItemView(context, phone, lastEntry));
                index++;
            }
        }
    }

    public void setListener(OnPhoneSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Works only on an instance made by a create method, since it relies on the context and
     * container set in initDialog.
     */
    public void setPhoneNumbers(List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
        populatePhoneItems(context);
    }

    private View createItemView(Context context, final String phoneNumber, boolean lastEntry) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_phone_call_item, containerLayout, false);

        // These params replace the ones the inflater produced, making each row full width and as
        // tall as its content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setLayoutParams(layoutParams);

        TextView nameView = (TextView) view.findViewById(R.id.nameView);
        nameView.setText(phoneNumber);

        if (lastEntry) {
            view.findViewById(R.id.itemNameView).setBackgroundResource(R.drawable.selector_fg_bottom_corner_7_5);
        } else {
            view.findViewById(R.id.itemNameView).setBackgroundResource(R.drawable.selector_fg_item);
        }

        view.setOnClickListener(new PhoneCallItemClickListener(this, phoneNumber));
        return view;
    }

    public static PhoneCallListDialog create(Context context, List<String> phoneNumbers) {
        PhoneCallListDialog dialog = new PhoneCallListDialog();
        dialog.initDialog(context, 0, phoneNumbers);
        return dialog;
    }

    public static PhoneCallListDialog create(Context context, int width, List<String> phoneNumbers) {
        PhoneCallListDialog dialog = new PhoneCallListDialog();
        dialog.initDialog(context, width, phoneNumbers);
        return dialog;
    }

    public void show() {
        // Does nothing if the dialog is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnPhoneSelectedListener {
        public void onPhoneSelected(String phoneNumber);
    }

}
