/*
 * Adds no methods to BaseView; it only gives song screens a view type of their own.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.uparty.base.BaseView;

public interface SongBaseView extends BaseView{
}
