/*
 * Base Mosby presenter that checks connectivity, runs RxJava pipelines on the io scheduler and
 * turns failures into view messages, with results delivered on the Android main thread. Each load
 * method first calls checkNetworkAndNotify and reads the user id from UserSession. It then chains
 * Func1 steps into a subscriber class from this package and adds the Subscription to the shared
 * CompositeSubscription. detachView unsubscribes that composite and replaces it, so pipelines
 * still in flight stop reaching a view that is gone. refreshUser chooses between a device-based
 * initUser and a profile reload, depending on the stored user id.
 */
package com.miribex.uparty.base;

import android.content.Context;

import rx.Subscription;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.miribex.model.JsonUtils;
import com.miribex.uparty.R;
import com.miribex.uparty.UPartyApplication;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.request.OrderPayRequest;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.NetworkUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class BasePresenter<V extends BaseView> extends MvpBasePresenter<V> {

    /**
     * Holds every subscription this presenter starts so that detachView can cancel them together.
     * detachView assigns a new instance, so never keep a reference to an old one.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;

    public BasePresenter() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Declared here so that callers holding a presenter without its type argument still get a
     * BaseView.
     */
    @Override
    public V getView() {
        return super.getView();
    }

    public boolean hasView() {
        return isViewAttached();
    }

    public boolean isViewDetached() {
        return !isViewAttached();
    }

    /**
     * Returns true when offline, so callers go ahead only on false. The prompt is shown only while
     * a view is attached, but the result is returned either way.
     */
    public boolean checkNetworkAndNotify() {
        Context context = UPartyApplication.getAppContext();
        boolean isOffline = !NetworkUtils.isNetworkAvailable(context);
        if (isOffline && hasView()) {
            getView().showErrorRes(R.string.prompt_network_unavailable);
        }
        return isOffline;
    }

    /**
     * Makes the same check as checkNetworkAndNotify without telling the view.
     */
    public boolean isOffline() {
        Context context = UPartyApplication.getAppContext();
        return !NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * Shows one message per error. A connection failure gives the network-unavailable prompt and a
     * timeout gives the timeout prompt. An HTTP 400 whose body is a JSON object with a message
     * shows the server's own text. Every other path, including a 400 that can't be read or parsed
     * or that has no message, falls through to the generic server-error prompt.
     */
    public void handleError(Throwable error) {
        error.printStackTrace();

        if (error instanceof ConnectException) {
            try {
                if (getView() != null) {
                    getView().showErrorRes(R.string.prompt_network_unavailable);
                }
            } catch (Exception ignored) {
            }
            return;
        } else if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            if (httpException != null && httpException.code() == 400 && httpException.response() != null && httpException.response().errorBody() != null) {
                try {
                    // An IOException while reading the body is printed, and control drops to the
                    // generic message below.
                    String errorMessage = httpException.response().errorBody().string();
                    // Only a body whose first character is '{' is parsed, so a plain-text reply
                    // such as "Bad Request" goes straight to the server-error prompt.
                    if (errorMessage != null && errorMessage.indexOf("{") == 0) {
                        ApiResponse apiResponse = JsonUtils.fromJson(errorMessage,
                                ApiResponse.class);
                        if (apiResponse.hasMessage()) {
                            getView().showError(
                                    apiResponse.message);
                            return;
                        }
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        } else if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            if (httpException != null && httpException.code() == 400 && httpException.response() != null && httpException.response().errorBody() != null) {
                try {
                    String errorMessage = httpException.response().errorBody().string();
                    if (errorMessage != null && errorMessage.indexOf("{") == 0) {
                        ApiResponse apiResponse = JsonUtils.fromJson(errorMessage,
                                ApiResponse.class);
                        if (apiResponse.hasMessage()) {
                            getView().showError(
                                    apiResponse.message);
                            return;
                        }
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        } else if (error instanceof SocketTimeoutException) {
            getView().showErrorRes(R.string.prompt_connect_timeout);
            return;
        }
        // Reached by every path that did not return above.
        try {
            if (getView() != null) {
                getView().showErrorRes(R.string.prompt_server_error);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Mosby detaches first. Pending requests are then cancelled, and a fresh composite is made
        // because an unsubscribed CompositeSubscription also unsubscribes anything added to it
        // later.
        super.detachView(retainInstance);
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
    }

    /**
     * Fetches the user's room, enters it with the returned session, then caches room and store
     * before RoomInfoSubscriber touches the view. roomSelected only controls the loading
     * indicator.
     */
    public void loadUserKtvRoomInfo(boolean roomSelected) {
        if (!checkNetworkAndNotify()) {
            int userId = UserSession.getInstance().getUserId();
            if (roomSelected) {
                getView().showLoading();
            }
            // The order of steps matters: EnterRoomFunc needs the room from the first call, and
            // SaveRoomFunc needs the enter-room response.
            Subscription subscription = ServiceFactory.getKtvService().getUserKtvRoomInfo(userId)
                    .flatMap(new EnterRoomFunc(this, userId))
                    .flatMap(new SaveRoomFunc(this))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RoomInfoSubscriber(this, this));
            subscriptions.add(subscription);
        }
    }

    /**
     * Loads goods in two requests that share one list. LotteryGoodsPageFunc appends the first
     * reply and issues the second, and LotteryGoodsSubscriber appends the second reply and shows
     * the combined list.
     */
    public void loadLotteryGoods(boolean initialized) {
        if (!checkNetworkAndNotify()) {
            int userId = UserSession.getInstance().getUserId();
            // A new list is made on each call, so results from repeated calls never mix.
            final List goodsList = new ArrayList<>();
            if (initialized) {
                getView().showLoading();
            }
            Subscription subscription = ServiceFactory.getLotteryService()
                    .getLotteryGoodsList(userId, 1, 4)
                    .flatMap(new LotteryGoodsPageFunc(this, goodsList, userId))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LotteryGoodsSubscriber(this, this, goodsList));
            subscriptions.add(subscription);
        }
    }

    public void callWaiter() {
        if (!checkNetworkAndNotify()) {
            int userId = UserSession.getInstance().getUserId();
            Subscription subscription = ServiceFactory.getKtvService().callWaiter(userId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CallWaiterSubscriber(this, this));
            subscriptions.add(subscription);
        }
    }

    /**
     * After the server acknowledges the failure notice for orderId, ClearPayFailureFunc clears the
     * cached paying order and PayFailureSubscriber tells a RoomJoinView that the room was left.
     */
    public void payFailureNotice2(long orderId) {
        if (!checkNetworkAndNotify()) {
            int userId = UserSession.getInstance().getUserId();
            Subscription subscription = ServiceFactory.getOrderPayService().payFailureNotice(OrderPayRequest.of(userId, orderId))
                    .flatMap(new ClearPayFailureFunc(this))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PayFailureSubscriber(this, this, orderId));
            subscriptions.add(subscription);
        }
    }

    /**
     * loading shows the indicator. refresh is passed on to UserProfileSubscriber as the flag given
     * to saveUserProfile.
     */
    public void loadUserProfile(boolean loading, boolean refresh) {
        if (!checkNetworkAndNotify()) {
            int userId = UserSession.getInstance().getUserId();
            if (loading) {
                getView().showLoading();
            }
            Subscription subscription = ServiceFactory.getUserService().getUserProfile(userId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new UserProfileSubscriber(this, this, refresh));
            subscriptions.add(subscription);
        }
    }

    /**
     * Runs without the network check. It registers the device by its unique id, then LoginFunc
     * saves the session and requests the profile, and UserInitSubscriber saves that profile and
     * binds push.
     */
    public void initUser() {
        String uniqueId = DeviceInfo.getUniqueId(UPartyApplication.getAppContext());
        Subscription subscription = ServiceFactory.getUserService().userInit(uniqueId)
                .flatMap(new LoginFunc(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UserInitSubscriber(this));
        subscriptions.add(subscription);
    }

    public void refreshUser() {
        int userId = UserSession.getInstance().getUserId();
        // A user id of -1 sends the flow to initUser. Any other id reloads the profile with no
        // loading indicator and with refresh set.
        if (userId == -1) {
            initUser();
        } else {
            loadUserProfile(false, true);
        }
    }

}
