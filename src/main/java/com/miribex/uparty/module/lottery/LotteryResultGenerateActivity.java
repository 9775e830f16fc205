/*
 * Hosts the lottery result flow for one goods item in a single fragment container. The three start
 * methods differ only in the order id they pass: a real id, the marker -199, or none, which is
 * read as 0. On a fresh create a real id shows GenerateLotteryResultFragment. An id of 0 or -199
 * goes straight to showResult with a sample result, and showResult then picks the failure or the
 * win fragment. Goods and order id are saved and restored across recreation, and the back key does
 * nothing.
 */
package com.miribex.uparty.module.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.LotteryGoods;
import com.miribex.model.entity.LotteryResult;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.util.StringUtils;

public class LotteryResultGenerateActivity extends BaseMvpActivity {

    @Bind(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    private LotteryGoods goods;
    /**
     * A real order id, 0 when the extra is absent, or -199 from startWithoutOrder; showResult
     * treats -199 as forcing the win screen.
     */
    private long orderId;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createActivityPresenter();
    }

    public static void startWithOrder(Context context, LotteryGoods goods, long orderId) {
        context.startActivity(
                new Intent(context, LotteryResultGenerateActivity.class)
                        .putExtra("extra_goods", JsonUtils.toJson(goods))
                        .putExtra("extra_order_id", orderId)
        );
    }

    public static void startWithoutOrder(Context context, LotteryGoods goods) {
        context.startActivity(
                new Intent(context, LotteryResultGenerateActivity.class)
                        .putExtra("extra_goods", JsonUtils.toJson(goods))
                        .putExtra("extra_order_id", -199L)
        );
    }

    /**
     * Sends no order id, so onCreate reads the default 0 and shows a sample result without the
     * generate step.
     */
    public static void startWithGoodsOnly(Context context, LotteryGoods goods) {
        context.startActivity(
                new Intent(context, LotteryResultGenerateActivity.class)
                        .putExtra("extra_goods", JsonUtils.toJson(goods))
        );
    }

    @NonNull
    public LotteryPresenter<BaseView> createActivityPresenter() {
        return new LotteryPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_result_generate);
        ButterKnife.bind(this);
        String goodsJson = getIntent().getStringExtra("extra_goods");
        orderId = getIntent().getLongExtra("extra_order_id", 0L);
        // Saved state overrides the intent values; the intent's extras are not consulted again.
        if (savedInstanceState != null) {
            goodsJson = savedInstanceState.getString("extra_goods");
            orderId = savedInstanceState.getLong("extra_order_id");
        }
        if (StringUtils.isNotEmpty(goodsJson)) {
            goods = JsonUtils.fromJson(goodsJson, LotteryGoods.class);
        }
        // Only on a fresh create; after recreation the fragment manager restores the fragment that
        // was in the container, so none is built here.
        if (savedInstanceState == null) {
            if (orderId == 0 || orderId == -199L) {
                showResult(LotteryResult.createSample());
            } else {
                showGenerateFragment();
            }
        }
    }

    private void showGenerateFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, GenerateLotteryResultFragment.newInstance(goods, orderId))
                .commit();
    }

    public void showResult(LotteryResult lotteryResult) {
        // The failure fragment is shown only when the result is not a win and the order id is not
        // -199; otherwise the win fragment is shown. So startWithoutOrder always ends on the win
        // screen, while startWithGoodsOnly (order id 0) shows failure for a non-winning result.
        if (!lotteryResult.isWinnerFlag() && orderId != -199L) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out)
                    .replace(R.id.fragmentContainer, LotteryResultFailureFragment.newInstance(goods, lotteryResult))
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out)
                    .replace(R.id.fragmentContainer, LotteryResultWinFragment.newInstance(goods, lotteryResult))
                    .commit();
        }
    }

    /**
     * Does not call super, so the back key never finishes this activity; leaving goes through code
     * that finishes it, such as the failure fragment's buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (goods != null) {
            outState.putString("extra_goods", JsonUtils.toJson(goods));
        }
        // The order id is always saved, so a restore never falls back to the intent's value.
        outState.putLong("extra_order_id", orderId);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

}
