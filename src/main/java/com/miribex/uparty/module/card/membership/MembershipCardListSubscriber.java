package com.miribex.uparty.module.card.membership;

import com.miribex.model.table.MembershipCard;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.card.view.MembershipCardListView;

import java.util.List;

/**
 * Hands the bound cards to the list view. The reply is a bare list, so there is no result code.
 */
class MembershipCardListSubscriber extends PresenterResultSubscriber<List<MembershipCard>>
{
    final MembershipCardPresenter<?> presenter;

    MembershipCardListSubscriber(MembershipCardPresenter<?> presenter)
    {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<MembershipCard> cards)
    {
        if (presenter.isViewDetached())
            return;
        presenter.getView().hideLoading();
        if (presenter.getView() instanceof MembershipCardListView)
            ((MembershipCardListView) presenter.getView()).showMembershipCards(cards);
    }
}
