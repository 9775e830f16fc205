/*
 * Both loads follow one pattern: return early when checkNetworkAndNotify reports true, show
 * loading, run the service call on the io scheduler, deliver on the main thread to a subscriber
 * that talks back to the view, and add the subscription to the inherited subscriptions. Store
 * pages go to KtvCardListSubscriber and the user's cards go to MembershipCardListSubscriber.
 */
package com.miribex.uparty.module.card.membership;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.UserSession;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the stores offering membership cards and the cards the user has bound.
 */
public class MembershipCardPresenter<V extends BaseView> extends BasePresenter<V>
{
    /**
     * The same fixed count is sent with every store page request.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Loads page pageNo of the stores in cityId; 0 stands for every city.
     */
    public void loadKtvCards(int cityId, int pageNo, boolean showLoading)
    {
        // Returning here happens before any loading indicator is shown, so nothing is left for the
        // view to hide.
        if (checkNetworkAndNotify())
            return;
        if (showLoading)
            getView().showLoading();
        Subscription subscription = ServiceFactory.getKtvService().loadMembershipCardKtvList(cityId, pageNo, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KtvCardListSubscriber(this));
        subscriptions.add(subscription);
    }

    public void loadMembershipCards()
    {
        if (checkNetworkAndNotify())
            return;
        getView().showLoading();
        // The user id is read from the UserSession singleton at call time, so each reload asks for
        // whoever is signed in then.
        Subscription subscription = ServiceFactory.getUserService().getUserBindMembershipCards(UserSession.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MembershipCardListSubscriber(this));
        subscriptions.add(subscription);
    }
}
