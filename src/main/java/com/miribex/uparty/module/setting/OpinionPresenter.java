/*
 * Sends user feedback. After a network check it builds a Feedback from the session user id and the
 * two text inputs. It runs the request on the IO scheduler and hands the reply, on the main
 * thread, to an OpinionSubscriber. The subscription goes into the inherited subscriptions
 * collection.
 */
package com.miribex.uparty.module.setting;

import rx.Subscription;

import com.miribex.model.entity.Feedback;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.UserSession;

public class OpinionPresenter<V extends BaseView> extends BasePresenter<V> {

    public void submitOpinion(CharSequence content, CharSequence contact) {
        // A true return ends the call before loading is shown or any request is built.
        if (checkNetworkAndNotify()) {
            return;
        }

        // The user id is read at submit time, so it always matches the current session.
        final int userId = UserSession.getInstance().getUserId();
        getView().showLoading();
        Subscription subscription =
                ServiceFactory.getUserService().submitOpinion(new Feedback(userId, content.toString(), contact.toString()))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new OpinionSubscriber(this, this));
        subscriptions.add(subscription);
    }
}
