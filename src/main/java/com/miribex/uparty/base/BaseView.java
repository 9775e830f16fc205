/*
 * View contract for every screen driven by BasePresenter. Presenters and the subscribers in this
 * package call these methods to show loading, errors, success and info messages. The constants
 * supply intent extra keys, activity request and result codes, and a photo limit.
 */
package com.miribex.uparty.base;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BaseView extends MvpView {

    int REQUEST_CODE_SELECT = 1001;

    int REQUEST_CODE_PAY = 1002;

    String EXTRA_USERNAME = "extra_username";

    String EXTRA_DYNAMIC_PASSWORD = "extra_dynamic_password";

    String EXTRA_AUTH_CODE = "extra_auth_code";

    String EXTRA_HAD_READ_PROTOCOL = "extra_had_read_protocol";

    String EXTRA_GOODS = "extra_goods";

    String EXTRA_GOODS_ID = "extra_goods_id";

    String EXTRA_USER_ID = "extra_user_id";

    String EXTRA_KTV_COMBO = "extra_ktv_combo";

    String EXTRA_WECHAT_PAY = "extra_wechat_pay";

    String EXTRA_ORDER_ID = "extra_order_id";

    String EXTRA_KTV_STORE = "extra_ktv_store";
    
    String EXTRA_CURR_CITY = "extra_curr_city";

    String EXTRA_MEMBERSHIP_CARD = "extra_membership_card";

    String EXTRA_SELECTED_PHOTOS = "extra_selected_photos";

    String EXTRA_IS_FINISH = "extra_is_finish";

    String EXTRA_PHOTO_BUCKET = "extra_photo_bucket";

    String EXTRA_NEED_BACK_2_MAIN = "extra_need_back_2_main";

    /**
     * Upper limit on selected photos, shared by every implementing view.
     */
    int MAX_PHOTO_COUNT = 6;

    int RESULT_CODE_SUCCESS = 101;

    int RESULT_CODE_FAILURE = 102;

    int RESULT_CODE_CANCEL = 99;

    /**
     * Takes a string resource id. showError takes ready-made text, which handleError uses for
     * messages supplied by the server.
     */
    void showErrorRes(int resourceId);

    void showError(CharSequence message);

    void showLoadingText(String message);

    void showSuccess(int resourceId);

    void showInfo(int resourceId);

    void showLoadingRes(int resourceId);

    void showMessage(CharSequence message);

    void showMessageText(String message);

    void onRequestFailed(long orderId);

    void showLoading();

    void hideLoading();

    void dismissDialog();

    void finishView();

}
