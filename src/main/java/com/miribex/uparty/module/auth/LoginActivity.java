/*
 * Runs the login screen, which offers login by mobile number and dynamic password and by WeChat,
 * Weibo or QQ. Button clicks and text watchers feed LoginPresenter, which does the network work
 * and reports back through ProfileView callbacks and EventBus events. The authCodeTimer and
 * authCodeCountingDown pair is shared with AuthCodeCountDownTimer and UsernameTextWatcher to keep
 * the auth-code button disabled while a cooldown runs. Success paths open MainActivity or the
 * nickname screen, then finish this activity.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.miribex.model.entity.PageState;
import com.miribex.model.entity.WxAccessToken;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.AccountChangedEvent;
import com.miribex.uparty.event.ThirdpartyBindEvent;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.user.ModifyNicknameActivity;
import com.miribex.uparty.module.user.UserProtocolActivity;
import com.miribex.uparty.oauth.QqLogin;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.weibo.WeiboHelper;
import com.miribex.uparty.wechat.WechatHelper;
import com.miribex.uparty.widgets.LabelInputEdit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity implements ProfileView {
    /**
     * Intent and saved-state key for whether a successful bind should open MainActivity.
     */
    private static final String EXTRA_FINISH_TO_MAIN = "extra_finish_to_main";
    /**
     * Key for whether a successful bind should go on to the nickname editor; onBindSuccess checks
     * it before EXTRA_FINISH_TO_MAIN.
     */
    private static final String EXTRA_COMPLETE_PROFILE = "extra_complete_profile";

    @Bind(R.id.usernameView) LabelInputEdit usernameView;
    @Bind(R.id.getDynamicPasswordButton) Button getAuthCodeButton;
    @Bind(R.id.dynamicPasswordView) LabelInputEdit dynamicPasswordView;
    @Bind(R.id.loginButton) Button loginButton;
    @Bind(R.id.wechatLoginButton) ImageView wechatLoginButton;
    @Bind(R.id.qqLoginButton) ImageView qqLoginButton;
    @Bind(R.id.readProtocolCheckBox) ImageView readProtocolCheckBox;
    @Bind(R.id.userProtocolView) TextView userProtocolView;

    /**
     * Holds the QQ callback so onActivityResult can pass the QQ result back to it; it is null
     * until a QQ login starts.
     */
    private IUiListener tencent;
    private CountDownTimer authCodeTimer;
    private boolean finishToMain;
    private boolean completeProfile;

    private com.sina.weibo.sdk.auth.sso.SsoHandler weiboSsoHandler;
    private com.sina.weibo.sdk.auth.AuthInfo weiboAuthInfo;


    @NonNull @Override public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * The context must be an Activity, because it is cast to one to apply the slide-in animation;
     * any other Context throws ClassCastException.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    /**
     * Sets completeProfile, which onBindSuccess checks before finishToMain, so the nickname editor
     * opens after binding.
     */
    public static void startForProfileCompletion(Context context,
                                                 boolean finishToMain) {
        context.startActivity(new Intent(context, LoginActivity.class)
                .putExtra(EXTRA_COMPLETE_PROFILE, true)
                .putExtra(EXTRA_FINISH_TO_MAIN, finishToMain));
        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    public static void startFinishingToMain(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class)
                .putExtra(EXTRA_FINISH_TO_MAIN, true));
        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    @NonNull
    public LoginPresenter createLoginPresenter() {
        return new LoginPresenter();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Both flags default to false when the extra is absent, as happens with start(Context).
        finishToMain = getIntent().getBooleanExtra(EXTRA_FINISH_TO_MAIN, false);
        completeProfile = getIntent().getBooleanExtra(EXTRA_COMPLETE_PROFILE, false);

        // Listeners are set only after ButterKnife.bind, because they use the bound views.
        setupListeners();
        initWeiboSso();
        // Registered here and unregistered in onDestroy; in between, WeChat results and account
        // events arrive on the main thread.
        EventBus.getDefault().register(this);
    }

    private void initWeiboSso() {
        weiboAuthInfo = WeiboHelper.createAuthInfo(getApplicationContext());
        weiboSsoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(this, weiboAuthInfo);
    }

    private void setupListeners() {
        // The agreement box starts selected, so the login button needs only a username and a
        // password to become enabled.
        readProtocolCheckBox.setSelected(true);

        DeviceInfo.showKeyboard(usernameView.getInputText());
        usernameView.getInputText().addTextChangedListener(new UsernameTextWatcher(this));
        dynamicPasswordView.getInputText()
                .addTextChangedListener(new DynamicPasswordTextWatcher(this));
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        String username = usernameView.getText().toString();
        String dynamicPassword = dynamicPasswordView.getText().toString();
        // Only non-empty texts are saved, so onPostCreate skips restoring an empty field.
        if (!TextUtils.isEmpty(username)) {
            outState.putString("extra_username", username);
        }
        if (!TextUtils.isEmpty(dynamicPassword)) {
            outState.putString("extra_dynamic_password", dynamicPassword);
        }
        outState.putBoolean(EXTRA_FINISH_TO_MAIN, finishToMain);
        outState.putBoolean(EXTRA_COMPLETE_PROFILE, completeProfile);
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // onPostCreate runs after onCreate, so values from the saved bundle replace the flags read
        // from the intent; a bundle that lacks a flag gives false.
        if (savedInstanceState != null) {
            String username = savedInstanceState.getString("extra_username");
            String dynamicPassword = savedInstanceState.getString("extra_dynamic_password");
            if (username != null) {
                usernameView.setText(username);
            }
            if (dynamicPassword != null) {
                dynamicPasswordView.setText(dynamicPassword);
            }
            finishToMain = savedInstanceState.getBoolean(EXTRA_FINISH_TO_MAIN);
            completeProfile = savedInstanceState.getBoolean(EXTRA_COMPLETE_PROFILE);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops further ticks from touching the destroyed activity's button; a timer
        // that has already finished needs nothing.
        if (authCodeTimer != null && authCodeCountingDown) {
            authCodeTimer.cancel();
        }
        if (tencent != null) {
            tencent = null;
        }
        DeviceInfo.hideKeyboard(this);
    }

    @OnClick({R.id.readProtocolCheckBox, R.id.hadReadProtocolLabel})
    public void onReadProtocolClick() {
        // Toggles the box, then rechecks the login button, since agreement is one of its three
        // conditions.
        readProtocolCheckBox.setSelected(!readProtocolCheckBox.isSelected());
        updateLoginButtonState();
    }

    @OnClick(R.id.userProtocolView)
    public void onUserProtocolClick() {
        UserProtocolActivity.start(this);
    }

    /**
     * Enables login only when the username and password are non-empty and the agreement box is
     * selected; for example, "13800000000" with an empty password leaves it disabled.
     */
    final void updateLoginButtonState() {
        String username = usernameView.getText().toString();
        String password = dynamicPasswordView.getText().toString();
        boolean selected = readProtocolCheckBox.isSelected();

        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && selected) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    //获取动态密码
    @OnClick(R.id.getDynamicPasswordButton)
    public void onGetAuthCodeClick() {
        String username = usernameView.getText().toString();
        // A true result from either check means stop, so no code is sent and no countdown starts;
        // isMobileInvalid shows its own error.
        if (((LoginPresenter) getPresenter()).checkNetworkAndNotify() ||
                ((LoginPresenter) getPresenter()).isMobileInvalid(username)) {
            // Do nothing.
        } else {
            ((LoginPresenter) getPresenter()).sendDynamicPassword(username);

            // The 60 s cooldown with 1 s ticks starts as soon as the request is sent, without
            // waiting for the server's reply.
            authCodeTimer = new AuthCodeCountDownTimer(this, 60000L, 1000L);
            authCodeTimer.start();
            // Set after start so the text watcher keeps the button disabled until the timer's
            // onFinish clears the flag.
            authCodeCountingDown = true;
        }
    }

    @Override public void onAuthCodeSent() {
        // Moves focus to the password field once the presenter confirms that the code was sent.
        dynamicPasswordView.getInputText().requestFocus();
    }

    //点击登录
    @OnClick(R.id.loginButton)
    public void onAccountLogin() {
        String username = usernameView.getText().toString();
        String password = dynamicPasswordView.getText().toString();
        // The keyboard is hidden before login; the input checks happen in loginByMobile, which may
        // show an error and stop.
        DeviceInfo.hideKeyboard(this);
        ((LoginPresenter) getPresenter()).loginByMobile(username, password);
    }

    @Override public void onBindSuccess() {
        // completeProfile is checked first; with neither flag set, the activity just finishes.
        if (completeProfile) {
            ModifyNicknameActivity.start(this);
        } else if (finishToMain) {
            MainActivity.start(this);
        }
        finish();
    }

    /**
     * True from the moment a countdown starts until it ends or is cut short; UsernameTextWatcher
     * and onDestroy read it.
     */
    boolean authCodeCountingDown;

    @Override
    public void onCountDownStart() {
        // Stops a running cooldown early and restores the resend label; does nothing when no
        // countdown is active.
        if (authCodeTimer != null && authCodeCountingDown) {
            authCodeTimer.cancel();
            getAuthCodeButton.setEnabled(true);
            getAuthCodeButton.setText(getString(R.string.get_dynamic_password_again));
            authCodeCountingDown = false;
        }
    }


    //*******微信登录*******
    @OnClick(R.id.wechatLoginButton)
    public void onWechatLoginClick() {
        WechatHelper.sendAuthRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatAuthResultReceived(PageState state) {
        // Only text states are used, and their message is handed to loginByWechat; other states
        // are ignored.
        if (state.isText()) {
            ((LoginPresenter) getPresenter()).loginByWechat(state.message);
        }
    }


    //*******新浪微博登录*******
    @OnClick(R.id.weiboLoginButton)
    public void loginWithWeibo() {
        // LoginWeiboAuthListener hides this loading indicator on failure or cancel.
        showLoading();

        WxAccessToken savedWeiboToken = UserSession.getInstance().getWeiboToken();
        // A saved, unexpired token skips the Weibo authorize flow; otherwise SSO authorization
        // runs, and the listener saves the new token.
        if (savedWeiboToken != null && !savedWeiboToken.isExpired()) {
            ((LoginPresenter) getPresenter()).loginByWeibo(savedWeiboToken.openId, savedWeiboToken.accessToken);
        } else {
            weiboSsoHandler.authorize(new LoginWeiboAuthListener(this));
        }
    }

    //*******QQ登录*******
    @OnClick(R.id.qqLoginButton)
    public void onQQLoginClick() {
        showLoading();
        // The inline assignment both stores the callback in tencent and passes it to QqLogin.
        QqLogin.login(this, tencent = new QqLoginCallback(this));
    }

    void loadQqUserInfo(String oauthToken) {
        // The OAuth token travels in TokenBindCallback, so it is at hand when the user info
        // arrives.
        QqLogin.fetchUserInfo(this, new TokenBindCallback(this, oauthToken));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is offered to both the QQ and the Weibo handler; the Weibo handler exists
        // from onCreate on, while the QQ listener may still be null.
        Tencent.onActivityResultData(requestCode, resultCode, data, tencent);
        if (weiboSsoHandler != null) {
            weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        // For request code 10100, the result data is also passed to handleResultData, but only
        // when the result is OK.
        if (requestCode == 10100) {
            if (resultCode == Activity.RESULT_OK) {
                Tencent.handleResultData(data, tencent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChangedEvent(AccountChangedEvent event) {
        // Only successful events act: a success prompt, then MainActivity, then finish; failures
        // are ignored here.
        if (event.success) {
            debug.log.Logger.info("账号切换成功");
            showSuccess(R.string.prompt_login_success);
            MainActivity.start(this);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdpartyBindEvent(ThirdpartyBindEvent event) {
        // Takes the same success path as onAccountChangedEvent, triggered by a successful
        // third-party bind.
        if (event.isSuccess()) {
            debug.log.Logger.info("登录成功");
            showSuccess(R.string.prompt_login_success);
            MainActivity.start(this);
            finish();
        }
    }
}
