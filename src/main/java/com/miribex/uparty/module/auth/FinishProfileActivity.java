/*
 * Lets a user bind a mobile number by entering it, requesting an auth code and submitting, or log
 * in with WeChat, QQ or Weibo instead. Clicks go to a LoginPresenter, and results come back
 * through the MembershipView callbacks and EventBus subscribers. The next-step button is enabled
 * only when both inputs are non-empty and the protocol box is selected, and it is recomputed after
 * the toggle, the text watchers and a state restore. countDownTimer and isCountingDown are shared
 * by the code request, showError and onDestroy.
 */
package com.miribex.uparty.module.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.miribex.model.entity.PageState;
import com.miribex.model.entity.WxAccessToken;
import com.miribex.model.table.MembershipCard;
import com.miribex.uparty.R;
import com.miribex.uparty.event.AccountChangedEvent;
import com.miribex.uparty.event.ThirdpartyBindEvent;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.user.MembershipView;
import com.miribex.uparty.module.user.ModifyNicknameActivity;
import com.miribex.uparty.module.user.UserProtocolActivity;
import com.miribex.uparty.oauth.QqLogin;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.weibo.WeiboHelper;
import com.miribex.uparty.widgets.LabelInputEdit;
import com.miribex.uparty.wechat.WechatHelper;

import debug.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善资料绑定手机页面
 */
public class FinishProfileActivity extends BaseMvpActivity implements MembershipView {

    /**
     * Fields are left non-private so the binder in this package can assign them and unbind can
     * null them.
     */
    @Bind(R.id.usernameView)
    LabelInputEdit usernameView;
    @Bind(R.id.getAuthCodeButton)
    Button getAuthCodeButton;

    @Bind(R.id.authCodeView)
    LabelInputEdit authCodeView;

    @Bind(R.id.readProtocolCheckBox)
    ImageView readProtocolCheckBox;


    @Bind(R.id.nextStepButton)
    Button nextStepButton;
    /**
     * Read together with countDownTimer != null to decide whether a cancel is needed. It is
     * package-private, so other classes in the package may also read or change it.
     */
    boolean isCountingDown;
    private CountDownTimer countDownTimer;

    /**
     * Null until the first QQ click. It is kept so that onActivityResult hands QQ results to the
     * same listener that started the login.
     */
    private IUiListener qqAuthListener;

    private AuthInfo weiboAuthConfig;
    private SsoHandler weiboSsoHandler;

