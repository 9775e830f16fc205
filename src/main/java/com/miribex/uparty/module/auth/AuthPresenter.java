/*
 * Runs the QQ, WeChat and Weibo login and bind flows as RxJava chains. Each chain starts from the
 * session user id, passes through flatMap steps that read and write UserSession, and ends in a
 * subscriber that updates the view or posts an event. Requests and steps run on the io scheduler,
 * and only the subscribers run on the Android main thread.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.ThirdPartyLogin;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.wechat.WechatHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthPresenter<V extends BaseView> extends BasePresenter<V> {

    /**
     * Binds the QQ uid to the session user and hands the result to ProfileFromResultFunc, then
     * LoginSaveProfileFunc, then CurrentUserProfileFunc. BindSubscriber casts the last emission to
     * BindResponse.
     */
    public void loginByQq(String uid) {
        ThirdPartyLogin third = ThirdPartyLogin.ofQq(uid, UserSession.getInstance().getUserId());
        Subscription subscription = ServiceFactory.getUserService().thirdpartyBind(third)
                .flatMap(new ProfileFromResultFunc(this))
                .flatMap(new LoginSaveProfileFunc(this))
                .flatMap(new CurrentUserProfileFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindSubscriber(this, this));
        // A call made while an earlier chain is still running adds a second Subscription beside
        // the first.
        subscriptions.add(subscription);
    }

    /**
     * 绑定第三方账号
     */
    public void bindQq(String openId) {
        // Sends the same QQ bind request as loginByQq. It then runs a login check, a profile
        // load, a field update and a final profile load.
        ThirdPartyLogin third = ThirdPartyLogin.ofQq(openId, UserSession.getInstance().getUserId());
        Subscription subscription = ServiceFactory.getUserService().thirdpartyBind(third)
                .flatMap(new BindResultProfileFunc(this))
                .flatMap(new QqBindCheckFunc(this))
                .flatMap(new CurrentUserProfileFunc(this))
                .flatMap(new ModifyUserFieldFunc(this))
                .flatMap(new CurrentProfileFromVoidFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QqBindSubscriber(this, this));
        subscriptions.add(subscription);
    }

    /**
     * 登录->ok->绑定->ok->加载个人资料
     */
    public void loginByWechat(String code) {
        // Loading is shown without a network check first, unlike bindWechat and loginByWeibo.
        this.getView().showLoading();
        // TokenInfoFunc saves the token and loads WeChat user info. AccessTokenBindFunc binds the
        // openId, BindResultProfileFunc loads the bound profile, and SwitchUserFunc may switch the
        // session. FetchProfileFunc ignores its input, so a null from any earlier step does not
        // stop the chain, and the session user's profile is still loaded.
        Subscription subscription = ServiceFactory.getWechatService().getAccessToken(WechatHelper.buildAccessTokenParams(code))
                .flatMap(new TokenInfoFunc(this))
                .flatMap(new AccessTokenBindFunc(this))
                .flatMap(new BindResultProfileFunc(this))
                .flatMap(new SwitchUserFunc(this))
                .flatMap(new FetchProfileFunc(this))
                .flatMap(new ModifyFieldFunc(this))
                .flatMap(new CurrentProfileFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this, this));
        subscriptions.add(subscription);
    }

    /**
     * 获取token->ok->绑定->加载个人资料
     * */
    public void bindWechat(String code) {
        // Returns before any request when checkNetworkAndNotify reports true. This path leaves the
        // loading state alone.
        if (checkNetworkAndNotify()) return;
        // Read once when the chain is built and handed to ThirdPartyBindFunc and
        // SaveProfileIfChangedFunc. ReloadProfileFunc and CurrentUserFetchFunc read the session id
        // again when they run.
        int userId = UserSession.getInstance().getUserId();
        // SaveProfileIfChangedFunc may post boundToOtherUser. ReloadProfileFunc ignores its
        // output, so the profile is reloaded on every branch before ModifyFieldFunc and
        // CurrentUserFetchFunc run.
        Subscription subscription = ServiceFactory.getWechatService().getAccessToken(WechatHelper.buildAccessTokenParams(code))
                .flatMap(new UserInfoFetchFunc(this))
                .flatMap(new ThirdPartyBindFunc(this, userId))
                .flatMap(new SaveProfileIfChangedFunc(this, userId))
                .flatMap(new ReloadProfileFunc(this))
                .flatMap(new ModifyFieldFunc(this))
                .flatMap(new CurrentUserFetchFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindCompleteSubscriber(this, this));
        subscriptions.add(subscription);
    }

    /**
     * @param uid   第三方ID
     * @param token 第三方Token
     */
    public void loginByWeibo(String uid, String token) {
        // loginByWeibo never shows loading itself, yet it hides loading on this path. A caller may
        // already have shown it.
        if (checkNetworkAndNotify()) {
            this.getView().hideLoading();
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        Subscription subscription = ServiceFactory.getUserService().thirdpartyBind(ThirdPartyLogin.ofWeibo(uid, userId))
                .flatMap(new ProfileFromResultFunc(this))
                .flatMap(new WeiboLoginFunc(this, uid, token))
                .flatMap(new SaveProfileFunc(this, userId))
                .flatMap(new UserProfileIfLoggedInFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindResultSubscriber(this, this));
        subscriptions.add(subscription);
    }

    /**
     * @param uid   第三方ID
     * @param token 第三方Token
     */
    public void bindWeibo(String uid, String token) {
        if (checkNetworkAndNotify()) {
            this.getView().hideLoading();
            return;
        }
        // Unlike loginByWeibo, this variant shows loading itself, and only after the network check
        // passes.
        this.getView().showLoading();
        int userId = UserSession.getInstance().getUserId();
        // Unlike loginByWeibo, no profile step sits between the bind and the Weibo login step.
        Subscription subscription = ServiceFactory.getUserService().thirdpartyBind(ThirdPartyLogin.ofWeibo(uid, userId))
                .flatMap(new WeiboLoginFromResultFunc(this, uid, token))
                .flatMap(new SaveProfileFunc(this, userId))
                .flatMap(new CurrentProfileFunc2(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindErrorSubscriber(this, this));
        subscriptions.add(subscription);
    }
}
