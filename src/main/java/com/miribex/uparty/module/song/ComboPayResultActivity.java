/*
 * Shows the outcome of buying or renewing a combo. The launch intent carries a success flag, a
 * combo type and the combo as JSON, and readState restores these, preferring a saved bundle,
 * before initPage picks one of three headers kept in ViewStubs. When the combo has goods items
 * they are listed under its name. After onPostCreate the presenter is asked for suggestions, which
 * arrive through showGoodsList and are laid out as up to two rows of three tiles. A renewal
 * reloads the room info, and its header is filled only when close() is called back.
 */
package com.miribex.uparty.module.song;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Combo;
import com.miribex.model.entity.OrderItem;
import com.miribex.model.entity.Room;
import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.song.action.SongPresenter;
import com.miribex.uparty.module.song.view.ShoppingSongView;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;

import java.util.List;

public class ComboPayResultActivity extends BaseMvpActivity implements ShoppingSongView {
    /**
     * Values carried in the combo-type extra: in initPage, 2 selects the renewal header and 1 the
     * purchase header.
     */
    private static final int COMBO_TYPE_RENEW = 2;
    private static final int COMBO_TYPE_PURCHASE = 1;
    /**
     * The starters, readState and onSaveInstanceState write these keys as literals, along with
     * extra_ktv_combo, so changing a key means changing every use.
     */
    private static final String EXTRA_COMBO_TYPE = "extra_combo_type";
    private static final String EXTRA_IS_PAY_SUCCESS = "extra_is_pay_success";
    @Bind(R.id.closeButton)
    FrameLayout closeButton;
    @Bind(R.id.comboNameView)
    TextView comboNameView;
    @Bind(R.id.goodsListView)
    LinearLayout goodsListView;
    @Bind(R.id.goodsTipView)
    TextView goodsTipView;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.loadingLayout)
    View loadingLayout;
    @Bind(R.id.moreLinkView)
    TextView moreLinkView;
    @Bind(R.id.paddingView)
    View paddingView;
    /**
     * The three headers are ViewStubs, so only the header that matches the result is inflated.
     */
    @Bind(R.id.payFailureTitleLayout)
    ViewStub payFailureTitleLayout;
    @Bind(R.id.paySuccessTitleLayout)
    ViewStub paySuccessTitleLayout;
    @Bind(R.id.progressView)
    ProgressBar progressView;
    @Bind(R.id.renewSuccessTitleLayout)
    ViewStub renewSuccessTitleLayout;
    @Bind(R.id.suggestListView)
    LinearLayout suggestListView;
    @Bind(R.id.promptView)
    TextView tipView;
    /**
     * Filled by readState: comboType is 1 for purchase and 2 for renewal, and combo stays null
     * when the JSON text is blank.
     */
    private int comboType;
    /**
     * These header holders are created only when their header is inflated and stay null otherwise.
     */
    private SuccessTitleLayout successTitleLayout;
    private Combo combo;
    private FailureTitleLayout failureTitleLayout;
    private boolean paySuccess;

    @Override
    @NonNull
    public BasePresenter createPresenter() {
        // Delegates to newPresenter so the base class receives a SongPresenter typed for this
        // view.
        return this.newPresenter();
    }

    /**
     * Purchase success: type 1 and success true, with the combo serialized to JSON so it can
     * travel in the intent.
     */
    public static void startPaySuccess(Context context, Combo combo) {
        context.startActivity((new Intent(context, ComboPayResultActivity.class)).putExtra("extra_combo_type", 1).putExtra("extra_is_pay_success", true).putExtra("extra_ktv_combo", JsonUtils.toJson(combo)));
    }

    /**
     * Renewal success, the same as a purchase but with type 2.
     */
    public static void startRenewSuccess(Context context, Combo combo) {
        context.startActivity((new Intent(context, ComboPayResultActivity.class)).putExtra("extra_combo_type", 2).putExtra("extra_is_pay_success", true).putExtra("extra_ktv_combo", JsonUtils.toJson(combo)));
    }

    /**
     * No type is put here, so readState falls back to 1; initPage does not consult the type when
     * paySuccess is false.
     */
    public static void startPayFailure(Context context, Combo combo) {
        context.startActivity((new Intent(context, ComboPayResultActivity.class)).putExtra("extra_is_pay_success", false).putExtra("extra_ktv_combo", JsonUtils.toJson(combo)));
    }

    @NonNull
    public SongPresenter<ShoppingSongView> newPresenter() {
        return new SongPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife binds, and binding must come
        // before initPage, which touches the bound views.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_combo_pay_result);
        ButterKnife.bind(this);
        this.initPage(savedInstanceState);
    }

    private void initPage(Bundle savedInstanceState) {
        // readState must run first because every later step reads combo, paySuccess or comboType.
        // For example, startRenewSuccess gives paySuccess true and type 2, so only
        // showRenewSuccess runs, while a success with any type other than 1 or 2 inflates no
        // header at all.
        this.readState(savedInstanceState);
        this.showComboName();
        this.showGoodsLoading();
        if (this.paySuccess) {
            if (this.comboType == 1) {
                this.showPaySuccess();
            } else if (this.comboType == 2) {
                this.showRenewSuccess();
            }
        } else {
            this.showPayFailure();
        }

    }

    /**
     * Picks the line under the header. A category-four combo shows a discount prompt, and
     * otherwise a combo with goods items shows its name and goods list. Any other combo leaves the
     * text empty, which hides both the name and the padding view.
     */
    private void showComboName() {
        SpannableString spannableString = new SpannableString("");
        if (this.combo.isCategoryFour()) {
            String text = this.getString(R.string.prompt_treat_combo_pay_success, new Object[]{this.combo.getDiscountText()});
            spannableString = new SpannableString(text);
        } else if (this.combo.hasGoodsItems()) {
            String text = this.getString(R.string.prompt_drinks_combo_pay_success, new Object[]{this.combo.comboName});
            spannableString = new SpannableString(text);
            // Colors the text white80 from the fixed marker phrase to the end, or the whole text
            // when the phrase is absent, since an indexOf of -1 maps to 0. The flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor(this.getApplicationContext(), R.color.white80)), text.indexOf("服务员马上送到") == -1 ? 0 : text.indexOf("服务员马上送到"), text.length(), 33);
            // Goods are listed only on this branch, so a category-four combo never shows its goods
            // here.
            this.showComboGoods();
        }

        if (spannableString.length() > 0) {
            this.comboNameView.setText(spannableString);
            this.comboNameView.setVisibility(View.VISIBLE);
            this.paddingView.setVisibility(View.VISIBLE);
        } else {
            this.paddingView.setVisibility(View.GONE);
            this.comboNameView.setVisibility(View.GONE);
        }

    }

    private void showComboGoods() {
        // Clearing first keeps repeated calls from duplicating rows. The title is always the first
        // child, followed by one row per goods item in list order.
        this.goodsListView.removeAllViews();
        this.goodsListView.addView(this.createGoodsTitleView());

        for(int i = 0; i < this.combo.goodsItems.size(); ++i) {
            this.goodsListView.addView(this.createComboItemView(this.combo.goodsItems.get(i)));
        }

    }

    private View createComboItemView(OrderItem item) {
        TextView textView = new TextView(this.getBaseContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that fits
        // the text. Text-size unit 2 is SP, so the 12 scales with the user's font setting.
        textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        textView.setPadding(0, AppUtils.getDimenPixelSize(this.getBaseContext(), R.dimen.spacing_5), 0, 0);
        textView.setTextColor(AppUtils.getColor(this.getBaseContext(), R.color.white80));
        textView.setTextSize(2, 12.0F);
        textView.setText(item.getDisplayName());
        return textView;
    }

    private View createGoodsTitleView() {
        TextView textView = new TextView(this.getBaseContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // The title gets more space above (spacing_15) than below (spacing_5), which separates it
        // from the combo name.
        textView.setPadding(0, AppUtils.getDimenPixelSize(this.getBaseContext(), R.dimen.spacing_15), 0, AppUtils.getDimenPixelSize(this.getBaseContext(), R.dimen.spacing_5));
        textView.setTextColor(AppUtils.getColor(this.getBaseContext(), R.color.white80));
        textView.setTextSize(2, 12.0F);
        textView.setText(R.string.label_combo_good_list_title);
        return textView;
    }

    private void readState(Bundle savedInstanceState) {
        // Intent extras are read first and then fully replaced by the saved bundle when one
        // exists, so a recreated activity uses what onSaveInstanceState wrote. Missing intent
        // extras default to failure and type 1.
        this.paySuccess = this.getIntent().getBooleanExtra("extra_is_pay_success", false);
        this.comboType = this.getIntent().getIntExtra("extra_combo_type", 1);
        String text = this.getIntent().getStringExtra("extra_ktv_combo");
        if (savedInstanceState != null) {
            this.paySuccess = savedInstanceState.getBoolean("extra_is_pay_success");
            text = savedInstanceState.getString("extra_ktv_combo");
            this.comboType = savedInstanceState.getInt("extra_combo_type");
        }

        // Blank JSON leaves combo unchanged, which is null on a fresh instance.
        if (StringUtils.isNotBlank(text)) {
            this.combo = JsonUtils.fromJson(text, Combo.class);
        }

    }

    private void showGoodsLoading() {
        // Sets the tip and shows the loading layout; showGoodsList hides that layout again when
        // suggestions arrive.
        this.showGoodsTip(this.combo);
        this.loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The category checks run in order, so a combo that matches several categories gets the first
     * matching tip. A null combo leaves the tip text as it was.
     */
    private void showGoodsTip(Combo combo) {
        if (combo != null) {
            if (combo.isCategoryFour()) {
                this.goodsTipView.setText(R.string.tip_goods_in_treat_combo_pay_result);
            } else if (combo.isCategoryTwo()) {
                this.goodsTipView.setText(R.string.tip_goods_in_drinks_pay_result);
            } else if (combo.isPackageCombo()) {
                this.goodsTipView.setText(R.string.tip_goods_in_segment_drinks_pay_result);
            } else {
                this.goodsTipView.setText(R.string.tip_goods_in_sing_combo_pay_result);
            }
        }

    }

    private void showPayFailure() {
        // Inflates the failure header, binds it through its holder, fills it with the combo end
        // time and shows the failure image.
        View titleView = this.payFailureTitleLayout.inflate();
        this.failureTitleLayout = new FailureTitleLayout(titleView);
        this.failureTitleLayout.suitFailureDescView.setText(this.getString(R.string.end_time_of_suit_in_pay_failure, new Object[]{this.combo.getEndTimeText()}));
        ImageHelper.loadDefaultResource(this, this.imageView, R.mipmap.ic_pay_failure);
    }

    private void showPaySuccess() {
        // Follows the same pattern for a purchase, except that the image is loaded with Glide
        // rather than ImageHelper.
        View paySuccessView = this.paySuccessTitleLayout.inflate();
        this.successTitleLayout = new SuccessTitleLayout(paySuccessView);
        this.successTitleLayout.suitSuccessTipView.setText(this.getString(R.string.end_time_of_suit_in_pay_success, new Object[]{this.combo.getEndTimeText()}));
        Glide.with(this).load(R.mipmap.ic_ktv_combo_pay_success).into(this.imageView);
    }

    /**
     * Hides the result image and shows the close button. The room is reloaded, and the
     * remaining-time header appears when its result runs close().
     */
    private void showRenewSuccess() {
        ((SongPresenter) this.getPresenter()).loadUserKtvRoomInfo(true);
        this.imageView.setVisibility(View.GONE);
        this.closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void close() {
        // Reads the current room from KtvRoomCache and inflates the renewal header with that
        // room's remaining time, so a room must be cached by the time this runs.
        Room room = KtvRoomCache.getInstance().getRoomInfo();
        View renewSuccessView = this.renewSuccessTitleLayout.inflate();
        TextView timeView = (TextView)renewSuccessView.findViewById(R.id.restTimeView);
        timeView.setText(room.getRemainingTimeText());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same three keys that readState reads. The combo is skipped when it is null,
        // so a later restore also yields a null combo.
        outState.putBoolean("extra_is_pay_success", this.paySuccess);
        outState.putInt("extra_combo_type", this.comboType);
        if (this.combo != null) {
            outState.putString("extra_ktv_combo", JsonUtils.toJson(this.combo));
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Suggestions are requested once creation finishes, and the loading layout shown by
        // initPage stays visible until showGoodsList runs.
        super.onPostCreate(savedInstanceState);
        ((SongPresenter) this.getPresenter()).loadSuggestGoodsNine();
    }

    @OnClick({R.id.closeButton})
    public void onCloseClick() {
        MainActivity.start(this);
    }

    @OnClick({R.id.moreLinkView})
    public void onMoreGoodsClick() {
        MainActivity.startAtShoppingTab(this);
    }

    @Override
    public void showGoodsList(List<Goods> goods, long total) {
        // The loading layout is hidden before the list is checked, so even an empty result ends
        // the loading state.
        this.loadingLayout.setVisibility(View.GONE);
        this.showSuggestList(goods);
    }

    /**
     * Caps the list at six goods and builds rows of three. With 5 goods, i=0 creates row 0 holding
     * columns 0, 1 and 2, then i=3 creates row 1 holding columns 0 and 1. rowLayout starts null,
     * but i=0 always creates a row first. An empty list hides both the grid and the more link.
     */
    private void showSuggestList(List<Goods> goods) {
        if (StringUtils.isEmpty(goods)) {
            this.suggestListView.setVisibility(View.GONE);
            this.moreLinkView.setVisibility(View.GONE);
        } else {
            this.suggestListView.setVisibility(View.VISIBLE);
            this.moreLinkView.setVisibility(View.VISIBLE);
            this.suggestListView.removeAllViews();
            LinearLayout rowLayout = null;
            if (goods.size() > 6) {
                goods = goods.subList(0, 6);
            }

            for(int i = 0; i < goods.size(); ++i) {
                Goods item = goods.get(i);
                if (i % 3 == 0) {
                    rowLayout = this.createRowLayout(i / 3);
                    this.suggestListView.addView(rowLayout);
                }

                rowLayout.addView(this.createSuggestGoodsView(i % 3, item));
            }
        }

    }

    private View createSuggestGoodsView(int index, Goods goods) {
        // The tile is inflated with a null parent, so its layout params are set explicitly below.
        View goodsView = LayoutInflater.from(this).inflate(R.layout.adapter_suggest_goods_after_pay, null);
        int padding = AppUtils.getDimenPixelSize(this.getApplicationContext(), R.dimen.spacing_5);
        // The tile width is the screen width minus four paddings, split three ways. A 1080-pixel
        // screen with 15-pixel padding gives (1080 - 60) / 3 = 340. The first two columns get a
        // right margin as the gap between tiles.
        int itemWidth = (DeviceInfo.getScreenWidth() - padding * 4) / 3;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, -2);
        if (index < 2) {
            lp.rightMargin = padding;
        }

        goodsView.setLayoutParams(lp);
        ImageView imageView = (ImageView)goodsView.findViewById(R.id.imageView);
        int margin = AppUtils.getDimenPixelSize(this.getApplicationContext(), R.dimen.spacing_5);
        // The image is a square inset by the margin on every side, for example 340 - 2 * 15 = 310
        // pixels.
        int imageSize = itemWidth - 2 * margin;
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(imageSize, imageSize);
        lp2.topMargin = lp2.leftMargin = lp2.bottomMargin = lp2.rightMargin = margin;
        imageView.setLayoutParams(lp2);
        ImageHelper.loadGoodsImage((Context) this, imageView, goods.image);
        ((TextView)goodsView.findViewById(R.id.goodsNameView)).setText(goods.goodsName);
        ((TextView)goodsView.findViewById(R.id.goodsPriceView)).setText(this.getString(R.string.goods_price, new Object[]{goods.getPriceText()}));
        ((TextView)goodsView.findViewById(R.id.marketPriceView)).setText(this.getString(R.string.goods_price, new Object[]{goods.getMarketPriceText()}));
        goodsView.setOnClickListener(new GoodsDetailClickListener(this, goods));
        return goodsView;
    }

    /**
     * Only rows after the first get a spacing_10 top margin, so rows are separated without adding
     * space above the first row.
     */
    private LinearLayout createRowLayout(int index) {
        LinearLayout rowLayout = new LinearLayout(this);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        if (index > 0) {
            lp.topMargin = AppUtils.getDimenPixelSize(this.getApplicationContext(), R.dimen.spacing_10);
        }

        rowLayout.setLayoutParams(lp);
        return rowLayout;
    }

    /**
     * Holder for the failure header. Its constructor binds the fields, so it must be given the
     * view that the stub inflated.
     */
    public class FailureTitleLayout {
        @Bind({R.id.suitFailureDescView})
        TextView suitFailureDescView;

        public FailureTitleLayout(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the success header, whose sing button returns to MainActivity.
     */
    public class SuccessTitleLayout {
        @Bind({R.id.suitSuccessTipView})
        TextView suitSuccessTipView;

        public SuccessTitleLayout(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.singButton})
        public void onSingClick() {
            // Uses the outer activity as the Context, because this inner holder is not a Context
            // itself.
            MainActivity.start(ComboPayResultActivity.this);
        }
    }
}
