/*
 * Supplies the create and bind hooks of CommonAdapter for the card list: one pair for the empty
 * state with its tip text, one pair for card rows. Each card row picks an art loader by the card's
 * level, sets a one-line caption and gets a click that opens the detail screen for the card bound
 * at that moment.
 */
package com.miribex.uparty.module.card;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miribex.model.table.MembershipCard;
import com.miribex.uparty.R;
import com.miribex.uparty.base.CommonAdapter;
import com.miribex.uparty.base.CommonEmptyListViewHolder;
import com.miribex.uparty.util.ImageHelper;

import java.util.List;

/**
 * The user's membership cards in the common list row: card art, then store and level. A tap opens
 * the card's details. Empty lists get their own holder with a dedicated tip.
 */
public class MembershipCardListAdapter extends CommonAdapter<MembershipCard>
{
    public MembershipCardListAdapter(List<MembershipCard> data)
    {
        super(data);
    }

    @Override
    protected RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent)
    {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are built.
        return new CommonEmptyListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_empty_list, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent)
    {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_common_list_item, parent, false));
    }

    @Override
    protected void bindEmptyViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((CommonEmptyListViewHolder) holder).setTextRes(R.string.tip_empty_membership_card_list);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final MembershipCard card = getItem(position);
        CardViewHolder viewHolder = (CardViewHolder) holder;
        // Gold is tested before silver, so a card for which both checks hold gets the golden art;
        // a card that is neither falls through to the normal loader.
        if (card.isGoldLevel())
            ImageHelper.loadGoldenMemberCard(viewHolder.imageView, card.cardImage);
        else if (card.isSilverLevel())
            ImageHelper.loadSilverMemberCard(viewHolder.imageView, card.cardImage);
        else
            ImageHelper.loadNormalMemberCard(viewHolder.imageView, card.cardImage);
        // Store and level are joined by one space, e.g. storeName "Star" and levelName "Gold" give
        // "Star Gold"; a null field prints as "null" through string concatenation.
        viewHolder.nameView.setText(card.storeName + " " + card.levelName);
        // A new listener on each bind replaces the one left by the row's previous card, so a
        // recycled row opens the card now shown in it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MembershipCardDetailActivity.start(v.getContext(), card);
            }
        });
    }

    static class CardViewHolder extends RecyclerView.ViewHolder
    {
        final ImageView imageView;
        final TextView nameView;

        CardViewHolder(View itemView)
        {
            super(itemView);
            // Both views are looked up once per holder and reused on every later bind of that row.
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            nameView = (TextView) itemView.findViewById(R.id.nameView);
        }
    }
}
