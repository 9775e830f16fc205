/*
 * View callback that NeedMoreSongFeedbackSubscriber invokes after a feedback request succeeds.
 */
package com.miribex.uparty.module.user;

import com.miribex.uparty.base.BaseView;

public interface OnFeedbackSubmittedListener extends BaseView {
    void onFeedbackSubmitted();
}
