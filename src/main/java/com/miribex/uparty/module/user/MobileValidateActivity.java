/*
 * A screen that takes a mobile number and an SMS auth code, then either binds the mobile (mode 1)
 * or binds a membership card for a store (mode 2) through a LoginPresenter. The `start` overloads
 * pick the mode and put it in the intent; `onCreate` reads it back, binds the views and adapts the
 * labels to the mode. Typed text, the mode and the store JSON survive recreation via the
 * instance-state bundle and are restored in `onPostCreate`. Requesting a code starts a 60-second
 * countdown shared through `countDownTimer` and `timerRunning`, which `showError` and `onDestroy`
 * cancel.
 */
package com.miribex.uparty.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Store;
import com.miribex.model.table.MembershipCard;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.module.auth.LoginPresenter;
import com.miribex.uparty.module.card.MembershipCardBindResultActivity;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.LabelInputEdit;

public class MobileValidateActivity extends BaseMvpActivity<MembershipView, LoginPresenter<MembershipView>>
        implements MembershipView {

    private static final int MODE_MOBILE = 1;
    private static final int MODE_MEMBERSHIP = 2;

    @Bind(R.id.usernameView)
    LabelInputEdit usernameView;
    @Bind(R.id.getAuthCodeButton)
    Button getAuthCodeButton;
    @Bind(R.id.authCodeView)
    LabelInputEdit authCodeView;
    @Bind(R.id.bindButton)
    Button bindButton;
    @Bind(R.id.tipView)
    TextView tipView;

    @Bind(R.id.readProtocolCheckBox)
    ImageView readProtocolCheckBox;
    @Bind(R.id.userProtocolView)
    TextView userProtocolView;
    @Bind(R.id.protocolLayout)
    LinearLayout protocolLayout;

    private static final String OPERATE_KEY = "extra_operate";
    /**
     * Stays 0 when the intent lacks the extra; 0 matches neither mode, so neither the send nor the
     * bind branch runs.
     */
    private int operateType;
    /**
     * Set only when store JSON is present, so it stays null for screens opened through the
     * one-argument `start`.
     */
    private Store ktvStore;

    /**
     * The cast means `context` must be an Activity; anything else throws ClassCastException after
     * the activity has already been launched.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MobileValidateActivity.class).putExtra(OPERATE_KEY, MODE_MOBILE));
        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    /**
     * The store travels as a JSON string and is parsed again in `readArguments`.
     */
    public static void start(Context context, Store ktvStore) {
        context.startActivity(new Intent(context, MobileValidateActivity.class)
                .putExtra(OPERATE_KEY, MODE_MEMBERSHIP)
                .putExtra("extra_ktv_store", JsonUtils.toJson(ktvStore)));
        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    @NonNull
    @Override
    public LoginPresenter<MembershipView> createPresenter() {
        return new LoginPresenter<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_validate);

        // Runs before binding because `setupViews` needs `operateType` already set.
        readArguments(savedInstanceState);
        ButterKnife.bind(this);
        // Must follow `ButterKnife.bind`, since it touches the bound fields.
        setupViews();
    }

    private void readArguments(Bundle savedInstanceState) {
        operateType = getIntent().getIntExtra(OPERATE_KEY, 0);
        String json = getIntent().getStringExtra("extra_ktv_store");
        // A saved bundle replaces both the intent values. Example: with a saved mode of 2, the
        // screen stays in membership mode even if the intent said otherwise.
        if (savedInstanceState != null) {
            operateType = savedInstanceState.getInt(OPERATE_KEY);
            json = savedInstanceState.getString("extra_ktv_store");
        }
        if (StringUtils.isNotEmpty(json)) {
            ktvStore = JsonUtils.fromJson(json, Store.class);
        }
    }

    private void setupViews() {
        if (operateType == MODE_MEMBERSHIP) {
            tipView.setText(R.string.tip_bind_membership_card);
            bindButton.setText(R.string.next_step);
            protocolLayout.setVisibility(View.GONE);
        } else {
            bindButton.setText(R.string.bind);
            tipView.setText(R.string.tip_bind_mobile);
            protocolLayout.setVisibility(View.VISIBLE);
            // The protocol starts accepted in mobile mode, so `refreshBindButton` only needs the
            // two text fields filled.
            readProtocolCheckBox.setSelected(true);
        }
        usernameView.getInputText().addTextChangedListener(new UsernameTextWatcher(this));
        authCodeView.getInputText().addTextChangedListener(new AuthCodeWatcher(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Empty texts are skipped, so `onPostCreate` sees null for them and leaves those fields
        // alone.
        String username = usernameView.getText().toString();
        String authCode = authCodeView.getText().toString();
        if (!TextUtils.isEmpty(username)) {
            outState.putString("extra_username", username);
        }
        if (!TextUtils.isEmpty(authCode)) {
            outState.putString("extra_auth_code", authCode);
        }
        outState.putInt(OPERATE_KEY, operateType);
        // The store is copied from the intent extra rather than the parsed field, so the JSON
        // round-trips unchanged.
        outState.putString("extra_ktv_store", getIntent().getStringExtra("extra_ktv_store"));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Restoring here rather than in `onCreate` happens after the views are bound and the text
        // watchers are attached.
        if (savedInstanceState != null) {
            String username = savedInstanceState.getString("extra_username");
            String authCode = savedInstanceState.getString("extra_auth_code");
            if (username != null) {
                usernameView.setText(username);
            }
            if (authCode != null) {
                authCodeView.setText(authCode);
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot tick on a destroyed screen.
        if (countDownTimer != null && timerRunning) {
            countDownTimer.cancel();
        }
        DeviceInfo.hideKeyboard(this);
    }

    /**
     * In mobile mode all three must hold: both fields non-empty and the protocol selected. In
     * membership mode the protocol is ignored. Example: number and code typed with the protocol
     * unselected gives disabled in mode 1 and enabled in mode 2.
     */
    final void refreshBindButton() {
        String username = usernameView.getText().toString();
        String authCode = authCodeView.getText().toString();
        boolean readProtocol = readProtocolCheckBox.isSelected();
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(authCode)) {
            if (operateType == MODE_MOBILE) {
                if (readProtocol) {
                    bindButton.setEnabled(true);
                } else {
                    bindButton.setEnabled(false);
                }
            } else {
                bindButton.setEnabled(true);
            }
        } else {
            bindButton.setEnabled(false);
        }
    }

    @OnClick({R.id.readProtocolCheckBox, R.id.hadReadProtocolLabel})
    public void onReadProtocolClick() {
        // Toggles the selection, then recomputes the bind button so it tracks the new state at
        // once.
        readProtocolCheckBox.setSelected(!readProtocolCheckBox.isSelected());
        refreshBindButton();
    }

    @OnClick(R.id.userProtocolView)
    public void onUserProtocolClick() {
        UserProtocolActivity.start(this);
    }


    @OnClick(R.id.getAuthCodeButton)
    public void onGetAuthCodeClick() {
        String mobile = usernameView.getText().toString();
        // A true result means the presenter found a problem and handled the notice, so nothing is
        // sent.
        if (getPresenter().checkNetworkAndNotify()) {
            return;
        }
        if (getPresenter().isMobileInvalid(mobile)) {
            return;
        }
        if (operateType == MODE_MOBILE) {
            getPresenter().sendBindMobileAuthCode(mobile);
        } else if (operateType == MODE_MEMBERSHIP) {
            getPresenter().sendMembershipCardAuthCode(mobile);
        }

        // 60 × 1000 = 60000 ms total, ticking every 1000 ms, giving 60 ticks. A new timer replaces
        // the field without cancelling any earlier one.
        countDownTimer = new AuthCodeCountDownTimer(this, 60 * 1000, 1000);
        countDownTimer.start();
        // Marks the countdown live, which gates cancellation in `showError` and `onDestroy`.
        timerRunning = true;
    }

    private CountDownTimer countDownTimer;
    boolean timerRunning;

    @Override
    public void onAuthCodeSent() {
        authCodeView.getInputText().requestFocus();
    }

    /**
     * Acts only while a countdown runs: it cancels the countdown, re-enables the code button with
     * a "get again" label and clears the flag, so a second call does nothing.
     */
    @Override
    public void showError() {
        if (countDownTimer != null && timerRunning) {
            countDownTimer.cancel();
            getAuthCodeButton.setEnabled(true);
            getAuthCodeButton.setText(getString(R.string.get_dynamic_password_again));
            timerRunning = false;
        }
    }

    @OnClick(R.id.bindButton)
    public void onBindButtonClick() {
        String mobile = usernameView.getText().toString();
        String authCode = authCodeView.getText().toString();
        DeviceInfo.hideKeyboard(this);
        if (operateType == MODE_MOBILE) {
            getPresenter().bindMobile(mobile, authCode);
        } else if (operateType == MODE_MEMBERSHIP) {
            // Membership mode needs `ktvStore` to be non-null here, so this mode must be entered
            // through the store overload of `start`.
            getPresenter().bindMembershipCard(mobile, authCode, ktvStore.storeId);
        }

    }

    @Override
    public void onMobileBound() {
        finish();
    }

    @Override
    public void showMembershipCard(MembershipCard membershipCard) {
        // A null card leaves the user on this screen. Otherwise the result screen opens and this
        // one closes.
        if (membershipCard != null) {
            MembershipCardBindResultActivity.start(this, membershipCard);
            finish();
        }
    }
}
