package com.miribex.uparty.module.setting;

import com.miribex.uparty.base.BaseView;

/**
 * A view that sends an opinion through OpinionPresenter.
 */
public interface FeedbackView extends BaseView {

    /**
     * The opinion was accepted; the success prompt has been shown.
     */
    void onSubmitSuccess();
}
