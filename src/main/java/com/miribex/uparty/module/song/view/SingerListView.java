package com.miribex.uparty.module.song.view;

import com.miribex.model.table.Singer;
import com.miribex.uparty.base.BaseView;

import java.util.List;

/**
 * Receives singers used as categories, together with the number of their page.
 */
public interface SingerListView extends BaseView {
    void showSingers(List<Singer> categories, int pageNumber);
}
