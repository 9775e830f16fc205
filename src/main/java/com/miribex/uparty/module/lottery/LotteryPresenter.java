/*
 * Issues the lottery module's network requests and routes each result to its own subscriber, which
 * updates the attached view. Every request follows one pattern: check connectivity, build the
 * service call, run it on the io scheduler, deliver it on the Android main thread, and add its
 * Subscription to the inherited subscriptions collection. Paged loads take a cursor,
 * startLotteryId or fromId, and the initial-load wrappers pass 0. Payment also requires WeChat to
 * be installed, and result queries hold the response two seconds before delivery.
 */
package com.miribex.uparty.module.lottery;

import rx.Subscription;

import com.miribex.model.entity.ReviewRecord;
import com.miribex.model.entity.WechatPayment;
import com.miribex.uparty.R;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.wechat.WechatHelper;

import java.util.concurrent.TimeUnit;

public class LotteryPresenter<V extends BaseView> extends BasePresenter<V> {
    /**
     * Number of records requested per page by the goods-record and user-record loads.
     */
    public static final int RECORD_PAGE_SIZE = 10;
    public static final int PAGE_SIZE = 10;
    /**
     * Page argument that loadOneYuanGoods passes to loadLotteryGoods.
     */
    public static final int FIRST_PAGE = 1;

    public void loadOneYuanGoods() {
        loadLotteryGoods(FIRST_PAGE);
    }

    public void loadTenYuanGoods() {
        loadLotteryGoods(PAGE_SIZE);
    }

