/*
 * Contract through which a presenter hands a list of combos to the screen that shows them.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.model.entity.Combo;
import com.miribex.uparty.base.BaseView;

import java.util.List;

public interface ComboListView extends BaseView {
    void showCombos(List<Combo> suits);
}
