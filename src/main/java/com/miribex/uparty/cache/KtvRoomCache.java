/*
 * Keeps the state of the current room in the private "KtvRoomInfo" preferences file, reached
 * through one eagerly built singleton. This covers room and store details, the song queue,
 * favourite ids, recent searches, the cart count, the countdown warning flag, a pending payment
 * order and a lottery result. Objects are stored as JSON through JsonUtils and decoded again on
 * every read, while counts and flags are stored as plain ints, longs and booleans. setRoomAndStore
 * writes room and store together and derives the in-room flag from the session id, and
 * clearRoomData wipes every key in the file. Most accessors are synchronized on the instance and
 * write with commit.
 */
package com.miribex.uparty.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.miribex.model.JsonUtils;
import com.miribex.model.entity.PayOrderParams;
import com.miribex.model.entity.Room;
import com.miribex.model.entity.RoomUser;
import com.miribex.model.entity.Store;
import com.miribex.model.entity.LotteryResult;
import com.miribex.model.table.Goods;
import com.miribex.model.table.PayGoods;
import com.miribex.model.table.Singer;
import com.miribex.model.table.Song;
import com.miribex.uparty.UPartyApplication;
import com.miribex.uparty.util.StringUtils;
import debug.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KtvRoomCache {
    private final SharedPreferences preferences;
    public static final String currentSongKey = "current_song";
    public static final String addedSongsCountKey = "added_songs_count";
    public static final String isUserInRoomKey = "is_user_in_room";
    public static final String roomInfoKey = "room_info";
    public static final String restTimeKey = "rest_time";
    public static final String storeInfoKey = "store_info";
    /**
     * Created during class initialization, so the application context must already be available
     * when this class is first used.
     */
    private static final KtvRoomCache instance = new KtvRoomCache();
    public static final String roomNameKey = "room_name";
    public static final String userCountKey = "user_count";
    /**
     * Holds the room's sessionId, written by setRoomInfo and compared by isDifferentRoom.
     */
    public static final String roomCodeKey = "room_code";
    public static final String comboIdKey = "combo_id";
    public static final String comboNameKey="combo_name";
    /**
     * The full queue JSON, the id list and the photo-show id subset are always written together by
     * setAddedSongs, along with addedSongsCountKey.
     */
    public static final String addedSongsKey = "added_songs";
    public static final String photoShowSongsKey = "photo_show_songs";
    public static final String addedSongIdsKey = "added_song_ids";
    public static final String favoriteSongIdsKey = "favorite_song_ids";
    public static final String favoriteSongsKey = "favorite_songs";
    public static final String searchSingersKey = "search_singers";
    private static final String lotteryResultKey = "lottery_result";

    private static final String hotSongsKey = "hot_songs";
    public static final String searchSongsKey = "search_songs";
    public static final String scanningGoodsKey = "scanning_goods";
    public static final String cartGoodsCountKey = "cart_goods_count";

    private static final String needKtvTimeWarnedKey = "need_ktv_time_warned";

    private static final String payingOrderInfoKey = "paying_order_info";
    private static final int defaultZero = 0;
    private static final int defaultOne = 1;
    /**
     * Values stored under needKtvTimeWarnedKey: -1 means not yet shown and is also the default
     * when the key is missing, 1 means the warning bar was shown, and 2 means it was dismissed.
     */
    private static final int unsetWarnFlag = -1;
    private static final int warnedFlag = 1;
    private static final int dismissedWarnFlag = 2;





    private static final String lotteryResultOrderIdKey = "lottery_result_order_id"; // 抽奖结果的OrderId

    public static KtvRoomCache getInstance() {
        return instance;
    }

    private KtvRoomCache() {
        this.preferences = UPartyApplication.getAppContext().getSharedPreferences("KtvRoomInfo", Context.MODE_PRIVATE);
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void clearRoomData() {
        // Writes the out-of-room flag and nulls the queue keys first. The clear() that follows
        // removes every key in this file, so afterwards each getter returns its default: false,
        // null, 0, an empty string, -1 or an empty list.
        preferences.edit().putBoolean(isUserInRoomKey, false).putString(addedSongIdsKey, null).putString(addedSongsKey, null).commit();
        // 退出房间清除缓存
        preferences.edit().clear().commit();
        // Empties the PayGoods table, which lives outside these preferences.
        PayGoods.deleteAll();
    }

    public synchronized boolean getUserInRoom() {
        return this.preferences.getBoolean(isUserInRoomKey, false);
    }

    public synchronized void setUserInRoom(boolean userInRoom) {
        this.preferences.edit().putBoolean(isUserInRoomKey, userInRoom).commit();
    }

    public synchronized Room getRoomInfo() {
        String ktvRoomJson = this.preferences.getString(roomInfoKey, null);
        Logger.debug("ktvRoomJson=" + ktvRoomJson);
        Room ktvRoom = null;
        // A missing or empty string yields null, so callers must handle a null room.
        if (StringUtils.isNotEmpty(ktvRoomJson)) {
            ktvRoom = JsonUtils.fromJson(ktvRoomJson, Room.class);
        }
        return ktvRoom;
    }

    /**
     * @param room 当前的房间信息
     */
    public synchronized void setRoomInfo(Room room) {
        // A null room resets the room JSON, code and name and sets the rest time to 0 in one
        // commit. The store entry is not touched.
        if (room == null) {
            preferences.edit().putString(roomInfoKey, null).putString(roomCodeKey, null)
                    .putString(roomNameKey, null).putLong(restTimeKey, 0L).commit();
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putString(roomInfoKey, JsonUtils.toJson(room))
                    .putString(roomCodeKey, room.sessionId)
                    .putLong(restTimeKey, room.expiresInMillis);
            // An empty roomName leaves any earlier stored name in place, so getRoomName can still
            // return the name saved with an earlier room.
            if (StringUtils.isNotEmpty(room.roomName)) {
                edit.putString(roomNameKey, room.roomName);
            }
            edit.commit();
        }
    }

    public synchronized String getRoomCode() {
        return preferences.getString(roomCodeKey, "");
    }

    public synchronized String getRoomName() {
        return preferences.getString(roomNameKey, "");
    }

    public synchronized long getRestTime() {
        return preferences.getLong(restTimeKey, 0L);
    }

    //ktv store
    public synchronized Store getStoreInfo() {
        String ktvStoreJson = this.preferences.getString(storeInfoKey, null);
        Logger.debug("ktvStoreJson=" + ktvStoreJson);
        Store store = null;
        if (StringUtils.isNotEmpty(ktvStoreJson)) {
            store = JsonUtils.fromJson(ktvStoreJson, Store.class);
        }
        return store;
    }

    public synchronized void setStoreInfo(Store store) {
        if (store == null) {
            this.preferences.edit().putString(storeInfoKey, null).commit();
        } else {
            Logger.debug("ktvStore=" + store.toString());
            this.preferences.edit().putString(storeInfoKey, JsonUtils.toJson(store)).commit();
        }

    }

    /**
     * Not synchronized as a whole. Each of the three setters locks and commits on its own, so a
     * reader between the calls can see the new room alongside the old store or the old in-room
     * flag.
     */
    public void setRoomAndStore(Room room, Store store) {
        setRoomInfo(room);
        setStoreInfo(store);
        // Example: a room whose sessionId is "" is still stored, but the user is marked as not in
        // the room.
        if (room == null || TextUtils.isEmpty(room.sessionId)) {
            setUserInRoom(false);
        } else {
            setUserInRoom(true);
        }
    }

    public synchronized Song getCurrentSong() {
        String currentSongJson = this.preferences.getString(currentSongKey, null);
        Song currentSong = null;
        if (!StringUtils.isEmpty(currentSongJson)) {
            currentSong = JsonUtils.fromJson(currentSongJson, Song.class);
        }
        return currentSong;
    }

    public synchronized void setCurrentSong(Song currentSong) {
        // A null song is ignored, so the previous current song stays stored until something clears
        // the file.
        if (currentSong != null) {
            String currentSongJson = JsonUtils.toJson(currentSong);
            preferences.edit().putString(currentSongKey, currentSongJson).commit();
        }
    }

    /**
     * setAddedSongs also rewrites this key, so the value comes from whichever of the two setters
     * ran last.
     */
    public synchronized int getAddedSongsCount() {
        return preferences.getInt(addedSongsCountKey, 0);
    }

    public synchronized void setAddedSongsCount(int addedSongsCount) {
        preferences.edit().putInt(addedSongsCountKey, addedSongsCount).commit();
    }

    public synchronized int getComboId() {
        return preferences.getInt(comboIdKey, 0);
    }

    public synchronized void setComboId(int comboId) {
        preferences.edit().putInt(comboIdKey, comboId).commit();
    }

    public synchronized String getComboName() {
        return preferences.getString(comboNameKey, "");
    }

    public synchronized void setComboName(String comboName) {
        preferences.edit().putString(comboNameKey, comboName).commit();
    }

    /**
     * 判断要进入的房间号,和保存的缓存房间号是否相同
     */
    public static boolean isDifferentRoom(String roomCode) {
        // Example: roomCode "" returns true even when nothing is cached, "A" against a cached "A"
        // returns false, and "A" against a cached "B" returns true.
        return TextUtils.isEmpty(roomCode) || !TextUtils.equals(roomCode, KtvRoomCache.getInstance().getRoomCode());
    }

    public synchronized void setHotSongs(List<String> ids) {
        if (ids != null) {
            preferences.edit().putString(hotSongsKey, JsonUtils.toJson(ids)).commit();
        }
    }

    public synchronized List<String> getHotSongs() {
        String hotSongJson = preferences.getString(hotSongsKey, null);
        List<String> res = null;
        // Only null is checked here. A stored value comes back as a fixed-size list, and the
        // result is null when nothing was ever set.
        if (hotSongJson != null) {
            String[] array = JsonUtils.fromJson(hotSongJson, String[].class);
            res = Arrays.asList(array);
        }
        return res;
    }

    /**
     * Example: three songs of which one isPhotoShow store an id list of 3, a photo-show list of 1
     * and a count of 3. A null or empty list stores null for all three strings and 0 for the
     * count.
     */
    public synchronized void setAddedSongs(List<Song> songs) {
        String songsIdsJson;
        String addedSongsStr = null;
        String addedPhotoShowSongsStr = null;
        if (StringUtils.isNotEmptyList(songs)) {
            addedSongsStr = JsonUtils.toJson(songs);
            List<String> songsIds = new ArrayList<String>();
            List<String> photoShowSongsList = new ArrayList<String>();
            for (Song song : songs) {
                songsIds.add(song.songId);
                // Photo-show ids keep the queue order because they are collected in the same loop
                // as the full id list.
                if(song.isPhotoShow()){
                    photoShowSongsList.add(song.songId);
                }
            }
            songsIdsJson = JsonUtils.toJson(songsIds);
            addedPhotoShowSongsStr=JsonUtils.toJson(photoShowSongsList);

        } else {
            songsIdsJson = null;
        }
        preferences.edit().putString(addedSongIdsKey, songsIdsJson)
                .putString(addedSongsKey, addedSongsStr)
                .putString(photoShowSongsKey, addedPhotoShowSongsStr)
                .putInt(addedSongsCountKey, songs == null ? 0 : songs.size())
                .commit();
    }

    public synchronized List<Song> getAddedSongs() {
        String songsJson = preferences.getString(addedSongsKey, null);
        List<Song> songs = null;
        if (StringUtils.isNotEmpty(songsJson)) {
            Song[] songsArray = JsonUtils.fromJson(songsJson, Song[].class);
            songs = Arrays.asList(songsArray);
        }
        // Unlike the other list getters, this one always returns a new mutable ArrayList, which is
        // empty when nothing is stored.
        return songs == null ? new ArrayList<Song>() : new ArrayList<Song>(songs);
    }

    public synchronized List<String> getAddedSongIds() {
        String addedSongIds = preferences.getString(addedSongIdsKey, null);
        List<String> result = null;
        if (StringUtils.isNotEmpty(addedSongIds)) {
            String[] array = JsonUtils.fromJson(addedSongIds, String[].class);
            // Arrays.asList gives a fixed-size view, so add or remove on the result throws
            // UnsupportedOperationException. The result is null when the key is absent.
            result = Arrays.asList(array);
        }
        return result;
    }

    public synchronized List<String> getPhotoShowSongs() {
        String photoShowSongs = preferences.getString(photoShowSongsKey, null);
        List<String> result = null;
        if (StringUtils.isNotEmpty(photoShowSongs)) {
            String[] array = JsonUtils.fromJson(photoShowSongs, String[].class);
            result = Arrays.asList(array);
        }
        return result;
    }
    //favorite songs
    public synchronized void setFavoriteSongs(List<Song> songs) {
        // Only each song's id is persisted. A null or empty list stores null, which
        // getFavoriteSongIds then returns as null.
        String songsIdsJson = null;
        if (StringUtils.isNotEmptyList(songs)) {
            List<String> songsIds = new ArrayList<String>();
            for (Song song : songs) {
                songsIds.add(song.songId);
            }
            songsIdsJson = JsonUtils.toJson(songsIds);
        }
        preferences.edit().putString(favoriteSongIdsKey, songsIdsJson).commit();
    }

    public synchronized void removeFavoriteSong(Song song) {
        List<String> songIds = getFavoriteSongIds();
        if (!StringUtils.isEmptyList(songIds) && song != null) {
            // Copied because getFavoriteSongIds returns a fixed-size list whose remove would
            // throw. remove(Object) drops only the first matching id. Nothing is written when the
            // stored list is absent or empty or when song is null.
            List<String> changedSongIds = new ArrayList<String>(songIds);
            changedSongIds.remove(song.songId);
            preferences.edit().putString(favoriteSongIdsKey, JsonUtils.toJson(changedSongIds)).commit();
        }
    }

    public synchronized List<String> getFavoriteSongIds() {
        String favoriteSongIds = preferences.getString(favoriteSongIdsKey, null);
        List<String> result = null;
        if (StringUtils.isNotEmpty(favoriteSongIds)) {
            String[] array = JsonUtils.fromJson(favoriteSongIds, String[].class);
            result = Arrays.asList(array);
        }
        return result;
    }

    //search singers
    public synchronized void setSearchSingers(List<Singer> singers) {
        // An empty list is treated like null and clears the key, so getSearchSingers then returns
        // null.
        if (StringUtils.isNotEmptyList(singers)) {
            preferences.edit().putString(searchSingersKey, JsonUtils.toJson(singers)).commit();
        } else {
            preferences.edit().putString(searchSingersKey, null).commit();
        }
    }

    public synchronized List<Singer> getSearchSingers() {
        String jsonSingers = preferences.getString(searchSingersKey, null);
        List<Singer> singers = null;
        if (StringUtils.isNotEmpty(jsonSingers)) {
            singers = Arrays.asList(JsonUtils.fromJson(jsonSingers, Singer[].class));
            // The copy makes the returned list mutable, unlike the fixed-size lists returned by
            // the song getters.
            singers = new ArrayList<Singer>(singers); //Arrays.asList返回的List是刚性的，无法添加元素
        }
        return singers;
    }

    //search result
    public synchronized void setSearchSongs(List<Song> songs) {
        // Unlike setSearchSingers, an empty list is serialized rather than cleared, so
        // getSearchSongs may return an empty list instead of null.
        if (songs != null) {
            preferences.edit().putString(searchSongsKey, JsonUtils.toJson(songs)).commit();
        } else {
            preferences.edit().putString(searchSongsKey, null).commit();
        }
    }

    public synchronized List<Song> getSearchSongs() {
        String searchSongsJson = preferences.getString(searchSongsKey, null);
        List<Song> songs = null;
        if (StringUtils.isNotEmpty(searchSongsJson)) {
            Song[] songsArray = JsonUtils.fromJson(searchSongsJson, Song[].class);
            songs = Arrays.asList(songsArray);
        }
        return songs;
    }


    //shopping cart

    public synchronized void setScanningGoods(Goods scanningGoods) {
        String scanningGoodsJson = null;
        // A null argument clears the stored goods, and getScanningGoods then returns null.
        if (scanningGoods != null) {
            scanningGoodsJson = JsonUtils.toJson(scanningGoods);
        }
        preferences.edit().putString(scanningGoodsKey, scanningGoodsJson).commit();
    }

    public synchronized Goods getScanningGoods() {
        String scanningGoodsJson = preferences.getString(scanningGoodsKey, null);
        Goods goods = null;
        if (StringUtils.isNotEmpty(scanningGoodsJson)) {
            goods = JsonUtils.fromJson(scanningGoodsJson, Goods.class);
        }
        return goods;
    }

    public synchronized void reserved() {

    }


    public synchronized void setCartGoodsCount(int goodsCount) {
        Logger.debug("goods count in cart : " + goodsCount);
        preferences.edit().putInt(cartGoodsCountKey, goodsCount).commit();
    }

    public synchronized int getCartGoodsCount() {
        return preferences.getInt(cartGoodsCountKey, 0);
    }

    public synchronized void incrementCartGoodsCount() {
        // The read and the write share one lock, so two increments through this instance cannot
        // lose an update. A missing key starts from 0, so the first increment stores 1.
        int oldCount = preferences.getInt(cartGoodsCountKey, 0);
        preferences.edit().putInt(cartGoodsCountKey, oldCount + 1).commit();
    }

    public synchronized void decrementCartGoodsCount() {
        int oldCount = preferences.getInt(cartGoodsCountKey, 0);
        // At a count of 0 this stores -1; no lower bound is applied.
        preferences.edit().putInt(cartGoodsCountKey, oldCount - 1).commit();
    }


    public synchronized void setUserCount(List<RoomUser> users) {
        // A null list counts as 0 users. Only the size is kept, not the users.
        int size = 0;
        if (users != null) {
            size = users.size();
        }
        preferences.edit().putInt(userCountKey, size).commit();
    }

    public synchronized int getUserCount() {
        return preferences.getInt(userCountKey, 0);
    }

    /**
     * set ktv 倒计时结束的警示条标记符
     */
    public synchronized void setNeedKtvTimeWarned(int warnedFlag) {
        // Stores any int without checking that it is -1, 1 or 2. The parameter shadows the
        // warnedFlag constant, so the argument is what gets written.
        preferences.edit().putInt(needKtvTimeWarnedKey, warnedFlag).commit();
    }

    /**
     * set ktv 倒计时结束的警示条标记符为1
     */
    public synchronized void markKtvTimeWarned() {
        preferences.edit().putInt(needKtvTimeWarnedKey, warnedFlag).commit();
    }

    /**
     * set ktv 倒计时结束的警示条标记符为2
     */
    public synchronized void markKtvTimeDismissed() {
        preferences.edit().putInt(needKtvTimeWarnedKey, dismissedWarnFlag).commit();
    }

    /**
     * 获取 倒计时结束的警示条标记符
     * <p/>
     * 1 已在当前房间进入该流程弹出警示条
     * -1 当前房间的倒计时警示条还未显示过
     */
    public synchronized int getNeedKtvTimeWarned() {
        return preferences.getInt(needKtvTimeWarnedKey, unsetWarnFlag);
    }

    public synchronized boolean isKtvTimeWarnUnset() {
        // After markKtvTimeDismissed, both this and isKtvTimeWarned return false. Only
        // getNeedKtvTimeWarned reveals the dismissed value 2.
        return unsetWarnFlag == getNeedKtvTimeWarned();
    }

    public synchronized boolean isKtvTimeWarned() {
        return warnedFlag == getNeedKtvTimeWarned();
    }
    // 保存正在支付的订单信息
    public synchronized void setPayingOrderInfo(PayOrderParams payOrderParams) {
        String orderJson = null;
        if (payOrderParams != null) {
            // A null argument stores null, which clears the pending order.
            orderJson = JsonUtils.toJson(payOrderParams);
        }
        preferences.edit().putString(payingOrderInfoKey, orderJson).commit();
    }

    public synchronized PayOrderParams getPayingOrderInfo() {
        String goodsesJson = preferences.getString(payingOrderInfoKey, null);
        PayOrderParams payOrderParams = null;
        // A missing or empty value yields null.
        if (!StringUtils.isEmpty((CharSequence) goodsesJson)) {
            payOrderParams = JsonUtils.fromJson(goodsesJson, PayOrderParams.class);
        }
        return payOrderParams;
    }

    public void clearPayingOrderInfo() {
        // Performs the same write as setPayingOrderInfo(null) but without taking the instance
        // lock.
        preferences.edit().putString(payingOrderInfoKey, null).commit();
    }

    /**
     * 设置中奖结果的订单Id
     */
    public synchronized void setLotteryResultOrderId(long orderId) {
        preferences.edit().putLong(lotteryResultOrderIdKey, orderId).commit();
    }

    /**
     * 清空中奖结果的订单Id
     */
    public synchronized void clearLotteryResultOrderId() {
        // -1 is also the default for a missing key, so a cleared id cannot be told apart from one
        // that was never set.
        preferences.edit().putLong(lotteryResultOrderIdKey, -1L).commit();
    }

    /**
     * 获取中奖结果的的订单Id
     */
    public synchronized Long getLotteryResultOrderId() {
        // The value is autoboxed from getLong's primitive result, so it is never null; it is -1
        // when unset or cleared.
        return preferences.getLong(lotteryResultOrderIdKey, -1L);
    }

    /**
     * 设置中奖结果
     */
    public synchronized void setLotteryResult(LotteryResult lotteryResult) {
        String lotteryResultJson = null;
        if (lotteryResult != null) {
            lotteryResultJson = JsonUtils.toJson(lotteryResult);
        }
        // A null result stores null, and getLotteryResult then returns null.
        preferences.edit().putString(lotteryResultKey, lotteryResultJson).commit();
    }

    /**
     * 获取中奖结果
     */
    public synchronized LotteryResult getLotteryResult() {
        String lotteryResultJson = preferences.getString(lotteryResultKey, null);
        LotteryResult lotteryResult = null;
        if (StringUtils.isNotEmpty(lotteryResultJson)) {
            lotteryResult = JsonUtils.fromJson(lotteryResultJson, LotteryResult.class);
        }
        return lotteryResult;
    }

    /**
     * 清空上次保存的中奖结果
     */
    public void clearLotteryResult() {
        // Goes through the synchronized setter, so it takes the instance lock even though this
        // method is not declared synchronized.
        setLotteryResult(null);
    }
}
