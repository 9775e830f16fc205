/*
 * Receives the singer types to list, or a call to showEmpty when there are none to show.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.model.table.SingerType;
import com.miribex.uparty.base.BaseView;

import java.util.List;

public interface SingerTypeView extends BaseView {
    void showSingerTypes(List<SingerType> types);
    void showEmpty();
}
