package com.miribex.uparty.module.song.action;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.table.Song;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.ApiResponse;

/**
 * [Inner] Current song mapper.
 * <p>
 * Fetches the song currently playing in the room.
 */
class CurrentSongMapper implements Func1<ApiResponse, Observable<Song>> {
    //  Const Variables
    final SongPresenter presenter;

    final int roomId;

    CurrentSongMapper(SongPresenter presenter, int roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    @Override
    public Observable<Song> call(ApiResponse response) {
        return fetchCurrentSong(response); // Fetch current song
    }

    /**
     * 获取歌曲信息详情
     */
    public Observable<Song> fetchCurrentSong(ApiResponse response) {
        // The response is ignored. This only orders the song fetch after the play-control call
        // emits.
        return ServiceFactory.getKtvService().getCurrentSingingSongInfoOfRoom(roomId);
    }

}
