/*
 * Shows a lottery draw for one goods item and order in three stages: a WeChat trade-number
 * animation, then a computing animation with trade number and price, then the result number with
 * its lottery digits in red. onActivityCreated restores goods and orderId and starts a 20-second
 * failure timer and the WeChat animation. It then either replays a cached result for the same
 * goods after one second or asks the presenter to query the order. Results arrive in showResult,
 * from the presenter or from the EventBus handler. showResult cancels the timer, switches
 * animations and schedules refresh and success tasks on the one shared Handler.
 */
package com.miribex.uparty.module.lottery;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.LotteryGoods;
import com.miribex.model.entity.LotteryResult;
import com.miribex.uparty.R;
import com.miribex.uparty.event.LotteryResultEvent;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GenerateLotteryResultFragment extends BaseMvpFragment
        implements LotteryResultView{

    @Bind(R.id.wechatAminView)
    ImageView wechatAminView;

    @Bind(R.id.arrowView)
    ImageView arrowView;

    @Bind(R.id.getWechatTradeNoLayout)
    LinearLayout getWechatTradeNoLayout;

    @Bind(R.id.wechatTradeNoView)
    TextView wechatTradeNoView;

    @Bind(R.id.originalPriceView)
    TextView originalPriceView;

    @Bind(R.id.computingImageView)
    ImageView computingImageView;

    @Bind(R.id.computingLayout)
    LinearLayout computingLayout;

    @Bind(R.id.resultImageView)
    ImageView resultImageView;

    @Bind(R.id.resultView)
    TextView resultView;

    @Bind(R.id.resultLayout)
    LinearLayout resultLayout;

    @Bind(R.id.resultComputingLayout)
    LinearLayout resultComputingLayout;

    /**
     * Restored from JSON; every incoming result is matched against it by goodsId.
     */
    private LotteryGoods goods;
    /**
     * Set by showResult; showComputing and showResultView read it and fill no text while it is
     * null.
     */
    private LotteryResult lotteryResult;
    /**
     * Created lazily in startTimeout and runs every delayed task; showResult posts to it, so
     * startTimeout must already have run.
     */
    private Handler handler;
    /**
     * Created once and reused, so cancelTimeout removes the same instance that startTimeout
     * posted.
     */
    private Runnable timeoutTask;
    /**
     * Zero means there is no order to query, and onActivityCreated then only waits for the timer
     * or an event.
     */
    private long orderId;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The keys written here must match those read in onActivityCreated and written in
     * onSaveInstanceState.
     */
    public static GenerateLotteryResultFragment newInstance(LotteryGoods goods, long orderId) {
        GenerateLotteryResultFragment fragment = new GenerateLotteryResultFragment();
        Bundle args = new Bundle();
        args.putString("extra_goods", JsonUtils.toJson(goods));
        args.putLong("extra_order_id", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    public LotteryPresenter<LotteryResultView> newPresenter() {
        return new LotteryPresenter<>();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_generate_lottery_result, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Removes the pending 20-second failure task and the refresh and success tasks so they
        // cannot fire after the views are unbound.
        cancelTimeout();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Only the timeout task is removed here. The cached-result, refresh and success runnables are
     * removed in onDestroyView.
     */
    private void cancelTimeout() {
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
    }

    /**
     * Saves under the argument keys; goods is skipped when null, so a restore then finds no goods
     * JSON.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (goods != null) {
            outState.putString("extra_goods", JsonUtils.toJson(goods));
        }
        outState.putLong("extra_order_id", orderId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String goodsJson = null;
        if (getArguments() != null) {
            goodsJson = getArguments().getString("extra_goods");
            orderId = getArguments().getLong("extra_order_id");
        }
        // Read after the arguments so that saved values win; a saved state without goods JSON
        // leaves goodsJson null and goods unset.
        if (savedInstanceState != null) {
            goodsJson = savedInstanceState.getString("extra_goods");
            orderId = savedInstanceState.getLong("extra_order_id");
        }

        if (StringUtils.isNotEmpty(goodsJson)) {
            goods = JsonUtils.fromJson(goodsJson, LotteryGoods.class);
        }
        // Must precede the post below, because startTimeout is what creates the handler.
        startTimeout();
        startWechatAnimation();

        LotteryResult result = KtvRoomCache.getInstance().getLotteryResult();
        // A cached result counts only for the same goodsId and is handed over after 1000 ms;
        // otherwise a non-zero order is queried and the reply comes back through this view.
        if (result != null && result.goodsId == goods.goodsId) {
            handler.postDelayed(new ResultDeliverRunnable(this, result), 1000);
        } else if (orderId != 0){
            //waiting for result
            ((LotteryPresenter) getPresenter()).queryLotteryResult(orderId);
        }
    }

    /**
     * Each call posts the failure task 20 × 1000 = 20000 ms ahead; removeCallbacks in
     * cancelTimeout removes every pending post of it.
     */
    private void startTimeout() {
        if (handler == null) {
            handler = new Handler();
        }
        if (timeoutTask == null) {
            timeoutTask = new GenerateFailureRunnable(this);
        }
        handler.postDelayed(timeoutTask, 20 * 1000);
    }

    /**
     * Example: head "AB12" and numbers "1234" give "AB121234"; lastIndexOf finds index 4, so
     * characters 4 to 8 turn red. lastIndexOf picks the trailing copy even when the head contains
     * the same digits.
     */
    final void showResultView() {
        resultLayout.setVisibility(View.VISIBLE);
        if (lotteryResult != null) {
            String head = lotteryResult.getTransactionShortId();
            String lotteryNumberText = lotteryResult.getLotteryNumberText();
            String number = head + lotteryNumberText;
            SpannableString ss = new SpannableString(number);
            int start = number.lastIndexOf(lotteryNumberText);
            ss.setSpan(new ForegroundColorSpan(Color.RED), start, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultView.setText(ss);
        }
    }

    /**
     * The layout is hidden either way; the animation is stopped only while its image is visible.
     * The cast requires the image's drawable to be an AnimationDrawable.
     */
    final void hideComputing() {
        if (computingImageView != null) {
            AnimationDrawable computingRockingAnimation = (AnimationDrawable) computingImageView.getDrawable();
            if (computingImageView.getVisibility() == View.VISIBLE) {
                computingRockingAnimation.stop();
            }
        }
        computingLayout.setVisibility(View.GONE);
    }

    /**
     * Shows both the outer and the inner computing layout. The trade number and the price,
     * formatted by R.string.price_fen from goods.getPriceFen, are filled only once a result is
     * stored.
     */
    private void showComputing() {
        resultComputingLayout.setVisibility(View.VISIBLE);
        computingLayout.setVisibility(View.VISIBLE);
        if (computingImageView != null) {
            AnimationDrawable computingRockingAnimation = (AnimationDrawable) computingImageView.getDrawable();
            if (computingImageView.getVisibility() == View.VISIBLE) {
                computingRockingAnimation.start();
            }
        }
        if (lotteryResult != null) {
            wechatTradeNoView.setText(lotteryResult.transactionId);
            originalPriceView.setText(getString(R.string.price_fen, goods.getPriceFen()));
        }
    }

    /**
     * Makes the trade-number layout visible first, then starts each of the two animations only if
     * its view is visible.
     */
    private void startWechatAnimation() {
        getWechatTradeNoLayout.setVisibility(View.VISIBLE);
        if (wechatAminView != null) {
            AnimationDrawable wechatRockingAnimation = (AnimationDrawable) wechatAminView.getDrawable();
            if (wechatAminView.getVisibility() == View.VISIBLE) {
                wechatRockingAnimation.start();
            }
        }
        if (arrowView != null && arrowView.getVisibility() == View.VISIBLE) {
            AnimationDrawable arrowShowAnimation = (AnimationDrawable) arrowView.getDrawable();
            if (arrowView.getVisibility() == View.VISIBLE) {
                arrowShowAnimation.start();
            }
        }
    }

    /**
     * Stops the animations before hiding their layout; the visibility checks mirror
     * startWechatAnimation.
     */
    private void stopWechatAnimation() {
        if (wechatAminView != null) {
            AnimationDrawable wechatRockingAnimation = (AnimationDrawable) wechatAminView.getDrawable();
            if (wechatAminView.getVisibility() == View.VISIBLE) {
                wechatRockingAnimation.stop();
            }
        }
        if (arrowView != null && arrowView.getVisibility() == View.VISIBLE) {
            AnimationDrawable arrowShowAnimation = (AnimationDrawable) arrowView.getDrawable();
            if (arrowView.getVisibility() == View.VISIBLE) {
                arrowShowAnimation.stop();
            }
        }
        getWechatTradeNoLayout.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread and ignores results for other goods. Done or duplicate results go to
     * showResult. Any other result shows the server message, or the generic payment-failure text
     * when the message is empty, and then finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryResultEventRecieved(LotteryResultEvent event) {
        if (event.result != null && event.result.goodsId == goods.goodsId) {
            if (event.result.isDone() || event.result.isDuplicate()){
                showResult(event.result);
            } else {
                if (StringUtils.isNotEmpty(event.result.resultMsg)) {
                    showError(event.result.resultMsg);
                } else {
                    showErrorRes(R.string.prompt_pay_failure);
                }
                getActivity().finish();
            }
        }
    }

    @Override
    public void showResult(LotteryResult result) {
        // Stored even when the goodsId differs; only the cache clearing below depends on the
        // match.
        this.lotteryResult = result;

        if (result.goodsId == goods.goodsId) {
            //now show the result we need, clear the old result
            KtvRoomCache.getInstance().clearLotteryResult();
            KtvRoomCache.getInstance().clearLotteryResultOrderId();
        }

        // Cancelling first means the 20-second failure task cannot fire once a result has arrived.
        cancelTimeout();
        stopWechatAnimation();
        showComputing();
        // Both delays count from this call, so the refresh runs at 3000 ms and the success task
        // 2000 ms after it, at 5000 ms.
        handler.postDelayed(new GenerateRefreshRunnable(this), 3 * 1000);
        handler.postDelayed(new GenerateSuccessRunnable(this, result), 5 * 1000);
    }
}
