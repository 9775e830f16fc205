package com.miribex.uparty.module;

import com.miribex.uparty.base.BaseView;

/**
 * 主界面
 */
public interface MainView extends BaseView {
}
