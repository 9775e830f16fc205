package com.miribex.uparty.module.user;

import com.miribex.model.table.MembershipCard;
import com.miribex.uparty.base.BaseView;

/**
 * View of the screens that send an auth code and bind with it: a mobile number, or a store's
 * membership card.
 */
public interface MembershipView extends BaseView {

    /**
     * The code could not be sent or was refused; a running countdown is reset.
     */
    void showError();

    /**
     * The code was sent.
     */
    void onAuthCodeSent();

    /**
     * The mobile number was bound.
     */
    void onMobileBound();

    void showMembershipCard(MembershipCard membershipCard);
}
