/*
 * A row showing one win notification, with a winner's name, an address-based tag and a goods name,
 * taken from an inflated layout bound through ButterKnife. setNotification stores the record and
 * refreshes the three texts. A null record leaves the previous texts in place.
 */
package com.miribex.uparty.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.util.StringUtils;

public class NotificationView extends LinearLayout {

    @Bind(R.id.nameView)
    TextView nameView;
    @Bind(R.id.addressView)
    TextView addressView;
    @Bind(R.id.goodsNameView)
    TextView goodsNameView;

    private WinRecord winRecord;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NotificationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public NotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NotificationView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_lottery_message, this);
        ButterKnife.bind(this);
    }

    /**
     * 设置通知
     */
    public void setNotification(WinRecord winRecord) {
        this.winRecord = winRecord;
        updateViews();
    }

    private void updateViews() {
        if (winRecord != null) {
            String name = winRecord.nickname;
            // Names measuring more than 12 by StringUtils.measureLength are cut with
            // StringUtils.truncate and end with an ellipsis.
            if (StringUtils.measureLength(name) > 12) {
                name = StringUtils.truncate(name, 12).toString() + "…";
            }
            nameView.setText(name);

            // The address comes from the shared room cache's store info, not from the record, and
            // formatWinTag combines it into the tag text.
            String address = KtvRoomCache.getInstance().getStoreInfo().address;
            addressView.setText(winRecord.formatWinTag(address));
            goodsNameView.setText(winRecord.goodsName);
        }
    }
}
