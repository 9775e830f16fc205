/*
 * Shows the user tab: a header with avatar and nickname, and a list of entries that each open a
 * screen. refreshUser fills the header from UserSession. The fragment registers as a preference
 * listener in onCreateView and unregisters in onDestroyView, so session changes redraw the header.
 * hasAccount decides both what the header says and whether tapping it opens the profile or the
 * login.
 */
package com.miribex.uparty.module.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miribex.uparty.R;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.auth.LoginActivity;
import com.miribex.uparty.module.card.MembershipCardListActivity;
import com.miribex.uparty.module.ktv.KtvStoreListActivity;
import com.miribex.uparty.module.lottery.UserLotteryRecordsActivity;
import com.miribex.uparty.module.setting.SettingsActivity;
import com.miribex.uparty.module.shopping.ConsumeRecordsActivity;
import com.miribex.uparty.util.ImageHelper;

/**
 * 我的: the user's header and the entries to the user's own screens. The header opens the login
 * until an account (mobile or third party) is bound, and the profile after that.
 */
public class UserFragment extends Fragment
        implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Found in onCreateView; also serves as the views-exist check in onSharedPreferenceChanged.
     */
    private ImageView avatarView;
    private TextView nicknameView;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user, container, false);
        ((TextView) root.findViewById(R.id.titleView)).setText(R.string.tab_user);
        avatarView = (ImageView) root.findViewById(R.id.avatarView);
        nicknameView = (TextView) root.findViewById(R.id.nicknameView);
        // Every entry, the header included, goes to onClick; an id added here needs a branch there
        // or the tap does nothing.
        int[] entries = {R.id.userProfileLayout, R.id.membershipCardItem, R.id.ktvStoreItem,
                R.id.lotteryRecordItem, R.id.consumeRecordItem, R.id.settingItem};
        for (int id : entries) {
            root.findViewById(id).setOnClickListener(this);
        }
        // Filled now; later updates come through onSharedPreferenceChanged.
        refreshUser();
        // Paired with the unregister in onDestroyView.
        UserSession.getInstance().registerListener(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        UserSession.getInstance().unregisterListener(this);
        super.onDestroyView();
    }

    /**
     * True when any one of mobile, WeChat, QQ or Weibo is bound; a user with none of them is
     * treated as not logged in.
     */
    private boolean hasAccount() {
        UserSession session = UserSession.getInstance();
        return session.isBindMobile() || session.isBindWechat() || session.isBindQq() || session.isBindWeibo();
    }

    /**
     * The avatar loads whatever the session holds. The nickname line shows the login prompt with
     * no account, the unset text for an account whose nickname is null or empty, and otherwise the
     * nickname itself.
     */
    private void refreshUser() {
        UserSession session = UserSession.getInstance();
        ImageHelper.loadAvatarImage(this, avatarView, session.getUserAvatar());
        String nickname = session.getUserNickname();
        if (!hasAccount()) {
            nicknameView.setText(R.string.click_to_login);
        } else if (TextUtils.isEmpty(nickname)) {
            nicknameView.setText(R.string.unset);
        } else {
            nicknameView.setText(nickname);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The key is ignored, so any session change redraws the whole header; the null check skips
        // the redraw if the views have not been found yet.
        if (avatarView != null) {
            refreshUser();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The target is chosen at tap time, so binding an account while the tab is open switches
        // the header from login to profile.
        if (id == R.id.userProfileLayout) {
            if (hasAccount()) {
                ProfileActivity.start(getActivity());
            } else {
                LoginActivity.start(getActivity());
            }
        } else if (id == R.id.membershipCardItem) {
            MembershipCardListActivity.start(getActivity());
        } else if (id == R.id.ktvStoreItem) {
            KtvStoreListActivity.start(getActivity());
        } else if (id == R.id.lotteryRecordItem) {
            UserLotteryRecordsActivity.startForCurrentUser(getActivity());
        } else if (id == R.id.consumeRecordItem) {
            ConsumeRecordsActivity.startWithAllRecords(getActivity());
        } else if (id == R.id.settingItem) {
            SettingsActivity.start(getActivity());
        }
    }
}
