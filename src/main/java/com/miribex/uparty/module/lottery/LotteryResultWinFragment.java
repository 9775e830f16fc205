/*
 * Shows the result screen after a lottery win: the remainder text from the LotteryResult and the
 * prize goods' image, name and price. It also offers buttons to try again, to view the user's
 * lottery records, or to return to the main lottery tab. newInstance stores both objects as JSON
 * in the arguments, and onSaveInstanceState writes them under the same keys. onActivityCreated
 * reads them back, preferring saved state, and then fills the views. onCreateView must have bound
 * the views before that fill runs, and onDestroyView unbinds them.
 */
package com.miribex.uparty.module.lottery;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.JsonUtils;
import com.miribex.model.entity.LotteryGoods;
import com.miribex.model.entity.LotteryResult;
import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.shopping.view.GoodsListView;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import android.support.annotation.Nullable;

import java.util.List;

public class LotteryResultWinFragment extends BaseMvpFragment implements GoodsListView {


	/**
	 * Bundle key for the result JSON. The goods JSON uses the literal key extra_goods, in the
	 * arguments and in saved state alike.
	 */
	private static final String LOTTERY_RESULT_EXTRA = "extra_lottery_result";


	@Bind(R.id.remainderView)
	TextView remainderView;
	@Bind(R.id.imageView)
	RoundedImageView imageView;
	@Bind(R.id.goodsNameView)
	TextView goodsNameView;
	@Bind(R.id.priceView)
	TextView priceView;
	@Bind(R.id.tryAgainButton)
	Button tryAgainButton;
	@Bind(R.id.checkDetailButton)
	Button checkDetailButton;
	@Bind(R.id.closeButton)
	FrameLayout closeButton;
	@Bind(R.id.titleBar)
	RelativeLayout titleBar;


	/**
	 * Both stay null until onActivityCreated decodes them, and bindGoodsData reads fields from
	 * each.
	 */
	private LotteryGoods goods;
	private LotteryResult lotteryResult;

	@Override
	public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
		return buildPresenter();
	}

	public LotteryPresenter<GoodsListView> buildPresenter() {
		return new LotteryPresenter<>();
	}

	public static LotteryResultWinFragment newInstance(LotteryGoods goods, LotteryResult lotteryResult) {
		LotteryResultWinFragment fragment = new LotteryResultWinFragment();
		Bundle args = new Bundle();
		// Both objects travel as JSON strings, so each must round-trip through JsonUtils with the
		// classes used when onActivityCreated decodes them.
		args.putString("extra_goods", JsonUtils.toJson(goods));
		args.putString(LOTTERY_RESULT_EXTRA, JsonUtils.toJson(lotteryResult));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_lottery_result_win, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// A field is written only when it is set, so a save that happens before onActivityCreated
		// writes no keys.
		if (goods != null) {
			outState.putString("extra_goods", JsonUtils.toJson(goods));
		}
		if (lotteryResult != null) {
			outState.putString(LOTTERY_RESULT_EXTRA, JsonUtils.toJson(lotteryResult));
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String goodsJson = null, resultJson = null;
		if (getArguments() != null) {
			goodsJson = getArguments().getString("extra_goods");
			resultJson = getArguments().getString(LOTTERY_RESULT_EXTRA);
		}
		// Saved state, when present, replaces both values taken from the arguments. This includes
		// a value missing from the saved state, which then reads back as null.
		if (savedInstanceState != null) {
			goodsJson = savedInstanceState.getString("extra_goods");
			resultJson = savedInstanceState.getString(LOTTERY_RESULT_EXTRA);
		}
		// When hasText rejects a string, the field keeps its previous value, which is null on
		// first creation.
		if (StringUtils.hasText(goodsJson)) {
			goods = JsonUtils.fromJson(goodsJson, LotteryGoods.class);
		}
		if (StringUtils.hasText(resultJson)) {
			lotteryResult = JsonUtils.fromJson(resultJson, LotteryResult.class);
		}
		// Must run after the fields are decoded and after onCreateView has bound the views, since
		// it reads both.
		bindGoodsData();
	}

	private void bindGoodsData() {
		remainderView.setText(getString(R.string.lottery_remainder, lotteryResult.lotteryNumber));
		ImageHelper.loadGoodsImage(this, imageView, goods.image);
		goodsNameView.setText(goods.goodsName);
		String price = goods.getFormattedPrice();
		String priceString = getString(R.string.value_price_yuan, price);
		SpannableString styledString = new SpannableString(priceString);
		ForegroundColorSpan fontColorSpan = new ForegroundColorSpan(AppUtils.getColor(getContext(), R.color.orange));
		// Only the number is coloured. With a formatted string of "Total 12.50 yuan" and price
		// "12.50", indexOf gives 6 and the span runs from 6 to 11. The span covers the first place
		// the price text appears.
		styledString.setSpan(fontColorSpan, priceString.indexOf(price), priceString.indexOf(price) + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		priceView.setText(styledString);
	}

	/**
	 * Required by GoodsListView. This screen shows no goods list, so the callback does nothing.
	 */
	@Override
	public void showGoodsList(List<Goods> goodses, long bloodCount) {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields so the fragment keeps no views after they are destroyed.
		ButterKnife.unbind(this);
	}

	@OnClick(R.id.tryAgainButton)
	public void tryAgainClick() {
		// Reopens the detail page for the same goods, then finishes the host activity.
		LotteryGoodsDetailActivity.start(getActivity(), goods);
		getActivity().finish();
	}

	@OnClick(R.id.checkDetailButton)
	public void onCheckDetailButtonClick() {
		// Opens the current user's lottery records and finishes the host activity.
		UserLotteryRecordsActivity.startForCurrentUser(getActivity());
		getActivity().finish();
	}

	@OnClick(R.id.closeButton)
	public void onCloseClick() {
		// Returns to the lottery tab of MainActivity, with no enter animation and the current
		// screen sliding out to the bottom. The host activity is not finished here.
		MainActivity.startAtLotteryTab(getActivity());
		getActivity().overridePendingTransition(0, R.anim.slide_out_bottom);
	}
}
