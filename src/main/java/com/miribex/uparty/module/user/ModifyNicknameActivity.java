/*
 * An editor for the signed-in user's nickname, prefilled from UserSession. It submits either a
 * profile-completion or a plain update through a UserProfilePresenter and closes once the
 * presenter reports the field updated. A `finishProfile` flag picks which presenter call runs; it
 * comes from the intent and is overwritten from the saved bundle after recreation. The typed text
 * is also saved and put back in `onPostCreate`.
 */
package com.miribex.uparty.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.LabelInputEdit;

public class ModifyNicknameActivity extends BaseMvpActivity<OnUserFieldUpdatedListener, UserProfilePresenter<OnUserFieldUpdatedListener>> implements OnUserFieldUpdatedListener {

    @NonNull
    @Override
    public UserProfilePresenter<OnUserFieldUpdatedListener> createPresenter() {
        return new UserProfilePresenter<>();
    }

    private static final String NICKNAME_KEY = "extra_nickname";
    private static final String FINISH_PROFILE_KEY = "extra_finish_profile";
    @Bind(R.id.nicknameInputView)
    LabelInputEdit nicknameInputView;
    @Bind(R.id.finishButton)
    Button finishButton;

    private boolean finishProfile;

    /**
     * Requires an Activity context for the cast and slides the screen in from the bottom. The
     * profile variant below sets the flag and uses the default transition.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyNicknameActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    public static void startForFinishProfile(Context context) {
        context.startActivity(new Intent(context, ModifyNicknameActivity.class)
                .putExtra(FINISH_PROFILE_KEY, true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);
        ButterKnife.bind(this);
        finishProfile = getIntent().getBooleanExtra(FINISH_PROFILE_KEY, false);
        setupNickname();
    }


    private void setupNickname() {
        String nickname = UserSession.getInstance().getUserNickname();
        nicknameInputView.setText(nickname);
        // Needs a non-null nickname from the session; the cursor goes to the end of the text.
        nicknameInputView.getInputText().setSelection(nickname.length());
        nicknameInputView.getInputText().addTextChangedListener(new NicknameTextWatcher(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved even when empty; `onPostCreate` ignores empty text and keeps the session value.
        outState.putString(NICKNAME_KEY, nicknameInputView.getText().toString());
        outState.putBoolean(FINISH_PROFILE_KEY, finishProfile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DeviceInfo.hideKeyboard(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (savedInstanceState != null) {
            String nickname = savedInstanceState.getString(NICKNAME_KEY);
            if (!TextUtils.isEmpty(nickname)) {
                nicknameInputView.setText(nickname);
                nicknameInputView.getInputText().setSelection(nickname.length());
            }
            // Runs only after a recreation, replacing the intent value read in `onCreate`.
            finishProfile = savedInstanceState.getBoolean(FINISH_PROFILE_KEY);
        }
    }

    @OnClick(R.id.finishButton)
    public void onFinishClick() {
        // Trimming makes whitespace-only input count as empty. Example: "  " is cleared and shows
        // the prompt instead of being sent.
        String nickname = nicknameInputView.getText().toString().trim();
        if (StringUtils.isEmpty((CharSequence) nickname)) {
            nicknameInputView.setText("");
            showErrorRes(R.string.prompt_nickname_should_not_be_null);
        } else {
            if (finishProfile) {
                getPresenter().completeNickname(nickname);
            } else {
                getPresenter().updateNickname(nickname);
            }
        }
    }

    @Override
    public void onUserFieldUpdated() {
        if (finishProfile) {
        }
        finish();
    }
}
