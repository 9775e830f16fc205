/*
 * Each request method builds one call to the goods or order-pay service, runs it on the IO
 * scheduler, and delivers results on the Android main thread to a subscriber or observer made for
 * that call. The Subscription is stored in the inherited subscriptions collection. Cart and
 * payment calls first pass the response through a flatMap function, which updates the local cart
 * table or cached state before the subscriber sees it. Methods that call getView().showLoading()
 * do so on the caller's thread before subscribing.
 */
package com.miribex.uparty.module.shopping;

import android.os.Handler;

import rx.Subscription;

import com.miribex.model.entity.CartQuantityRequest;
import com.miribex.model.entity.PaymentRequest;
import com.miribex.model.entity.SearchRequest;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.UserSession;

import java.util.List;

/**
 * Presenter for goods, cart, payment and order screens. Each network method returns without doing
 * anything when checkNetworkAndNotify returns true, and every request is added to subscriptions.
 */
public class ShoppingPresenter<V extends BaseView> extends BasePresenter<V> {
    /**
     * Subscribers get this presenter twice: once typed as ShoppingPresenter for the view
     * callbacks, and once as the BasePresenter that the base subscriber needs.
     */
    public void loadGoodsCategories(){
        if (checkNetworkAndNotify()) {
            return;
        }
        // The user id is read from UserSession on every call, so a change of account applies to
        // the next request.
        int userId = UserSession.getInstance().getUserId();
        Subscription subscription = ServiceFactory.getGoodsService()
                .getGoodsCategories(userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((new GoodsCategoryObserver(this, this)));
        subscriptions.add(subscription);
    }

    public void loadGoodsList() {
        if (checkNetworkAndNotify()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        // The hot-goods request goes to HotGoodsSubscriber, which shows the list with its category
        // id and does not touch loading.
        Subscription subscription = ServiceFactory.getGoodsService()
                .getGoodsList(userId, SearchRequest.createHotRequest())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HotGoodsSubscriber(this, this));
        subscriptions.add(subscription);
    }

    public void loadMoreGoods(long topGoodsId) {
        if (checkNetworkAndNotify()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        // topGoodsId is passed to SearchRequest.createByGoods, and MoreGoodsSubscriber shows the
        // result as a page.
        Subscription subscription = ServiceFactory.getGoodsService()
                .getGoodsList(userId, SearchRequest.createByGoods(topGoodsId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MoreGoodsSubscriber(this, this));
        subscriptions.add(subscription);
    }

    public void loadGoodsListByCategory(long categoryId) {
        if (checkNetworkAndNotify()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        // Category pages hold 18 items, the same size loadMoreGoodsByCategory asks for, so the
        // pages stay aligned.
        final int pageSize = 18;
        // CategoryGoodsSubscriber shows the result as the first list; on error it sends onDone to
        // views that implement ActionCallback.
        Subscription subscription = ServiceFactory.getGoodsService()
                .getGoodsListByCategory(userId, categoryId, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CategoryGoodsSubscriber(this, this));
        subscriptions.add(subscription);
    }
    
    /**
     * Fetches the page after lastId. pageSize must stay equal to the first page's 18.
     */
    public void loadMoreGoodsByCategory(long categoryId, long lastId) {
        if (checkNetworkAndNotify()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        int pageSize = 18;
        // lastId is passed on to the service as the point to continue from.
        // MoreCategoryGoodsSubscriber appends the result as a page with its page number.
        Subscription subscription = ServiceFactory.getGoodsService()
                .getMoreGoodsListByCategory(userId, categoryId, pageSize, lastId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MoreCategoryGoodsSubscriber(this, this));
        subscriptions.add(subscription);
    }

    public void loadGoodsInDetail(long bannerId) {
        if (checkNetworkAndNotify()) {
            return;
        }
        // Unlike the other goods loads, this one sends no user id and shows no loader. The 0L and
        // 9 are fixed arguments.
        Subscription subscription = ServiceFactory.getGoodsService()
                .getGoodsInDetail(bannerId, 0L, 9)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DetailGoodsSubscriber(this, this));
        subscriptions.add(subscription);
    }

    public void searchGoods(String keyword) {
        if (checkNetworkAndNotify()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        // The keyword is passed into SearchRequest.createByKeyword as it is. SearchGoodsSubscriber
        // shows the result the same way DetailGoodsSubscriber does.
        Subscription subscription = ServiceFactory.getGoodsService()
                .getGoodsList(userId, SearchRequest.createByKeyword(keyword))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SearchGoodsSubscriber(this, this));
        subscriptions.add(subscription);
    }

    /**
     * Sends goods.quantity as given. The response passes through CartQuantitySaveFunc before it
     * reaches CartQuantitySubscriber.
     */
    public void setCartQuantity(final PayGoods goods) {
        if (checkNetworkAndNotify()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        // This uses the same addGoodsToCart endpoint as addGoodsCountToCart, but sends an absolute
        // quantity, and no loader is shown. The flatMap comes before observeOn, so the local cart
        // write is not moved to the main thread.
        Subscription subscription = ServiceFactory.getGoodsService()
                .addGoodsToCart(CartQuantityRequest.create(userId, goods.goodsId, goods.quantity))
                .flatMap(new CartQuantitySaveFunc(this, goods))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CartQuantitySubscriber(this, this));
        subscriptions.add(subscription);
    }

    /**
     * Adds one unit on top of the quantity already stored in the local cart. For example, 2 stored
     * locally sends 3 to the server, and an item not in the cart sends 1.
     */
    public void addGoodsCountToCart(final PayGoods goods) {
        if (checkNetworkAndNotify()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        int quantity = 1;
        // The existing quantity comes from the local cart, so a stale local entry changes the
        // number that is sent.
        PayGoods payGoods = PayGoods.findByUserAndGoods(userId, goods.goodsId);
        // 已经存在于购物车中，加一个
        if (payGoods != null) {
            quantity += payGoods.quantity;
        }
        // The mapper and the observer receive the goods the caller passed in, not the local entry
        // found above.
        Subscription subscription = ServiceFactory.getGoodsService()
                .addGoodsToCart(CartQuantityRequest.create(userId, goods.goodsId, quantity))
                .flatMap(new AddGoodsToCartMapper(this, goods))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AddGoodsToCartObserver(this, this, goods));
        subscriptions.add(subscription);
    }

    /**
     * showLoading is passed on to CartListObserver, so the loader is hidden only when this call
     * showed it.
     */
    public void loadCart(final boolean showLoading) {
        if (checkNetworkAndNotify()) {
            return;
        }
        // The flag both shows the loader here and tells CartListObserver whether to hide it.
        if (showLoading) {
            getView().showLoading();
        }
        int userId = UserSession.getInstance().getUserId();
        // PayGoodsSaveFunc handles the server's cart list before CartListObserver sees it.
        Subscription subscription = ServiceFactory.getGoodsService()
                .getGoodsListInCart(userId)
                .flatMap(new PayGoodsSaveFunc(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((new CartListObserver(this, this, showLoading)));
        subscriptions.add(subscription);
    }


    public void removeGoodsFromCart(final PayGoods goods) {
        if (checkNetworkAndNotify()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        // Loading is shown before the request starts. CartGoodsRemoveSubscriber gets the same goods
        // to update the view.
        getView().showLoading();
        // CartGoodsRemoveFunc changes the local cart only on success. The subscriber then reports
        // removal of the goods to a PayGoodsView.
        Subscription subscription = ServiceFactory.getGoodsService()
                .deleteGoodsFromCart(userId, goods.goodsId)
                .flatMap(new CartGoodsRemoveFunc(this, goods))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CartGoodsRemoveSubscriber(this, this, goods));
        subscriptions.add(subscription);
    }

    public void prepayOrderForGoods(long goodsId) {
        // wechatRequest channel, one unit of a single goods item.
        PaymentRequest request = PaymentRequest.wechatRequest(UserSession.getInstance().getUserId());
        request.addItem(goodsId, 1);
        // goodsId is passed on separately from the request so that PayResultSubscriber can tell
        // which goods the result is for.
        generatePrepayOrderForGoods(request, goodsId);
    }

    public void prepayOrderForGoodsNow(long goodsId) {
        // balanceRequest channel for the same one-unit order.
        PaymentRequest request = PaymentRequest.balanceRequest(UserSession.getInstance().getUserId());
        request.addItem(goodsId, 1);
        generatePrepayOrderForGoods(request, goodsId);
    }

    /**
     * Shared by both single-goods payment paths. The request and goodsId are also handed to
     * PayResultSubscriber.
     */
    private void generatePrepayOrderForGoods(PaymentRequest request, final long goodsId) {
        // The payment request is already built by the caller, so when this check returns early,
        // the request is discarded without being sent.
        if (checkNetworkAndNotify()) {
            return;
        }
        // Loading is always shown for payments, whichever channel the request uses.
        getView().showLoading();
        Subscription subscription = ServiceFactory.getGoodsService()
                .generatePrepayOrder(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PayResultSubscriber(this, this, goodsId, request));
        subscriptions.add(subscription);
    }

    /**
     * 使用普通支付通道支付
     */
    public void prepayOrderForCart(final List<PayGoods> goodsList) {
        PaymentRequest request = PaymentRequest.wechatRequest(UserSession.getInstance().getUserId());
        // The whole list goes into the request, and the same list is handed on for the cart
        // flatMap and the subscriber.
        request.addGoods(goodsList);
        generatePrepayOrderForCart(request, goodsList);
    }

    /**
     * 使用余额支付通道支付
     */
    public void prepayOrderForCartNow(final List<PayGoods> goodsList) {
        PaymentRequest request = PaymentRequest.balanceRequest(UserSession.getInstance().getUserId());
        request.addGoods(goodsList);
        generatePrepayOrderForCart(request, goodsList);
    }

    /**
     * Cart counterpart of the single-goods path. Both the list and the request also reach
     * CartPrepayOrderFunc and PayListResultSubscriber.
     */
    private void generatePrepayOrderForCart(PaymentRequest request, final List<PayGoods> goodsList) {
        if (checkNetworkAndNotify()) {
            return;
        }
        getView().showLoading();
        // The flatMap step is PayResultPurgeFunc, built with the request and the list.
        // PayListResultSubscriber receives the same two.
        Subscription subscription = ServiceFactory.getGoodsService()
                .generatePrepayOrder(request)
                .flatMap(new PayResultPurgeFunc(this, request, goodsList))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PayListResultSubscriber(this, this, goodsList, request));
        subscriptions.add(subscription);
    }

    public void loadOrderShipment(long orderId) {
        if (checkNetworkAndNotify()) {
            return;
        }
        // No loader is shown. orderId is passed on so that ShipmentListSubscriber knows which
        // order the shipment belongs to.
        Subscription subscription = ServiceFactory.getGoodsService()
                .getOrderShipment(orderId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShipmentListSubscriber(this, this, orderId));
        subscriptions.add(subscription);
    }

    final void delayedRefresh(long orderId) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one. The reload runs after 2000 ms.
        Handler handler = new Handler();
        // The Handler is not stored, so the delayed post cannot be cancelled from this class, and
        // the runnable holds this presenter until it runs.
        handler.postDelayed(new DelayedLoadRunnable(this, orderId), 2000);
    }

    public void loadSuggestGoods() {
        if (checkNetworkAndNotify()) {
            return;
        }
        // GoodsSummarySubscriber hides this loader after the result arrives, whatever the view
        // type.
        getView().showLoading();
        int userId = UserSession.getInstance().getUserId();
        Subscription subscription = ServiceFactory.getGoodsService().loadSuggestGoodsList(userId, 6)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GoodsSummarySubscriber(this, this));
        this.subscriptions.add(subscription);
    }

    public void loadUserBillings(final int userId, int pageNo, final boolean showLoading) {
        if (checkNetworkAndNotify()) {
            return;
        }
        if (showLoading) {
            getView().showLoading();
        }
        // Billing and order lists use pages of 10. showLoading only decides whether the loader is
        // shown here.
        int pageSize = 10;
        // Here userId comes from the caller rather than UserSession, and pageNo is passed through
        // as given. UserBillingsWrapFunc prepares the orders before UserBillingsSubscriber sees
        // them.
        Subscription subscription = ServiceFactory.getOrderPayService().loadUserBillings(userId, pageNo, pageSize, 0)
                .flatMap(new UserBillingsWrapFunc(this))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UserBillingsSubscriber(this, this));
        this.subscriptions.add(subscription);
    }

    public void loadUserRoomBillings(final int userId, int pageNo, final boolean showLoading) {
        if (checkNetworkAndNotify()) {
            return;
        }
        if (showLoading) {
            getView().showLoading();
        }
        int pageSize = 10;
        // RoomBillingsWrapFunc wraps and marks each order. RoomBillingsSubscriber then hides
        // loading even when this call did not show it.
        Subscription subscription = ServiceFactory.getOrderPayService().loadUserRoomBillings(userId, pageNo, pageSize, 0)
                .flatMap(new RoomBillingsWrapFunc(this))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RoomBillingsSubscriber(this, this));
        this.subscriptions.add(subscription);
    }

    public void loadUserOrders(final int userId, int pageNo, final boolean showLoading) {
        if (checkNetworkAndNotify()) {
            return;
        }
        if (showLoading) {
            getView().showLoading();
        }
        int pageSize = 10;
        // Order pages have no flatMap step, so UserOrdersSubscriber receives the service response
        // directly.
        Subscription subscription = ServiceFactory.getOrderPayService().loadUserOrders(userId, pageNo, pageSize, 0)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UserOrdersSubscriber(this,  this));
        this.subscriptions.add(subscription);
    }

