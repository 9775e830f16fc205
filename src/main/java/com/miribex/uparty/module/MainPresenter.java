package com.miribex.uparty.module;

import com.miribex.uparty.base.BasePresenter;

/**
 * 主界面
 */
public class MainPresenter extends BasePresenter<MainView> {

}
