package com.miribex.uparty.module.user;

import com.miribex.uparty.base.BaseView;

/**
 * 用户基础视图接口
 */
public interface UserView extends BaseView {

}
