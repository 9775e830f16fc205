/*
 * Retrofit interface for the in-room features: entering a room, listing its users and bill,
 * controlling playback and songs, favourites, song lists, the waiter call, on-screen messages and
 * the store list. Apart from enterRoom, getLastSuggestSongs and loadMembershipCardKtvList, each
 * call names only the user id in its path and passes no room id. The calls typed as ApiResponse or
 * its subclasses carry a resultCode to check; those returning Room, TimedBill, Song or a List of
 * Song map the body directly and have none. sendBarrage sends its text as a single multipart part
 * named message.
 */
package com.miribex.uparty.api.service;

import rx.Observable;

import com.miribex.model.entity.PageParams;
import com.miribex.model.entity.Room;
import com.miribex.model.entity.SongEntry;
import com.miribex.model.entity.TimedBill;
import com.miribex.model.serializer.SongControl;
import com.miribex.model.table.Song;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.api.response.KtvListResponse;
import com.miribex.uparty.api.response.RoomUsersResponse;
import com.miribex.uparty.api.response.SongSearchResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * All service feature that use the Ktv client need
 */
public interface KtvService {

    /**
     * The room id and room code go into the path as strings along with the user id; the reply's
     * isRoomNotJoinable covers codes 4022 and 4019, and a success carries the room and its store.
     */
    @GET(value = "ktv/room/{roomId}/{roomCode}/{userId}")
    Observable<EnterRoomResponse> enterRoom(@Path(value = "roomId") String roomId,
                                    @Path(value = "roomCode") String roomCode,
                                    @Path(value = "userId") int uid);


    /**
     * 查询 包房内的user 列表
     *
     * @return result
     */
    @GET(value = "ktv/room/users/{userId}")
    Observable<RoomUsersResponse> getKtvRoomUsers(@Path(value = "userId") int uid);


    /**
     * 获取包房消费信息
     */
    @GET(value = "ktv/room/consumption/{userId}")
    Observable<TimedBill> loadKtvRoomConsumeInfo(@Path(value = "userId")
                                         int uid);

    /**
     * 设置播放控制
     */
    @POST(value = "ktv/play/control/{userId}")
    Observable<ApiResponse> setPlayControlValue(@Path(value = "userId")
                                        int uid,
                                        @Body SongControl songControl);


    /**
     * 切歌操作
     */
    @POST(value = "ktv/song/control/{userId}")
    Observable<ApiResponse> controlSong(@Path(value = "userId")
                                int uid,
                                @Body SongControl songControl);

    /**
     * 最新的歌曲列表信息
     */
    @POST(value = "ktv/song/newest")
    Observable<SongSearchResponse> getLastSuggestSongs(@Body PageParams params);


    /**
     * 添加歌曲到收藏夹
     */
    @POST(value = "ktv/song/favorites/{userId}")
    Observable<ApiResponse> enshrineSong(@Path(value = "userId")
                                 int uid,
                                 @Body Song song);


    /**
     * Retrofit's DELETE annotation does not allow a request body, so the generic HTTP annotation
     * with hasBody sends to this path the same Song JSON that enshrineSong posts.
     */
    @HTTP(method = "DELETE", path = "ktv/song/favorites/{userId}",
            hasBody = true)
    Observable<ApiResponse> cancelEnshrineSong(@Path(value = "userId")
                                       int uid,
                                       @Body Song song);


    /**
     * 从收藏夹获取
     */
    //从收藏夹获取歌曲
    @GET(value = "ktv/song/favorites/{userId}")
    Observable<List<Song>> getFavoriteSongs(@Path(value = "userId")
                                    int uid);


    /**
     * 获取ktv 包房详情
     */
    @GET(value = "ktv/room/{userId}")
    Observable<Room> getUserKtvRoomInfo(@Path(value = "userId")
                                int uid);

    /**
     * 已点的歌曲列表
     */
    @GET(value = "ktv/song/requested/{userId}")
    Observable<List<Song>> getAddedToListSongs(@Path(value = "userId") int uid);

    /**
     * 自己的歌曲列表
     */
    @GET(value = "ktv/song/requested/{userId}")
    Observable<List<Song>> getSongsAddedToList(@Path(value = "userId") int uid);

    /**
     * 已经唱过的歌曲，
     */
    @GET(value = "ktv/song/sang/{userId}")
    Observable<List<Song>> getSongsSang(@Path(value = "userId") int uid);

    /**
     * 继续添加更多的歌曲
     * ktv/song/feedback/{userId}
     */
    @POST(value = "ktv/song/feedback/{userId}")
    Observable<ApiResponse> needMoreSongFeedback(
            @Path(value = "userId") int uid,
            @Body SongEntry song);


    /**
     * 获取正在唱歌曲的信息
     *
     * @param uid 用户ID
     * @return 歌曲信息
     */
    @GET(value = "ktv/song/current/{userId}")
    Observable<Song> getCurrentSingingSongInfoOfRoom(@Path(value = "userId") int uid);


    /**
     * 呼叫服务员
     */
    @GET(value = "/ktv/service/call/{userId}")
    Observable<ApiResponse> callWaiter(@Path(value = "userId") int uid);


    //发送弹幕消息
    @Multipart
    @POST(value = "ktv/play/bullet/{userId}")
    Observable<ApiResponse> sendBarrage(@Path(value = "userId") int uid,
                                @Part("message") RequestBody message);


    /**
     * Lists the stores for a city one page at a time; cityId, pageNumber and pageSize are
     * primitives and always sent, and the store list and paging fields come back in
     * KtvListResponse.
     */
    @GET(value = "ktv/store")
    Observable<KtvListResponse> loadMembershipCardKtvList(@Query(value = "cityId") int cityId,
                                                  @Query(value = "pageNumber") int page,
                                                  @Query(value = "pageSize") int size);
}
