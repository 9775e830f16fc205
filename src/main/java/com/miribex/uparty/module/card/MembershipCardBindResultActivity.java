/*
 * Shows the result of binding a membership card. The card arrives as JSON in the launching intent
 * and is parsed into a MembershipCard. Its level then picks the card image and VIP badge, and the
 * store and level names go beside them. onSaveInstanceState writes the card back under the same
 * key, so a recreated activity reads the saved copy instead of the intent. The operate button
 * opens the detail screen for the same card and the back button opens the card list.
 */
package com.miribex.uparty.module.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.table.MembershipCard;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.module.card.membership.MembershipCardPresenter;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

public class MembershipCardBindResultActivity extends BaseMvpActivity
{
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.imageView)
    RoundedImageView imageView;
    @Bind(R.id.vipFlag)
    ImageView vipFlag;
    @Bind(R.id.nameView)
    TextView nameView;
    @Bind(R.id.addressView)
    TextView addressView;

    /**
     * Null when no non-empty card string was found; showCardInfo then fills in only the title.
     */
    private MembershipCard card;

    /**
     * Empty and without a super call, so no inherited handling of content changes runs for this
     * screen.
     */
    @Override
    public void onContentChanged()
    {

    }

    /**
     * The card travels as a JSON string under extra_membership_card, the key that restoreCard and
     * onSaveInstanceState also use.
     */
    public static void start(Context context, MembershipCard card)
    {
        context.startActivity(new Intent(context, MembershipCardBindResultActivity.class)
                .putExtra("extra_membership_card", JsonUtils.toJson(card)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The card is restored before the layout is set because it needs only the intent and
        // bundle, not views.
        restoreCard(savedInstanceState);
        setContentView(R.layout.activity_membership_card_bind_result);
        // Binding has to precede showCardInfo, which writes to the bound fields.
        ButterKnife.bind(this);
        showCardInfo();
    }

    private void restoreCard(Bundle savedInstanceState)
    {
        String cardJson = getIntent().getStringExtra("extra_membership_card");

        // Any saved bundle overrides the intent value. If the card was null when state was saved,
        // the key is absent, getString returns null and the intent copy is not used as a fallback.
        if (savedInstanceState != null)
            cardJson = savedInstanceState.getString("extra_membership_card");

        if (StringUtils.isNotEmpty(cardJson))
            card = JsonUtils.fromJson(cardJson, MembershipCard.class);
    }

    private void showCardInfo()
    {
        titleView.setText(R.string.bind_membership_card);

        if (card != null)
        {
            // Gold is tested before silver, so a card reporting both is drawn as gold; every other
            // level falls back to the normal image and badge.
            if (card.isGoldLevel())
            {
                ImageHelper.loadGoldenMemberCard(imageView, card.cardImage);
                ImageHelper.loadDefaultResource(vipFlag, R.mipmap.ic_vip_golden);
            }
            else if (card.isSilverLevel())
            {
                ImageHelper.loadSilverMemberCard(imageView, card.cardImage);
                ImageHelper.loadDefaultResource(vipFlag, R.mipmap.ic_vip_silver);
            }
            else
            {
                ImageHelper.loadNormalMemberCard(imageView, card.cardImage);
                ImageHelper.loadDefaultResource(vipFlag, R.mipmap.ic_vip_normal);
            }

            addressView.setText(card.storeName);
            nameView.setText(card.levelName);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Nothing is stored for a null card, so after recreation restoreCard finds no card in the
        // bundle.
        if (card != null)
            outState.putString("extra_membership_card", JsonUtils.toJson(card));
    }

    @OnClick(R.id.operateButton)
    public void onCheckCardDetailClick()
    {
        // Hands the current card on; MembershipCardDetailActivity.start serialises it again into
        // its own intent.
        MembershipCardDetailActivity.start(this, card);
    }

    @OnClick(R.id.backButton)
    public void onCloseClick()
    {
        // Starts the card list screen; this activity is not finished here.
        MembershipCardListActivity.start(this);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter()
    {
        // Delegates to newPresenter, which builds a fresh MembershipCardPresenter typed for
        // BaseView.
        return newPresenter();
    }

    @NonNull
    public MembershipCardPresenter<BaseView> newPresenter()
    {
        return new MembershipCardPresenter<>();
    }
}
