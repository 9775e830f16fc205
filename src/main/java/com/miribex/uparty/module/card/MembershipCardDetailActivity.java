/*
 * Displays one membership card in full. The card is read as JSON from the intent, or from saved
 * state after recreation, and drawn with a level-specific card image and VIP badge. Beside these
 * go the store and level names, the formatted card number and, when present, the member rights
 * text. onSaveInstanceState writes the card back under the same key restoreCard reads. Unlike the
 * bind-result screen, the layout is set before the card is restored, which works because neither
 * step depends on the other.
 */
package com.miribex.uparty.module.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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

public class MembershipCardDetailActivity extends BaseMvpActivity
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
    @Bind(R.id.seqNoView)
    TextView seqNoView;
    @Bind(R.id.labelView)
    TextView labelView;
    @Bind(R.id.descView)
    TextView descView;

    /**
     * Null when no non-empty card JSON was found; showCardInfo then sets only the title.
     */
    private MembershipCard card;

    /**
     * Serialises the card to JSON under extra_membership_card, the key restoreCard and
     * onSaveInstanceState use.
     */
    public static void start(Context context, MembershipCard card)
    {
        context.startActivity(new Intent(context, MembershipCardDetailActivity.class)
                .putExtra("extra_membership_card", JsonUtils.toJson(card)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_card_detail);
        restoreCard(savedInstanceState);
        // Binding must happen before showCardInfo, which writes to every bound field.
        ButterKnife.bind(this);
        showCardInfo();
    }

    private void restoreCard(Bundle savedInstanceState)
    {
        String cardJson = getIntent().getStringExtra("extra_membership_card");

        // Whenever a bundle exists, its value replaces the intent value, even if the key is
        // missing and getString returns null.
        if (savedInstanceState != null)
            cardJson = savedInstanceState.getString("extra_membership_card");

        if (StringUtils.isNotEmpty(cardJson))
            card = JsonUtils.fromJson(cardJson, MembershipCard.class);
    }

    private void showCardInfo()
    {
        titleView.setText(R.string.membership_card_detail);

        if (card != null)
        {
            // Gold wins over silver when both checks would pass; any other level gets the normal
            // image and badge.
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
            // vipNo is passed as the format argument of the membership_card_no string.
            seqNoView.setText(getString(R.string.membership_card_no, card.vipNo));

            // Empty rights hide both the label and the text with INVISIBLE, which keeps their
            // space in the layout, whereas GONE would collapse it.
            if (StringUtils.isEmpty((CharSequence) card.memberRight))
            {
                labelView.setVisibility(View.INVISIBLE);
                descView.setVisibility(View.INVISIBLE);
            }
            else
            {
                labelView.setVisibility(View.VISIBLE);
                descView.setVisibility(View.VISIBLE);
                descView.setText(card.memberRight);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (card != null)
            outState.putString("extra_membership_card", JsonUtils.toJson(card));
    }

    /**
     * Only calls super, so closing this screen does nothing beyond the inherited behaviour.
     */
    @Override
    public void finish()
    {
        super.finish();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter()
    {
        // Delegates to newPresenter, which creates a new MembershipCardPresenter typed for
        // BaseView.
        return newPresenter();
    }

    @NonNull
    public MembershipCardPresenter<BaseView> newPresenter()
    {
        return new MembershipCardPresenter<>();
    }
}
