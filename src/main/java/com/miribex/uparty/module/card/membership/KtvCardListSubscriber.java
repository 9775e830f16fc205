/*
 * Created by MembershipCardPresenter.loadKtvCards to receive one page of stores. onResult hides
 * the loading indicator, then passes the stores, page number and total to the view only if the
 * view is a MembershipKtvListView; any other view just has its loading hidden.
 */
package com.miribex.uparty.module.card.membership;

import com.miribex.uparty.api.response.KtvListResponse;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.card.view.MembershipKtvListView;

/**
 * Hands a page of stores to the list view. Failed replies get the base handling.
 */
class KtvCardListSubscriber extends PresenterResultSubscriber<KtvListResponse>
{
    final MembershipCardPresenter<?> presenter;

    KtvCardListSubscriber(MembershipCardPresenter<?> presenter)
    {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    protected void onResult(KtvListResponse response)
    {
        presenter.getView().hideLoading();
        // The presenter is generic in its view type, so the cast is guarded by the instanceof
        // check.
        if (presenter.getView() instanceof MembershipKtvListView)
            ((MembershipKtvListView) presenter.getView()).showKtvList(response.stores, response.pageNumber, response.total);
    }
}
