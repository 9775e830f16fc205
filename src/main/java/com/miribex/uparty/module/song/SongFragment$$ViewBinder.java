/*
 * Connects the song fragment's fields to the views of its inflated layout and wires its click
 * handlers. bind runs once for each inflated layout: each step looks a view up by id, casts it to
 * the field's declared type, stores it on the target, and for clickable views attaches a listener
 * that calls one of the fragment's handler methods. Some views get only a listener and no field.
 * unbind later clears every field that bind set, so the fragment drops its references once its
 * view is gone.
 */
package com.miribex.uparty.module.song;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.CircleImageView;
import com.miribex.uparty.widgets.MoreInfoTagView;
import com.miribex.uparty.widgets.UPScrollView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The fields are assigned directly on the target, so each bound field in SongFragment must stay
 * visible within this package. The type parameter lets subclasses of SongFragment reuse this
 * binding.
 */
public class SongFragment$$ViewBinder<T extends SongFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local holds each looked-up view in turn. The click listeners capture only the final
    // target, not this variable, so reassigning it later does not change what an earlier listener
    // calls.
    View view;
    // findRequiredView treats every id as mandatory, so a layout that lacks any of these ids makes
    // bind fail. The description string names the field and any handler, and is used only in the
    // failure message.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView checks the found view against the field's declared type. A view of another type
    // makes bind fail with the same description rather than failing later at the first use.
    target.titleBar = finder.<ViewGroup>castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = finder.<ViewGroup>castView(view, R.id.contentLayout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.tipView, "field 'tipView'");
    target.tipView = finder.<TextView>castView(view, R.id.tipView, "field 'tipView'");
    // This view is both a field and a click target. It shares onProfileClick with
    // userProfileLayout further down, so tapping either one opens the same profile flow.
    view = finder.findRequiredView(source, R.id.avatarView, "field 'avatarView' and method 'onProfileClick'");
    target.avatarView = finder.<CircleImageView>castView(view, R.id.avatarView, "field 'avatarView'");
    // The debouncing listener drops repeated taps that arrive in quick succession, so one tap does
    // not start the same screen twice. doClick forwards with no arguments, because the handlers
    // never look at the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    // No cast is needed, because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.avatarItem, "field 'avatarItem'");
    target.avatarItem = view;
    view = finder.findRequiredView(source, R.id.nicknameView, "field 'nicknameView'");
    target.nicknameView = finder.<TextView>castView(view, R.id.nicknameView, "field 'nicknameView'");
    view = finder.findRequiredView(source, R.id.roomUserCountView, "field 'roomUserCountView' and method 'onRoomUserCountClick'");
    target.roomUserCountView = finder.<TextView>castView(view, R.id.roomUserCountView, "field 'roomUserCountView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomUserCountClick();
      }
    });
    // The layout id and the field name differ here (nameLayout goes into roomNameLayout). A rename
    // on either side has to update this lookup.
    view = finder.findRequiredView(source, R.id.nameLayout, "field 'roomNameLayout'");
    target.roomNameLayout = view;
    view = finder.findRequiredView(source, R.id.restTimeView, "field 'restTimeView'");
    target.restTimeView = finder.<TextView>castView(view, R.id.restTimeView, "field 'restTimeView'");
    view = finder.findRequiredView(source, R.id.changeRoomButton, "field 'changeRoomButton' and method 'onChangeRoomClick'");
    target.changeRoomButton = finder.<TextView>castView(view, R.id.changeRoomButton, "field 'changeRoomButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeRoomClick();
      }
    });
    view = finder.findRequiredView(source, R.id.renewButton, "field 'renewButton' and method 'onRenewClick'");
    target.renewButton = finder.<TextView>castView(view, R.id.renewButton, "field 'renewButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.roomInfoLayout, "field 'roomInfoLayout'");
    target.roomInfoLayout = finder.<RelativeLayout>castView(view, R.id.roomInfoLayout, "field 'roomInfoLayout'");
    view = finder.findRequiredView(source, R.id.bannerLayout, "field 'bannerLayout'");
    target.bannerLayout = finder.<ViewGroup>castView(view, R.id.bannerLayout, "field 'bannerLayout'");
    // In SongFragment, this handler opens song search when the user is in a room and otherwise
    // shows the scan prompt.
    view = finder.findRequiredView(source, R.id.searchSongView, "field 'searchSongView' and method 'onSearchSongViewClick'");
    target.searchSongView = finder.<FrameLayout>castView(view, R.id.searchSongView, "field 'searchSongView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchSongViewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.searchSongLayout, "field 'searchSongLayout'");
    target.searchSongLayout = view;
    // sendBarrageButton is the click target, while sendBarrageLayout below is held only for its
    // position, which the user guide reads.
    view = finder.findRequiredView(source, R.id.sendBarrageButton, "field 'sendBarrageButton' and method 'onSendBarrageClick'");
    target.sendBarrageButton = finder.<FrameLayout>castView(view, R.id.sendBarrageButton, "field 'sendBarrageButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendBarrageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sendBarrageLayout, "field 'sendBarrageLayout'");
    target.sendBarrageLayout = view;
    view = finder.findRequiredView(source, R.id.lastSuggestionTag, "field 'lastSuggestionTag'");
    target.lastSuggestionTag = finder.<MoreInfoTagView>castView(view, R.id.lastSuggestionTag, "field 'lastSuggestionTag'");
    view = finder.findRequiredView(source, R.id.lastSuggestSongListView, "field 'lastSuggestSongListView'");
    target.lastSuggestSongListView = finder.<LinearLayout>castView(view, R.id.lastSuggestSongListView, "field 'lastSuggestSongListView'");
    view = finder.findRequiredView(source, R.id.lotteryTag, "field 'lotteryTag'");
    target.lotteryTag = finder.<MoreInfoTagView>castView(view, R.id.lotteryTag, "field 'lotteryTag'");
    view = finder.findRequiredView(source, R.id.lotteryGoodsListView, "field 'lotteryGoodsListView'");
    target.lotteryGoodsListView = finder.<RecyclerView>castView(view, R.id.lotteryGoodsListView, "field 'lotteryGoodsListView'");
    view = finder.findRequiredView(source, R.id.goodsTag, "field 'goodsTag'");
    target.goodsTag = finder.<MoreInfoTagView>castView(view, R.id.goodsTag, "field 'goodsTag'");
    view = finder.findRequiredView(source, R.id.goodsListView, "field 'goodsListView'");
    target.goodsListView = finder.<RecyclerView>castView(view, R.id.goodsListView, "field 'goodsListView'");
    // scanQRCodeView and scanLayout both run onScanQRCodeViewClick.
    view = finder.findRequiredView(source, R.id.scanQRCodeView, "field 'scanQRCodeView' and method 'onScanQRCodeViewClick'");
    target.scanQRCodeView = finder.<ImageView>castView(view, R.id.scanQRCodeView, "field 'scanQRCodeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanQRCodeViewClick();
      }
    });
    // The room name text runs onRoomNameLayoutClick, which toggles the room info panel. The
    // handler name refers to the layout even though the listener sits on roomNameView.
    view = finder.findRequiredView(source, R.id.roomNameView, "field 'roomNameView' and method 'onRoomNameLayoutClick'");
    target.roomNameView = finder.<TextView>castView(view, R.id.roomNameView, "field 'roomNameView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomNameLayoutClick();
      }
    });
    // Of the two player controls, only one is visible at a time. This one is shown outside a room,
    // and songController below is shown inside one.
    view = finder.findRequiredView(source, R.id.songControllerNotInRoom, "field 'songControllerNotInRoom' and method 'onPlayerControllerNotInRoomClick'");
    target.songControllerNotInRoom = finder.<ImageView>castView(view, R.id.songControllerNotInRoom, "field 'songControllerNotInRoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerControllerNotInRoomClick();
      }
    });
    view = finder.findRequiredView(source, R.id.songController, "field 'songController' and method 'onPlayerControllerClick'");
    target.songController = finder.<TextView>castView(view, R.id.songController, "field 'songController'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerControllerClick();
      }
    });
    // The layout id badgeView goes into the field songCountBadgeView.
    view = finder.findRequiredView(source, R.id.badgeView, "field 'songCountBadgeView'");
    target.songCountBadgeView = finder.<TextView>castView(view, R.id.badgeView, "field 'songCountBadgeView'");
    // The five background image views are bound in fixed order. SongFragment loads one drawable
    // into each of them during setup.
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.<ImageView>castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.<ImageView>castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.<ImageView>castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = finder.<ImageView>castView(view, R.id.imageView4, "field 'imageView4'");
    view = finder.findRequiredView(source, R.id.imageView5, "field 'imageView5'");
    target.imageView5 = finder.<ImageView>castView(view, R.id.imageView5, "field 'imageView5'");
    view = finder.findRequiredView(source, R.id.scanQRCodeImage, "field 'scanQRCodeImage'");
    target.scanQRCodeImage = finder.<ImageView>castView(view, R.id.scanQRCodeImage, "field 'scanQRCodeImage'");
    // The scan layout is bound both as a field, because its alpha is changed while scrolling, and
    // as a click target.
    view = finder.findRequiredView(source, R.id.scanLayout, "field 'scanLayout' and method 'onScanQRCodeViewClick'");
    target.scanLayout = finder.<RelativeLayout>castView(view, R.id.scanLayout, "field 'scanLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanQRCodeViewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.<UPScrollView>castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.dividerTop, "field 'dividerTop'");
    target.dividerTop = view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.scanCenterLayout, "field 'scanCenterLayout'");
    target.scanCenterLayout = finder.<LinearLayout>castView(view, R.id.scanCenterLayout, "field 'scanCenterLayout'");
    // The layout id dividerCenter goes into the field divider1. SongFragment uses that id as an
    // anchor when it positions the search layout.
    view = finder.findRequiredView(source, R.id.dividerCenter, "field 'divider1'");
    target.divider1 = view;
    // The pull-to-refresh frame is bound last among the fields. SongFragment configures its header
    // and handler in initRefreshHeader.
    view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.<PtrFrameLayout>castView(view, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    // From here on, views get a listener and no field. unbind therefore never touches them, and
    // the fragment can reach them only through these handlers.
    view = finder.findRequiredView(source, R.id.userProfileLayout, "method 'onProfileClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    // The language and category items both open the same category activity in SongFragment,
    // through startByLanguage and startBySort respectively. Each one shows the scan prompt when
    // the user is not in a room.
    view = finder.findRequiredView(source, R.id.searchSongByLanguageItem, "method 'onSearchSongByLanguageItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchSongByLanguageItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.searchSongBySingerItem, "method 'onSearchSongBySingerItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchSongBySingerItemClick();
      }
    });
    // The favorites item is the only item here whose handler opens its screen without checking
    // room membership.
    view = finder.findRequiredView(source, R.id.myFavoriteSongsItem, "method 'onFavoriteSongsItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteSongsItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.searchSongBySortItem, "method 'onSearchSongByCategoryItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchSongByCategoryItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.hotSongsItem, "method 'onHotSongsItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotSongsItemClick();
      }
    });
    // The handler name hadAddedSongsItemClick lacks the on prefix of the others, and this lookup
    // must match it as written.
    view = finder.findRequiredView(source, R.id.hadAddedSongsItem, "method 'hadAddedSongsItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hadAddedSongsItemClick();
      }
    });
  }

  /**
   * Every one of the 41 fields that bind assigns is set to null here. Listeners attached in bind
   * stay on their views and keep their reference to target for as long as those views exist.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.contentLayout = null;
    target.tipView = null;
    target.avatarView = null;
    target.avatarItem = null;
    target.nicknameView = null;
    target.roomUserCountView = null;
    target.roomNameLayout = null;
    target.restTimeView = null;
    target.changeRoomButton = null;
    target.renewButton = null;
    target.roomInfoLayout = null;
    target.bannerLayout = null;
    target.searchSongView = null;
    target.searchSongLayout = null;
    target.sendBarrageButton = null;
    target.sendBarrageLayout = null;
    target.lastSuggestionTag = null;
    target.lastSuggestSongListView = null;
    target.lotteryTag = null;
    target.lotteryGoodsListView = null;
    target.goodsTag = null;
    target.goodsListView = null;
    target.scanQRCodeView = null;
    target.roomNameView = null;
    target.songControllerNotInRoom = null;
    target.songController = null;
    target.songCountBadgeView = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.scanQRCodeImage = null;
    target.scanLayout = null;
    target.scrollView = null;
    target.dividerTop = null;
    target.divider = null;
    target.scanCenterLayout = null;
    target.divider1 = null;
    target.ptrFrameLayout = null;
  }
}
