/*
 * Displays one win record that was passed in as JSON. onPostCreate decodes it from the intent or
 * from saved state, and showRecord fills the views bound in onCreate. A tap on the avatar opens
 * that winner's record list. The record is written to saved state only when it was decoded, so a
 * recreated activity shows the same record.
 */
package com.miribex.uparty.module.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.CircleImageView;

public class LotteryRecordDetailActivity extends BaseMvpActivity {

    private static final String EXTRA_RECORD = "extra_lottery_record";

    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.avatarView)
    CircleImageView avatarView;
    @Bind(R.id.nameView)
    TextView nameView;
    @Bind(R.id.timeView)
    TextView timeView;
    @Bind(R.id.priceView)
    TextView priceView;
    @Bind(R.id.goodsNameView)
    TextView goodsNameView;
    @Bind(R.id.commentView)
    TextView commentView;
    @Bind(R.id.addressView)
    TextView addressView;
    @Bind(R.id.tradeNoView)
    TextView tradeNoView;
    @Bind(R.id.luckNumberView)
    TextView luckNumberView;
    @Bind(R.id.commentLayout)
    View commentLayout;

    /**
     * Stays null when the string is missing or empty; showRecord then leaves every view untouched,
     * including the title, and avatar taps do nothing.
     */
    private WinRecord record;

    public static void start(Context context, WinRecord record) {
        context.startActivity(
                new Intent(context, LotteryRecordDetailActivity.class)
                        .putExtra(EXTRA_RECORD, JsonUtils.toJson(record)));
    }

    @NonNull
    public LotteryPresenter<BaseView> buildPresenter() {
        return new LotteryPresenter<>();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {

        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_record_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // When record is null the key is left out, so after recreation onPostCreate reads null
        // from the bundle instead of falling back to the intent.
        if (record != null) {
            outState.putString(EXTRA_RECORD, JsonUtils.toJson(record));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String recordStr = getIntent().getStringExtra(EXTRA_RECORD);
        if (savedInstanceState != null) {
            // Saved state takes precedence over the intent whenever a bundle exists.
            recordStr = savedInstanceState.getString(EXTRA_RECORD);
        }
        if (StringUtils.isNotEmpty(recordStr)) {
            record = JsonUtils.fromJson(recordStr, WinRecord.class);
        }
        showRecord();
    }

    private void showRecord() {
        if (record != null) {
            titleView.setText(R.string.lottery_detail);
            ImageHelper.loadGoodsImage(this, avatarView, record.avatar);
            nameView.setText(record.getShortNickname());
            timeView.setText(record.formatLotteryTime());
            priceView.setText(getString(R.string.price_yuan, record.getFormattedLotteryPrice()));
            goodsNameView.setText(record.getGoodsTitleWithValue());

            // The comment block is shown only when a review exists and its content is non-empty;
            // GONE rather than INVISIBLE means it takes no space otherwise.
            if (record.review != null && StringUtils.isNotEmpty(record.review.content)) {
                commentLayout.setVisibility(View.VISIBLE);
                commentView.setText(record.review.content);
            } else {
                commentLayout.setVisibility(View.GONE);
            }
            // Store and room names are joined with no separator, and under Java string
            // concatenation a null name appears as the text "null".
            addressView.setText(record.storeName + record.roomName);
            // tradeNoView is filled from luckyNumber through the trade_no format, and
            // luckNumberView from lotteryNumber through the remainder format.
            tradeNoView.setText(getString(R.string.trade_no, record.luckyNumber));
            luckNumberView.setText(getString(R.string.remainder, record.lotteryNumber));
        }
    }

    @OnClick(R.id.avatarView)
    void onAvatarClick() {
        // Needed because record is null when no record string was supplied; the winner's uid,
        // nickname and avatar are passed on to the user's records screen.
        if (record != null) {
            UserLotteryRecordsActivity.start(this, record.winnerUid, record.nickname, record.avatar);
        }
    }
}
