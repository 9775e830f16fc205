/*
 * Drives the song screens of a KTV room. Most public methods first check connectivity, build a
 * request through ServiceFactory, run it on the io scheduler and deliver the result on the Android
 * main thread to a dedicated subscriber or observer. Most of them also keep the Subscription in
 * the inherited subscriptions collection. The room id sent with most calls is the UserSession user
 * id, while the combo calls use the Room cached in KtvRoomCache or an argument. Several chains
 * flatMap a second request, so the current song, added list and favourite ids in KtvRoomCache are
 * shared with the mapper and subscriber classes.
 */
package com.miribex.uparty.module.song.action;

import android.net.Uri;
import android.text.TextUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.miribex.model.entity.PageParams;
import com.miribex.model.entity.Room;
import com.miribex.model.entity.RoomPayment;
import com.miribex.model.entity.SongSearchParams;
import com.miribex.model.serializer.SongControl;
import com.miribex.model.table.Photo;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.request.SongPhotoUpload;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.song.view.GoodsSongView;
import com.miribex.uparty.util.StringUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 点歌业务
 */
public class SongPresenter<V extends BaseView> extends BasePresenter<V> {
    /**
     * 上次建议点的歌曲列表
     *
     * @param pageNo   页码
     * @param pageSize 页大小
     */
    public void loadLastSuggestSongs(int pageNo, int pageSize, boolean showLoading) {
        // Offline there is no request and no network notice: a GoodsSongView is handed null songs
        // with false, and any other view is left untouched.
        if (isOffline()) {
            if (getView() instanceof GoodsSongView) {
                ((GoodsSongView) getView()).showPagedSongs(null, false);
            }
        } else {
            // The loading indicator appears only when the caller asks for it; the page number and
            // size are wrapped by PageParams.of.
            if (showLoading) getView().showLoading();
            Subscription sub = ServiceFactory.getKtvService()
                    .getLastSuggestSongs(PageParams.of(pageNo, pageSize))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SongResultObserver(this, this));
            subscriptions.add(sub);
        }
    }

    /**
     * 加载推荐商品列表（3条）
     */
    public void loadSuggestGoods() {
        // When checkNetworkAndNotify returns true the method stops before any request or loading
        // indicator; the same guard opens most methods below.
        if (checkNetworkAndNotify()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        // The count argument is 3 here and 9 in loadSuggestGoodsNine, and the two differ otherwise
        // only in the subscriber that receives the list.
        Subscription sub = ServiceFactory.getGoodsService()
                .loadSuggestGoodsList(userId, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsSubscriber(this, this));
        subscriptions.add(sub);
    }

    /**
     * 进入K房
     *
     * @param qrCode  二维码信息
     * @param shortId 房间短号
     */
    public void enterRoom(String qrCode, String shortId) {
        if (checkNetworkAndNotify()) {
            return;
        }
        // Only a null or zero-length shortId is rejected, silently; a string of spaces still goes
        // to the server, and qrCode is not checked at all.
        if (isBlank(shortId)) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();

        Subscription sub = ServiceFactory.getKtvService()
                .enterRoom(qrCode, shortId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EnterRoomSubscriber(this, this));
        subscriptions.add(sub);
    }

    private boolean isBlank(String shortId) {
        return TextUtils.isEmpty(shortId);
    }

    /**
     * 获取歌曲信息详情
     */
    public void loadCurrentSingingSong() {
        // Offline this returns without any notice, unlike the methods guarded by
        // checkNetworkAndNotify.
        if (isOffline()) return;
        final int roomId = UserSession.getInstance().getUserId();
        // Two requests run in order on the io thread: the current song is fetched,
        // AddedSongsMapper caches it and swaps in the getAddedToListSongs request, and
        // NextSongSubscriber links the first added song to the cached one. If the first request
        // fails the second never runs and the error goes to NextSongSubscriber.
        Subscription sub = ServiceFactory.getKtvService()
                .getCurrentSingingSongInfoOfRoom(roomId)
                .flatMap(new AddedSongsMapper(this, roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextSongSubscriber(this, this));
        subscriptions.add(sub);
    }

    /**
     * 在己点列表中搜索指定的歌曲，并返回详情
     *
     * @param song 要查找的歌曲
     */
    private Song findSongInList(Song song, List<Song> addedSongs) {
        if (StringUtils.isNotEmpty(addedSongs)) {
            for (Song item : addedSongs) {
                if (TextUtils.equals(song.songId, item.songId)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The sing mode, sing again and play/stop codes are all handled by ResponseObserver.
     */
    public void switchSingMode() {
        // The three play-mode methods differ only in the SongControl factory they pass.
        setPlayControlAndRefresh(SongControl.forSingMode());
    }

    public void singAgain() {
        setPlayControlAndRefresh(SongControl.forSingAgain());
    }

    public void togglePlayStop() {
        setPlayControlAndRefresh(SongControl.forPlayStop());
    }

    /**
     * Sends the skip code, then re-reads the current song and the added list so the cache holds
     * both.
     */
    public void skipSong() {
        if (checkNetworkAndNotify()) {
            return;
        }
        final int roomId = UserSession.getInstance().getUserId();
        // Three requests chain: the skip code is sent, CurrentSongMapper fetches the now-current
        // song without reading the skip reply, and SongsAddedMapper caches that song and fetches
        // the list through getSongsAddedToList. PlaylistSubscriber then stores the list. A failure
        // at any step stops the later ones, so the cache keeps whatever song it held before.
        Subscription sub = ServiceFactory.getKtvService()
                .setPlayControlValue(roomId, SongControl.forSkipSong())
                .flatMap(new CurrentSongMapper(this, roomId))
                .flatMap(new SongsAddedMapper(this, roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlaylistSubscriber(this, this));
        subscriptions.add(sub);
    }

    /**
     * The volume codes go through setPlayControl, so their results reach PlayControlSubscriber
     * rather than ResponseObserver.
     */
    public void increaseSongVolume() {
        setPlayControl(SongControl.forSongVolumeUp());
    }

    public void decreaseSongVolume() {
        setPlayControl(SongControl.forSongVolumeDown());
    }

    public void increaseMicVolume() {
        setPlayControl(SongControl.forMicVolumeUp());
    }

    public void decreaseMicVolume() {
        setPlayControl(SongControl.forMicVolumeDown());
    }

    /**
     * 设置播放控制
     *
     * @param control 设置播放参数
     */
    public void setPlayControl(SongControl control) {
        // Public counterpart of setPlayControlAndRefresh; the request is the same and only the
        // receiving subscriber differs.
        if (checkNetworkAndNotify()) {
            return;
        }
        final int roomId = UserSession.getInstance().getUserId();
        Subscription sub = ServiceFactory.getKtvService()
                .setPlayControlValue(roomId, control)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlayControlSubscriber(this, this));
        subscriptions.add(sub);
    }

    /**
     * 设置播放控制
     */
    private void setPlayControlAndRefresh(SongControl control) {
        // Being private, its only callers are switchSingMode, singAgain and togglePlayStop.
        if (checkNetworkAndNotify()) {
            return;
        }
        int roomId = UserSession.getInstance().getUserId();
        Subscription sub = ServiceFactory.getKtvService()
                .setPlayControlValue(roomId, control)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(this, this));
        subscriptions.add(sub);
    }

    /**
     * 加载推荐商品列表（9条）
     */
    public void loadSuggestGoodsNine() {
        if (checkNetworkAndNotify()) {
            return;
        }
        int userId = UserSession.getInstance().getUserId();
        Subscription sub = ServiceFactory.getGoodsService()
                .loadSuggestGoodsList(userId, 9)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShoppingObserver(this, this));
        subscriptions.add(sub);
    }

    /**
     * 我喜欢列表
     */
    public void loadFavoriteSongs(boolean showLoading) {
        if (checkNetworkAndNotify()) {
            return;
        }
        final int roomId = UserSession.getInstance().getUserId();
        // The loading indicator comes only after the network check passes, so an offline call
        // shows none; the same flag is passed on to SongListObserver.
        if (showLoading) getView().showLoading();
        // The favourite list reply is reshaped by FavoriteSongFunc inside the io chain before
        // SongListObserver sees it.
        Subscription sub = ServiceFactory.getKtvService().getFavoriteSongs(roomId)
                .flatMap(new FavoriteSongFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SongListObserver(this, this, showLoading));
        subscriptions.add(sub);
    }

    /**
     * 已点列表
     */
    public void loadAddedSongs(boolean showLoading) {
        if (checkNetworkAndNotify()) {
            return;
        }
        final int roomId = UserSession.getInstance().getUserId();
        if (showLoading) getView().showLoading();
        // Uses getSongsAddedToList, the same call as SongsAddedMapper, and runs the reply through
        // HistorySongFunc; unlike loadFavoriteSongs, the showLoading flag is not passed to the
        // observer.
        Subscription sub = ServiceFactory.getKtvService().getSongsAddedToList(roomId)
                .flatMap(new HistorySongFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocalSongObserver(this, this));
        subscriptions.add(sub);
    }

    /**
     * 已唱列表
     */
    public void loadSangSongs() {
        if (checkNetworkAndNotify()) {
            return;
        }
        int roomId = UserSession.getInstance().getUserId();
        // No loading indicator is shown for the sung list.
        Subscription sub = ServiceFactory.getKtvService().getSongsSang(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnlineSongObserver(this, this));
        subscriptions.add(sub);
    }

    /**
     * 发送弹幕
     *
     * @param message 弹幕消息
     */
    public void sendBarrage(String message) {
        if (checkNetworkAndNotify()) {
            return;
        }
        int roomId = UserSession.getInstance().getUserId();

        // okhttp encodes the String body as UTF-8 and adds that charset to the text/plain type.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), message);
        Subscription sub = ServiceFactory.getKtvService().sendBarrage(roomId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendBarrageSubscriber(this, this));
        subscriptions.add(sub);
    }

    /**
     * 房间用户列表
     */
    public void loadKtvRoomUsers() {
        if (checkNetworkAndNotify()) return;
        int roomId = UserSession.getInstance().getUserId();
        Subscription sub = ServiceFactory.getKtvService().getKtvRoomUsers(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoomUsersSubscriber(this, this));
        subscriptions.add(sub);
    }

    /**
     * 获取套餐列表
     */
    public void loadKtvComboList() {
        if (checkNetworkAndNotify()) {
            return;
        }
        // The combo list is keyed by the cached Room's long roomId, not the session id; with no
        // cached room the method returns after the network check without any notice or loading.
        Room room = KtvRoomCache.getInstance().getRoomInfo();
        if (room == null) {
            return;
        }
        long roomId = room.roomId;
        getView().showLoading();

        // null is sent as the second argument here, while loadComboListDefault sends the string
        // "1" and uses ComboRefreshSubscriber instead.
        Subscription sub = ServiceFactory.getKtvComboService()
                .getKtvComboList(roomId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComboListSubscriber(this, this));
        subscriptions.add(sub);
    }

    /**
     * 生成套餐支付订单
     *
     * @param comboId 套餐ID
     */
    public void generateComboPayOrder(long roomId, long comboId) {
        if (checkNetworkAndNotify()) {
            return;
        }
        // 生成订单明细
        RoomPayment payment = RoomPayment.createWechat(UserSession.getInstance().getUserId(), roomId);
        // The order holds one unit of comboId, paid through the WeChat payment kind built by
        // createWechat.
        payment.addItem(comboId, 1);
        ServiceFactory.getKtvComboService()
                .generateKtvComboPayOrder(payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WechatLoginSubscriber(this, this));
    }

    /**
     * 加载默认套餐列表
     */
    public void loadComboListDefault() {
        // The cached room is checked before the network here, so with no room the call returns
        // without a network notice, the reverse of loadKtvComboList's order.
        Room room = KtvRoomCache.getInstance().getRoomInfo();
        if (room == null) {
            return;
        }
        if (checkNetworkAndNotify()) {
            return;
        }
        getView().showLoading();
        Subscription sub = ServiceFactory.getKtvComboService()
                .getKtvComboList(room.roomId, String.valueOf(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComboRefreshSubscriber(this, this));
        subscriptions.add(sub);
    }

    /**
     * 生成续费套餐订单
     *
     * @param comboId 套餐ID
     */
    public void renewComboOrder(long roomId, long comboId) {
        if (checkNetworkAndNotify()) {
            return;
        }
        // 生成订单明细
        RoomPayment payment = RoomPayment.createWechat(UserSession.getInstance().getUserId(), roomId);
        payment.addItem(comboId, 1);
        // Builds the same single-item WeChat order as generateComboPayOrder, but sends it to the
        // renew endpoint through generateRenewComboOrder.
        generateRenewComboOrder(payment);
    }

    /**
     * 生成续费套餐订单
     *
     * @param comboId  套餐编号
     * @param roomId   房间ID
     */
    public void renewComboOrderAlt(long roomId, long comboId) {
        if (checkNetworkAndNotify()) {
            return;
        }
        // 生成订单明细
        RoomPayment payment = RoomPayment.createBalance(UserSession.getInstance().getUserId(), roomId);
        payment.addItem(comboId, 1);
        generateRenewComboOrder(payment);
    }

    /**
     * 生成续费订单
     *
     * @param payment 续费参数
     */
    private void generateRenewComboOrder(RoomPayment payment) {
        // Both callers run the network check first; this shows loading and gives
        // RoomPaymentSubscriber the payment object along with the reply.
        getView().showLoading();
        ServiceFactory.getKtvComboService().generateKtvRenewComboPayOrder(payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoomPaymentSubscriber(this, this, payment));
    }

    /**
     * 上传图片
     */
    public void uploadPhotos(Song song, List<Photo> photos) {
        // No network check here; uploadSongPhoto runs it after the upload object is built.
        int roomId = UserSession.getInstance().getUserId();
        uploadSongPhoto(new SongPhotoUpload(roomId, song, photos));
    }

    /**
     * 上传图片
     */
    public void uploadPhotoUri(Song song, Uri photo) {
        int roomId = UserSession.getInstance().getUserId();
        uploadSongPhoto(new SongPhotoUpload(roomId, song, photo));
    }

    private void uploadSongPhoto(SongPhotoUpload practice) {
        if (checkNetworkAndNotify()) {
            return;
        }
        // The uploading string resource is shown instead of the generic loading text.
        getView().showLoadingRes(R.string.uploading);
        // Observable.just wraps the upload so that PhotoUploadFunc runs on the io thread, and the
        // same upload object is also handed to PhotoUploadSubscriber.
        Subscription subscription = Observable.just(practice).flatMap(new PhotoUploadFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoUploadSubscriber(this, this, practice));
        subscriptions.add(subscription);
    }

    /**
     * 将歌曲加入到已点列表
     *
     * @param song 需要添加的歌曲
     */
    public void addSongToList(final Song song) {
        // Type three adds the song to the list and type two (cancelAddedSong) favourites it.
        // The song must be non-null because songId is read first.
        controlSongWithMode(song, SongControl.forOrderSong(song.songId));
    }

    /**
     * 收藏歌曲
     *
     * @param song 需要添加到收藏的歌曲
     */
    public void cancelAddedSong(final Song song) {
        // As in addSongToList, song.songId is read before any check, so song must not be null.
        controlSongWithMode(song, SongControl.forCancelSong(song.songId));
    }

    /**
     * 控制歌曲
     *
     * @param song 需要控制的歌曲
     */
    public void stickSong(Song song) {
        // The control is built before the network check, so a null song throws even when offline.
        SongControl control = SongControl.forStickSong(song.songId);

        if (checkNetworkAndNotify()) {
            return;
        }
        int roomId = UserSession.getInstance().getUserId();
        getView().showLoading();
        // Unlike controlSongWithMode, no second request is chained; StickSongSubscriber receives
        // the reply together with the song.
        Subscription sub = ServiceFactory.getKtvService()
                .controlSong(roomId, control)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StickSongSubscriber(this, this, song));
        subscriptions.add(sub);
    }

    /**
     * 控制歌曲（包含了，收藏歌曲，添加到列表）
     *
     * @param song    将点的歌曲
     * @param control 播放参数
     */
    private void controlSongWithMode(final Song song, SongControl control) {
        if (checkNetworkAndNotify()) {
            return;
        }
        final int roomId = UserSession.getInstance().getUserId();
        getView().showLoading();
        // After the control request, AddedSongsFunc gets the control and the song for its
        // follow-up step, and ControlSongSubscriber receives both too, so each stage knows which
        // mode was sent.
        Subscription sub = ServiceFactory.getKtvService()
                .controlSong(roomId, control)
                .flatMap(new AddedSongsFunc(this, control, song))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ControlSongSubscriber(this, this, control, song));
        subscriptions.add(sub);
    }

    /**
     * 收藏或取消收藏歌曲
     *
     * @param song 需要收藏的歌曲
     */
    public void toggleEnshrine(Song song) {
        if (checkNetworkAndNotify()) {
            return;
        }
        // Loading is shown once before the branch, because enshrineSong and cancelEnshrineSong
        // show none themselves.
        getView().showLoading();
        int roomId = UserSession.getInstance().getUserId();
        // A song counts as favourited only if its songId is in the cached ids. A null or empty
        // cache always leads to enshrineSong.
        List<String> songIds = KtvRoomCache.getInstance().getFavoriteSongIds();
        if (StringUtils.isNotEmpty(songIds) && songIds.indexOf(song.songId) > -1) {
            cancelEnshrineSong(song, roomId);
        } else {
            enshrineSong(song, roomId);
        }
    }

    /**
     * 收藏歌曲
     *
     * @param song 需要收藏的歌曲
     */
    public void enshrineSong(Song song, int roomId) {
        // Public, but it neither checks the network nor shows loading; toggleEnshrine does both
        // before calling it.
        Subscription sub = ServiceFactory.getKtvService()
                .enshrineSong(roomId, song)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EnshrineSongSubscriber(this, this, song));
        subscriptions.add(sub);
    }

    /**
     * 取消收藏歌曲
     *
     * @param song 收藏歌曲
     */
    public void cancelEnshrineSong(Song song, int roomId) {
        // RemoveFavoriteFunc runs on the io thread after the cancel reply arrives, before
        // CancelEnshrineSongSubscriber sees the result.
        Subscription sub = ServiceFactory.getKtvService()
                .cancelEnshrineSong(roomId, song)
                .flatMap(new RemoveFavoriteFunc(this, song))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelEnshrineSongSubscriber(this, this, song));
        subscriptions.add(sub);
    }

    /**
     * 搜索歌曲
     *
     * @param totalRank 搜索参数
     */
    public void loadTotalRankSongs(int totalRank) {
        if (checkNetworkAndNotify()) {
            return;
        }
        int roomId = UserSession.getInstance().getUserId();

        // The rank value is wrapped by SongSearchParams.ofTotalRank, and the search service is
        // called with the session id as the room.
        Subscription sub = ServiceFactory.getSongSearchService()
                .searchSong(roomId, SongSearchParams.ofTotalRank(totalRank))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SongListSubscriber(this, this));
        subscriptions.add(sub);
    }
}