    public void loadUserRoomOrders(int userId, int pageNo, final boolean showLoading) {
        if (checkNetworkAndNotify()) {
            return;
        }
        if (showLoading) {
            getView().showLoading();
        }
        int pageSize = 10;
        // RoomOrdersSubscriber turns a failed response that reports an empty cart into the
        // empty-cart view instead of an error.
        Subscription subscription = ServiceFactory.getOrderPayService().loadUserRoomOrders(userId, pageNo, pageSize, 0)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RoomOrdersSubscriber(this, this));
        this.subscriptions.add(subscription);
    }

    public void reopenBox(long packetId, long boxId) {
        if (this.checkNetworkAndNotify()) {
            return;
        }
        // Loading is shown without a flag, unlike the paged loads.
        this.getView().showLoading();
        Subscription subscription = ServiceFactory.getGoodsService().reopenBox(packetId, boxId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReopenBoxSubscriber(this, this));
        this.subscriptions.add(subscription);
    }

    public void loadGoodsDetail(long goodsId) {
        if (checkNetworkAndNotify()){
            return;
        }
        getView().showLoading();
        // Loading is shown before the request, and GoodsSubscriber receives the detail response.
        Subscription subscription = ServiceFactory.getGoodsService().loadGoodsDetail(goodsId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GoodsSubscriber(this, this));
        this.subscriptions.add(subscription);
    }

    public void loadGoodsAsync() {
        // Checks isOffline instead of checkNetworkAndNotify. The stream starts from
        // PayGoodsOnSubscribe, not from a service call.
        if (isOffline()) {
            return;
        }
        // PayGoodsOnSubscribe produces the items on IO, and PayGoodsListAction receives them on
        // the main thread. Only an onNext action is passed to subscribe.
        Subscription subscription = rx.Observable.create(new PayGoodsOnSubscribe(this)).subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PayGoodsListAction(this));
        this.subscriptions.add(subscription);
    }
}