    private void loadLotteryGoods(int page) {
        // When offline, the view gets the network error and onRequestFailed(0L), and no request is
        // made.
        if (isOffline()) {
            getView().showErrorRes(R.string.prompt_network_unavailable);
            getView().onRequestFailed(0L);
        } else {
            // Requests up to 50 goods for the signed-in user on the given page;
            // LotteryGoodsListSubscriber receives the response.
            int userId = UserSession.getInstance().getUserId();
            Subscription subscription = ServiceFactory.getLotteryService().getLotteryGoodsList(userId, page, 50)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LotteryGoodsListSubscriber(this, this));
            subscriptions.add(subscription);
        }
    }

    public void loadLotteryRecords(long goodsId) {
        loadLotteryRecordsFrom(goodsId, 0);
    }

    public void loadMoreLotteryRecords(long goodsId, long startLotteryId) {
        loadLotteryRecordsFrom(goodsId, startLotteryId);
    }

    /**
     * Loads RECORD_PAGE_SIZE records for one goods item from cursor startLotteryId. A request goes
     * out only when checkNetworkAndNotify returns false.
     */
    public void loadLotteryRecordsFrom(long goodsId, long startLotteryId) {
        if (!checkNetworkAndNotify()) {
            Subscription subscription = ServiceFactory.getLotteryService().getLotteryRecordByGoodsId(goodsId, RECORD_PAGE_SIZE, startLotteryId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LotteryRecordsByGoodsSubscriber(this, this));
            subscriptions.add(subscription);
        }
    }

    public void clearLotteryRecords(long goodsId) {
        if (checkNetworkAndNotify()) {

        }
    }

    /**
     * Shows loading, then sends the review built by ReviewRecord.createReview. goodsId and comment
     * also go to WinningCommentSubscriber, which puts them in an event on success.
     */
    public void submitWinningComment(final int goodsId, final String comment) {
        if (!checkNetworkAndNotify()) {
            getView().showLoading();
            Subscription subscription = ServiceFactory.getLotteryService().submitWinningComment(ReviewRecord.createReview(goodsId, comment))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new WinningCommentSubscriber(this, this, goodsId, comment));
            subscriptions.add(subscription);
        }
    }

    /**
     * Loads PAGE_SIZE (10) winnings from cursor fromId; the not-in-room refresh and retry
     * listeners call it with 0.
     */
    public void loadWinnings(long fromId) {
        loadLotteryWinnings(PAGE_SIZE, fromId);
    }

    /**
     * When offline, fromId goes back through onRequestFailed, with no error message and no request.
     */
    public void loadLotteryWinnings(int size, final long fromId) {
        if (isOffline()) {
            getView().onRequestFailed(fromId);
        } else {
            // LotteryWinningsSubscriber shows the resulting page, or calls onLoadFailed on the
            // view if the request errors.
            Subscription subscription = ServiceFactory.getLotteryService().getLotteryWinnings(size, fromId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LotteryWinningsSubscriber(this, this));
            subscriptions.add(subscription);
        }
    }

    /**
     * Starts the user's record list at cursor 0; loadUserLotteryRecordsFrom continues from a given
     * cursor. Both use RECORD_PAGE_SIZE.
     */
    public void loadUserLotteryRecords(int userId) {
        fetchUserLotteryRecords(userId, RECORD_PAGE_SIZE, 0);
    }

    public void loadUserLotteryRecordsFrom(int userId, long startLotteryId) {
        fetchUserLotteryRecords(userId, RECORD_PAGE_SIZE, startLotteryId);
    }

    /**
     * Unlike loadLotteryGoods and loadLotteryWinnings, this checks connectivity through
     * checkNetworkAndNotify and sends the request only when that returns false.
     */
    private void fetchUserLotteryRecords(int userId, int size, long startLotteryId) {
        if (!checkNetworkAndNotify()) {
            Subscription subscription = ServiceFactory.getLotteryService().getUserLotteryRecords(userId, size, startLotteryId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new UserLotteryRecordsSubscriber(this, this));
            subscriptions.add(subscription);
        }
    }

    /**
     * Starts the user's winning records at cursor 0; the From variant continues from
     * startLotteryId. Both use RECORD_PAGE_SIZE.
     */
    public void loadUserLotteryWinningRecords(int userId) {
        fetchUserLotteryWinningRecords(userId, RECORD_PAGE_SIZE, 0);
    }

    public void loadUserLotteryWinningRecordsFrom(int userId, long startLotteryId) {
        fetchUserLotteryWinningRecords(userId, RECORD_PAGE_SIZE, startLotteryId);
    }

    private void fetchUserLotteryWinningRecords(int userId, int size, long startLotteryId) {
        if (!checkNetworkAndNotify()) {
            Subscription subscription = ServiceFactory.getLotteryService().getUserLotteryWinningRecords(userId, size, startLotteryId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new UserLotteryWinningRecordsSubscriber(this, this));
            subscriptions.add(subscription);
        }
    }

    /**
     * The checks run in order: network first, then whether WeChat is installed. Loading is shown
     * and an order is built only when both pass.
     */
    public void payForGoods(long goodsId) {
        if (!checkNetworkAndNotify()) {
            if (!WechatHelper.isWechatInstalled()) {
                getView().showErrorRes(R.string.prompt_wechat_is_not_install);
            } else {
                getView().showLoading();
                // The order is a WeChat payment for the signed-in user with one unit of goodsId.
                // It is also handed to PayOrderSubscriber, which tests order.isWechat() on
                // success.
                WechatPayment payment = WechatPayment.forWechat(UserSession.getInstance().getUserId());
                payment.addItem(goodsId, 1);
                Subscription subscription = ServiceFactory.getLotteryService().generatePayOrder(payment)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new PayOrderSubscriber(this, this, payment));
                subscriptions.add(subscription);
            }
        }
    }

    public void queryLotteryResult(long id) {
        if (!checkNetworkAndNotify()) {
            // The delay holds the result 2000 ms before it reaches LotteryRecordSubscriber on the
            // main thread; id is passed along to that subscriber.
            Subscription subscription = ServiceFactory.getLotteryService().getLotteryResult(id)
                    .delay(2000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LotteryRecordSubscriber(this, this, id));
            subscriptions.add(subscription);
        }
    }
}
