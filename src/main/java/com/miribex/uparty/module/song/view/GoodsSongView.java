/*
 * Contract for a screen showing paged songs and goods, with lottery records and song-action
 * callbacks taken from the interfaces it extends.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.model.table.Goods;
import com.miribex.model.table.Song;
import com.miribex.uparty.module.lottery.LotteryRecordsView;

import java.util.List;

public interface GoodsSongView extends LotteryRecordsView, SongActionView {

    /**
     * hasMoreData tells the screen whether another page can still be requested after this one.
     */
    void showPagedSongs(List<Song> songs, boolean hasMoreData);

    void showGoods(List<Goods> goodsList);

    void onSendBarrageSuccess();

    void onSendBarrageFailure();

}
