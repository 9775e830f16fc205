/*
 * flatMap step of SongSearchPresenter.loadSingerTypes. It saves the raw singer-type strings
 * through SingerType, reads all rows back, sorts them by pinyin, and emits the result of
 * SingerType.markDisplayTypes as one list.
 */
package com.miribex.uparty.module.song.action;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.table.SingerType;

import java.util.Collections;
import java.util.List;

class SingerTypesBuildFunc implements Func1<List<String>, Observable<List<SingerType>>> {
    final SongSearchPresenter presenter;

    SingerTypesBuildFunc(SongSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<List<SingerType>> call(List<String> singerInitials) {
        return buildSingerTypes(singerInitials);
    }

    //为歌手分类创建列表 list
    public Observable<List<SingerType>> buildSingerTypes(List<String> response) {
        // Saving comes before findAll so the rows just received are part of the list that is read
        // back.
        SingerType.saveAll(response);
        List<SingerType> singerTypes = SingerType.findAll();
        //排序
        Collections.sort(singerTypes, new SingerTypeComparator(this));
        singerTypes = SingerType.markDisplayTypes(singerTypes);
        return Observable.just(singerTypes);
    }

}
