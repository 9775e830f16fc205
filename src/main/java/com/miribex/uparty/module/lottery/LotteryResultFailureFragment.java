/*
 * Shows the lost-lottery result for one goods item: the user's lottery number, a grid of up to
 * four suggested goods, and buttons that leave the screen. newInstance stores the goods and result
 * as JSON arguments. onActivityCreated restores them, with saved state taking precedence over
 * arguments, fills in the number and asks the presenter to load goods. Those goods arrive in
 * showGoodsList and are laid out two per row. onSaveInstanceState writes the same JSON back under
 * the same keys so a recreated fragment finds them.
 */
package com.miribex.uparty.module.lottery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.LotteryGoods;
import com.miribex.model.entity.LotteryResult;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;
import com.miribex.uparty.widgets.UPScrollView;

import java.util.List;

public class LotteryResultFailureFragment extends BaseMvpFragment
        implements LotteryRecordsView {

    /**
     * Key for the result JSON; goods use the literal key "extra_goods" in the same three places
     * (newInstance, onSaveInstanceState, onActivityCreated), so both keys must stay in step there.
     */
    private static final String EXTRA_LOTTERY_RESULT = "extra_lottery_result";
    private LotteryResult lotteryResult;
    private LotteryGoods goods;

    @Bind(R.id.remainderView)
    TextView remainderView;
    @Bind(R.id.suggestListView)
    LinearLayout suggestListView;
    @Bind(R.id.moreLinkView)
    TextView moreLinkView;
    @Bind(R.id.tipLayout)
    View tipLayout;
    @Bind(R.id.scrollView)
    UPScrollView scrollView;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.titleBar)
    RelativeLayout titleBar;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Goods and result travel as JSON strings and are parsed again in onActivityCreated.
     */
    public static LotteryResultFailureFragment newInstance(LotteryGoods goods, LotteryResult result) {
        LotteryResultFailureFragment fragment = new LotteryResultFailureFragment();
        Bundle args = new Bundle();
        args.putString("extra_goods", JsonUtils.toJson(goods));
        args.putString(EXTRA_LOTTERY_RESULT, JsonUtils.toJson(result));
        fragment.setArguments(args);
        return fragment;
    }

    public LotteryPresenter<LotteryRecordsView> newPresenter() {
        return new LotteryPresenter<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottery_result_failure, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (goods != null) {
            outState.putString("extra_goods", JsonUtils.toJson(goods));
        }
        if (lotteryResult != null) {
            outState.putString(EXTRA_LOTTERY_RESULT, JsonUtils.toJson(lotteryResult));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String goodsJson = null;
        String resultJson = null;
        if (getArguments() != null) {
            goodsJson = getArguments().getString("extra_goods");
            resultJson = getArguments().getString(EXTRA_LOTTERY_RESULT);
        }
        // When saved state exists it replaces the argument values outright, even with null for a
        // key it lacks. A null or empty string then leaves that field unset.
        if (savedInstanceState != null) {
            goodsJson = savedInstanceState.getString("extra_goods");
            resultJson = savedInstanceState.getString(EXTRA_LOTTERY_RESULT);
        }
        if (StringUtils.isNotEmpty(goodsJson)) {
            goods = JsonUtils.fromJson(goodsJson, LotteryGoods.class);
        }
        if (StringUtils.isNotEmpty(resultJson)) {
            lotteryResult = JsonUtils.fromJson(resultJson, LotteryResult.class);
        }
        // setupViews reads lotteryResult.lotteryNumber, so a result must have been parsed by now
        // or this throws a NullPointerException.
        setupViews();
        ((LotteryPresenter) getPresenter()).loadLotteryGoods(false);
    }

    private void setupViews() {
        scrollView.setScrollViewListener(new TitleScrollListener(this));
        remainderView.setText(getString(R.string.lottery_remainder, lotteryResult.lotteryNumber));
    }

    @Override
    public void showGoodsList(List<LotteryGoods> goodsList) {
        // An empty list hides the tip, the grid and the more link together; otherwise all three
        // are shown and the grid is rebuilt.
        if (StringUtils.isEmpty(goodsList)) {
            tipLayout.setVisibility(View.GONE);
            suggestListView.setVisibility(View.GONE);
            moreLinkView.setVisibility(View.GONE);
            return;
        }
        tipLayout.setVisibility(View.VISIBLE);
        suggestListView.setVisibility(View.VISIBLE);
        moreLinkView.setVisibility(View.VISIBLE);
        renderSuggestions(goodsList);
    }

    /**
     * Clears the grid, keeps at most the first four goods and starts a new row on each even index.
     * With five goods, item 0 opens row 0, item 1 joins it, item 2 opens row 1, item 3 joins it,
     * and item 4 is dropped. rowLayout is never null at addView because index 0 always creates the
     * first row.
     */
    private void renderSuggestions(List<LotteryGoods> goodsList) {
        suggestListView.removeAllViews();
        LinearLayout rowLayout = null;
        int limit = 4;
        if (goodsList.size() > limit) {
            goodsList = goodsList.subList(0, limit);
        }
        for (int i = 0; i < goodsList.size(); i++) {
            LotteryGoods goods = goodsList.get(i);
            if (i % 2 == 0) {
                rowLayout = createRowLayout(i / 2);
                suggestListView.addView(rowLayout);
            }
            rowLayout.addView(createGoodsItem(i % 2, goods));
        }
    }

    private LinearLayout createRowLayout(int rowIndex) {
        LinearLayout rowLayout = new LinearLayout(getContext());
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The 10dp top margin separates each row from the one above.
        rowParams.topMargin = DeviceInfo.dpToPx(10.0F);
        rowLayout.setLayoutParams(rowParams);
        return rowLayout;
    }

    private View createGoodsItem(int columnIndex, LotteryGoods goods) {
        // 左中右分别10,10,10, 两个item平均分居中间剩余的宽度
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_lottery_goods, null);
        int margin = AppUtils.getDimenPixelSize(getContext(), R.dimen.spacing_10);
        // With a 1080px screen and a 30px gap, width is (1080 - 90) / 2 = 495. Column 0 gets a
        // left and a right gap and column 1 only a right gap, giving 30 + 495 + 30 + 495 + 30 =
        // 1080.
        int width = (DeviceInfo.getScreenWidth() - margin * 3) / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (columnIndex == 0) {
            params.leftMargin = margin;
        }
        if (columnIndex < 2) {
            params.rightMargin = margin;
        }
        view.setLayoutParams(params);

        RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.imageView);
        // The image is square and inset by the gap on every side, so with width 495 and gap 30 its
        // side is 495 - 60 = 435.
        int imageLength = width - margin * 2;
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                imageLength,
                imageLength
        );
        imageParams.topMargin = margin;
        imageParams.leftMargin = margin;
        imageParams.bottomMargin = margin;
        imageParams.rightMargin = margin;
        imageView.setLayoutParams(imageParams);

        TextView nameView = (TextView) view.findViewById(R.id.nameView);
        TextView priceView = (TextView) view.findViewById(R.id.goodsPriceView);
        TextView typeView = (TextView) view.findViewById(R.id.typeView);
        View maskView = view.findViewById(R.id.maskView);
        FrameLayout stopSellingView = (FrameLayout) view.findViewById(R.id.stopSellingView);

        ImageHelper.loadGoodsImage(getContext(), imageView, goods.image);
        nameView.setText(goods.goodsName);
        priceView.setText(getString(R.string.goods_price, goods.getFormattedPrice()));
        String info = "";
        // Only a positive lottery price sets the type text, truncated to a whole number (12.8
        // becomes "12"); otherwise typeView keeps the text it already has.
        if (goods.lotteryPrice > 0.0) {
            info = String.valueOf((int) goods.lotteryPrice);
        }
        if (StringUtils.isNotEmpty(info)) {
            typeView.setText(info);
        }
        // Unavailable goods show both the dimming mask and the stop-selling badge; available ones
        // hide both.
        maskView.setVisibility(goods.isUnavailable() ? View.VISIBLE : View.GONE);
        stopSellingView.setVisibility(goods.isUnavailable() ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new GoodsDetailClickListener(this, goods));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tryAgainButton)
    public void tryAgainClick() {
        // Reopens the detail screen for the same goods and finishes the host activity, so back
        // does not return to this result.
        LotteryGoodsDetailActivity.start(getActivity(), goods);
        getActivity().finish();
    }

    @OnClick(R.id.checkDetailButton)
    public void onCheckDetailButtonClick() {
        UserLotteryRecordsActivity.startForCurrentUser(getActivity());
    }

    @OnClick(R.id.moreLinkView)
    public void onMoreClick() {
        MainActivity.startAtLotteryTab(getActivity());
        getActivity().finish();
    }

    @OnClick(R.id.closeButton)
    public void onCloseClick() {
        // Like the more link, this goes to the lottery tab and finishes the host; it also sets no
        // enter animation and a slide-out-bottom exit.
        MainActivity.startAtLotteryTab(getActivity());
        getActivity().overridePendingTransition(0, R.anim.slide_out_bottom);
        getActivity().finish();
    }

}
