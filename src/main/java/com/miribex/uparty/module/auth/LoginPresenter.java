/*
 * Validates login and binding input and runs the auth-related service calls for the login screen.
 * Each request method first checks the input or the network. It then builds an Rx chain that calls
 * the user service on the IO scheduler and delivers results on the Android main thread to a
 * dedicated subscriber. The subscription is added to the inherited subscriptions set. Errors found
 * before a call reach the user through the view's showErrorRes.
 */
package com.miribex.uparty.module.auth;

import rx.Subscription;

import com.miribex.model.entity.Credentials;
import com.miribex.model.entity.MobileBindCredentials;
import com.miribex.uparty.R;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.request.AuthRequest;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.util.StringUtils;

public class LoginPresenter<T extends BaseView> extends AuthPresenter<T> {

    /**
     * 检测手机号是否正确
     */
    public boolean isMobileInvalid(String mobile) {
        // Returns true for an invalid number, the reverse of StringUtils.isValidMobile, and shows
        // an error only while a view is attached.
        if (StringUtils.isValidMobile(mobile)) {
            return false;
        } else {
            if (hasView()) {
                getView().showErrorRes(R.string.prompt_mobile_number_invalid);
            }
            return true;
        }
    }

    /**
     * 获取动态密码
     */
    public void sendDynamicPassword(String mobile) {
        // A true result means stop, and no request is made.
        if (checkNetworkAndNotify()) {
            return;
        }

        // The current session's user id goes along with the number in the request.
        int userId = UserSession.getInstance().getUserId();
        Subscription subscription = ServiceFactory
                .getUserService()
                .getDynamicPassword(mobile, userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SendCodeSubscriber(this, this));
        // Stored in subscriptions, which this presenter shares across all its requests.
        subscriptions.add(subscription);
    }

    /**
     * 获取绑定手机验证码
     */
    public void sendBindMobileAuthCode(String mobile) {
        if (checkNetworkAndNotify()) {
            return;
        }

        int userId = UserSession.getInstance().getUserId();
        Subscription subscription = ServiceFactory
                .getUserService()
                .getBindMobileAuthCode(mobile, userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SendAuthCodeSubscriber(this, this));

        subscriptions.add(subscription);
    }

    public boolean isLoginInputInvalid(String mobile, String dynamicPassword) {
        // The number is checked first; if it fails, only its error is shown and the password is
        // not checked.
        if (isMobileInvalid(mobile)) {
            return true;
        } else if (StringUtils.isEmpty(dynamicPassword)) {
            // 验证码不为空
            if (hasView()) {
                getView().showErrorRes(R.string.prompt_dynamic_password_invalid);
            }
            return true;
        }

        // False means both inputs passed: a valid number and a non-empty password.
        return false;
    }

    /**
     * 绑定手机号
     */
    public void bindMobile(String mobile, String authCode) {
        // Invalid input ends the method here, before any loading indicator appears.
        if (isLoginInputInvalid(mobile, authCode)) {
            return;
        }

        getView().showLoading();

        int userId = UserSession.getInstance().getUserId();
        // The bind response goes through AuthResultToProfileFunc via flatMap, so
        // BindAuthSubscriber receives what that function's observable emits.
        Subscription subscription = ServiceFactory
                .getUserService()
                .bindMobile(userId, MobileBindCredentials.create(mobile, authCode))
                .flatMap(new AuthResultToProfileFunc(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BindAuthSubscriber(this, this));

        subscriptions.add(subscription);
    }

    public void loginByMobile(String username, String password) {
        if (isLoginInputInvalid(username, password)) {
            return;
        }

        getView().showLoading();

        // Login is chained into BindAccountFunc with flatMap, so MobileLoginSubscriber sees what
        // that function's observable emits rather than the raw login response.
        Subscription subscription = ServiceFactory
                .getUserService()
                .userLogin(new Credentials(username, password))
                .flatMap(new BindAccountFunc(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MobileLoginSubscriber(this, this));
        subscriptions.add(subscription);
    }

    public void sendMembershipCardAuthCode(String code) {
        // Only the network is checked; the code is sent as given.
        if (checkNetworkAndNotify()) {
            return;
        }

        Subscription subscription = ServiceFactory
                .getUserService()
                .getBindMembershipCardAuthCode(code)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MembershipCardAuthCodeSubscriber(this, this));
        subscriptions.add(subscription);
    }

    /**
     * 绑定会员卡
     */
    public void bindMembershipCard(String mobileNumber, String authCode, long storeId) {
        // Unlike bindMobile, no input check runs here; the network check is the only guard before
        // loading starts.
        if (checkNetworkAndNotify()) {
            return;
        }

        int userId = UserSession.getInstance().getUserId();
        getView().showLoading();
        // The number, code, store id and session user id travel together in one AuthRequest.
        Subscription subscription = ServiceFactory
                .getUserService()
                .bindMembershipCard(AuthRequest.of(mobileNumber, authCode, storeId, userId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GetAuthCodeSubscriber(this, this));
        subscriptions.add(subscription);
    }
}
