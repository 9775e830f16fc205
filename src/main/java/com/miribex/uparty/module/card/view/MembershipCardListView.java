package com.miribex.uparty.module.card.view;

import com.miribex.model.table.MembershipCard;
import com.miribex.uparty.base.BaseView;

import java.util.List;

/**
 * Shows the membership cards bound by the current user.
 */
public interface MembershipCardListView extends BaseView
{
    void showMembershipCards(List<MembershipCard> cards);
}
