/*
 * Shows the members of the current KTV room in a four-column grid under a count line. initViews
 * titles the page from the cached room, shows a count of 0 with the number coloured orange, and
 * centres the grid with side padding. onPostCreate asks the presenter for the users. showRoomUsers
 * fills the adapter and rebuilds the count line with the real number.
 */
package com.miribex.uparty.module.song;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.uparty.base.BasePresenter;
import com.miribex.model.entity.Room;
import com.miribex.model.entity.RoomUser;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.action.SongPresenter;
import com.miribex.uparty.module.song.adapter.KtvRoomUserAdapter;
import com.miribex.uparty.module.song.view.RoomUsersView;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DeviceInfo;

import java.util.List;

/**
 * KTV房间成员列表页面
 */
public class KtvRoomUsersActivity extends BaseMvpActivity implements RoomUsersView {
  @Bind(R.id.titleView) TextView titleView;
  @Bind(R.id.tipView) TextView tipView;
  @Bind(R.id.operateButton) Button operateButton;
  @Bind(R.id.listView) RecyclerView listView;

  private KtvRoomUserAdapter userAdapter;

  @NonNull @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, KtvRoomUsersActivity.class));
  }

  @NonNull public SongPresenter<RoomUsersView> newPresenter() {
    return new SongPresenter<>();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ktv_room_users);
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews() {
    Room room = KtvRoomCache.getInstance().getRoomInfo();
    if (room != null) {
      // With no cached room, the title keeps the text it has from the layout.
      titleView.setText(getString(R.string.ktv_room, room.roomName));
    }
    String tipText = getString(R.string.tip_ktv_room_users, 0);
    SpannableString builder = new SpannableString(tipText);
    // The orange span covers one character at the first '0' in the formatted text. This is the
    // count shown before any users load.
    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor(this, R.color.orange)),
        tipText.indexOf(String.valueOf(0)), tipText.indexOf(String.valueOf(0)) + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tipView.setText(builder);
    listView.setLayoutManager(new GridLayoutManager(this, 4));
    // Fixed size tells the RecyclerView that adapter changes do not alter its own size, so item
    // updates don't re-measure the list itself.
    listView.setHasFixedSize(true);
    int screenWidth = DeviceInfo.getScreenWidth();
    // Equal side padding centres a 320dp-wide content area. On a 1080 px screen at density 3,
    // 320dp is 960 px, so each side gets (1080 - 960) / 2 = 60 px. A screen narrower than 320dp
    // gives a negative value.
    int padding = (screenWidth - DeviceInfo.dpToPx(320.0F)) / 2;
    listView.setPadding(padding, 0, padding, 0);
    listView.addItemDecoration(new KtvRoomUserAdapter.ItemDecoration());
    userAdapter = new KtvRoomUserAdapter();
    listView.setAdapter(userAdapter);
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    ((SongPresenter) getPresenter()).loadKtvRoomUsers();
  }

  /**
   * A null list counts as 0 users. The adapter receives the list exactly as given.
   */
  @Override public void showRoomUsers(List<RoomUser> users) {
    userAdapter.setUsers(users);
    tipView.setText("");
    int usersSize = 0;
    if (users != null) {
      usersSize = users.size();
    }
    String tipText = getString(R.string.tip_ktv_room_users, usersSize);
    SpannableString builder = new SpannableString(tipText);
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(
        AppUtils.getColor(this, R.color.orange));
    // Colours the first place the count's digits appear. For 12 users the span runs from
    // indexOf("12") for two characters, so both digits turn orange. As in initViews, an earlier
    // match of those digits in the template text would be coloured instead.
    int indexOfUsersText = tipText.indexOf(String.valueOf(usersSize));
    int userTextLength = String.valueOf(usersSize).length();
    builder.setSpan(colorSpan, indexOfUsersText, indexOfUsersText + userTextLength,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tipView.setText(builder);
  }
}