    /**
     * The context is cast to Activity after the start, so a non-Activity context throws. The
     * screen slides in from the bottom and sets no exit animation.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FinishProfileActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    /**
     * The rest of the class casts getPresenter() to LoginPresenter, so this must keep returning
     * what newPresenter builds.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_profile);
        // Must follow setContentView and come before the two calls below, which use bound views.
        ButterKnife.bind(this);

        initSdkHandlers();
        // Needed for the @Subscribe methods to receive events. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        setupTextWatchers();
    }

    private void initSdkHandlers() {
        weiboAuthConfig = WeiboHelper.createAuthInfo(getApplicationContext());
        weiboSsoHandler = new SsoHandler(this, weiboAuthConfig);
    }

    private void setupTextWatchers() {
        // The box starts selected, so the button only waits for both inputs.
        readProtocolCheckBox.setSelected(true);
        usernameView.getInputText().addTextChangedListener(new FinishProfileUsernameTextWatcher(this));
        authCodeView.getInputText().addTextChangedListener(new AuthCodeTextWatcher(this));
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String username = usernameView.getText().toString();
        String authCode = authCodeView.getText().toString();
        // An empty value leaves the key absent, which onPostCreate reads back as null and skips.
        if (!TextUtils.isEmpty(username)) {
            outState.putString("extra_username", username);
        }
        if (!TextUtils.isEmpty(authCode)) {
            outState.putString("extra_auth_code", authCode);
        }
        outState.putBoolean("extra_had_read_protocol", readProtocolCheckBox.isSelected());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after onRestoreInstanceState, so these values overwrite any earlier
        // view restore.
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String username = savedInstanceState.getString("extra_username");
            String authCode = savedInstanceState.getString("extra_auth_code");
            if (username != null) {
                usernameView.setText(username);
            }
            if (authCode != null) {
                authCodeView.setText(authCode);
            }
            boolean hadReadProtocol = savedInstanceState.getBoolean("extra_had_read_protocol");
            // The key is always written on save, so the false default of getBoolean does not apply
            // on restore.
            readProtocolCheckBox.setSelected(hadReadProtocol);
            // A selection change fires no text watcher, so the button state is recomputed here.
            updateNextButtonState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A running countdown is stopped so it no longer ticks once the screen is gone.
        if (countDownTimer != null && isCountingDown) {
            countDownTimer.cancel();
        }
        if (qqAuthListener != null) {
            qqAuthListener = null;
        }
        DeviceInfo.hideKeyboard(this);
    }

    /**
     * For example, a username of 13800000000, an empty code and a selected box disable the button.
     * Typing the code 1234 enables it, and unselecting the box disables it again.
     */
    final void updateNextButtonState() {
        String username = usernameView.getText().toString();
        String authCode = authCodeView.getText().toString();
        boolean hadReadProtocol = readProtocolCheckBox.isSelected();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(authCode) || !hadReadProtocol) {
            nextStepButton.setEnabled(false);
        } else {
            nextStepButton.setEnabled(true);
        }
    }

    @OnClick({R.id.readProtocolCheckBox, R.id.hadReadProtocolLabel})
    public void onReadProtocolClick() {
        // An ImageView's selected state stands in for the checkbox value. The icon and the label
        // both toggle it.
        readProtocolCheckBox.setSelected(!readProtocolCheckBox.isSelected());
        updateNextButtonState();
    }

    @OnClick(R.id.userProtocolView)
    public void onUserProtocolClick() {
        UserProtocolActivity.start(this);
    }

    @OnClick(R.id.getAuthCodeButton)
    public void onGetAuthCodeClick() {
        String username = usernameView.getText().toString();
        // A true result from either check returns before any code is requested or a timer is
        // created.
        if (((LoginPresenter) getPresenter()).checkNetworkAndNotify()) {
            return;
        }
        if (((LoginPresenter) getPresenter()).isMobileInvalid(username)) {
            return;
        }

        ((LoginPresenter) getPresenter()).sendBindMobileAuthCode(username);
        // 验证码倒计时 60 秒，每秒回调一次
        countDownTimer = new FinishProfileCountDownTimer(this, 60000L, 1000L);
        // The countdown starts right after the request is sent, not when onAuthCodeSent arrives.
        // Each click replaces the previous timer reference.
        countDownTimer.start();
        // This flag lets showError and onDestroy know there is a countdown to cancel.
        isCountingDown = true;
    }

    @OnClick(R.id.nextStepButton)
    public void onNextStepClick() {
        String username = usernameView.getText().toString();
        String authCode = authCodeView.getText().toString();
        // The keyboard is hidden before the bind request so the result screen is not covered.
        DeviceInfo.hideKeyboard(this);
        ((LoginPresenter) getPresenter()).bindMobile(username, authCode);
    }

    @Override
    public void onMobileBound() {
        // With no profile set yet, the user continues to the nickname page. Either way this screen
        // closes.
        if (UserSession.getInstance().isProfileUnset()) {
            ModifyNicknameActivity.startForFinishProfile(this);
        } else {
            showSuccess(R.string.prompt_login_success);
        }
        finish();
    }

    @Override
    public void showError() {
        // Any error that arrives while counting down resets the button, so the user can request a
        // new code right away.
        if (countDownTimer != null && isCountingDown) {
            countDownTimer.cancel();
            getAuthCodeButton.setEnabled(true);
            getAuthCodeButton.setText(getString(R.string.get_dynamic_password_again));
            isCountingDown = false;
        }
    }

    @Override
    public void onAuthCodeSent() {
        // Focus moves to the code field once the code has been sent.
        authCodeView.getInputText().requestFocus();
    }

    @Override
    public void showMembershipCard(MembershipCard membershipCard) {

    }

    @OnClick(R.id.wechatLoginButton)
    public void onWechatLoginClick() {
        // This screen reacts to WeChat results only through the PageState subscriber below.
        WechatHelper.sendAuthRequest();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatAuthResultReceived(PageState pageState) {
        // Only text states are acted on, and their message is passed to the WeChat login. Other
        // states are ignored.
        if (pageState.isText()) {
            ((LoginPresenter) getPresenter()).loginByWechat(pageState.message);
        }
    }

    /**
     * A cached, unexpired Weibo token logs in directly. A missing or expired token falls back to
     * Weibo SSO authorization.
     */
    public void tryAutoLogin() {
        // Loading is shown before either path, and the bind-result event below hides it.
        showLoading();
        WxAccessToken weiboAccessToken = UserSession.getInstance().getWeiboToken();
        if (weiboAccessToken != null && !weiboAccessToken.isExpired()) {
            ((LoginPresenter) getPresenter()).loginByWeibo(weiboAccessToken.openId, weiboAccessToken.accessToken);
        } else {
            // The SSO result comes back through onActivityResult, which forwards it to
            // authorizeCallBack.
            weiboSsoHandler.authorize(new WeiboLoginListener(this));
        }
    }

    @OnClick(R.id.qqLoginButton)
    public void onQQLoginClick() {
        showLoading();
        // The listener is stored in the field in the same expression, so onActivityResult forwards
        // results to this instance.
        QqLogin.login(this, qqAuthListener = new TencentLoginListener(this));
    }

    void loadQqUserInfo(String openId) {
        // The openId is handed to the listener so it is available when the user info returns.
        QqLogin.fetchUserInfo(this, new TencentBindListener(this, openId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded, even when qqAuthListener is still null because QQ was never
        // clicked.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqAuthListener);

        if (weiboSsoHandler != null) {
            weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        // Only this request code with RESULT_OK also passes the data to handleResultData.
        if (requestCode == 10100) {
            if (resultCode == RESULT_OK) {
                Tencent.handleResultData(data, qqAuthListener);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChangedEvent(AccountChangedEvent event) {
        // Failure events are ignored. On success the main screen opens and this one closes.
        if (event.success) {
            Logger.info("账号切换成功");
            showSuccess(R.string.prompt_login_success);
            MainActivity.start(this);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdpartyBindEvent(ThirdpartyBindEvent event) {
        // Unlike the account-change case, success here closes the screen without opening the main
        // screen.
        if (event.isSuccess()) {
            Logger.info("登录成功");
            showSuccess(R.string.prompt_login_success);

            finish();
        }
    }


    /**
     * Both this method and onThirdpartyBindEvent take ThirdpartyBindEvent, so each event reaches
     * both. This one always hides loading and shows the event's message, whether or not the bind
     * succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdpartyAccountBindEvent(ThirdpartyBindEvent event) {
        hideLoading();
        showSuccess(event.getResId());
    }

}
