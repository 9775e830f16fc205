package com.miribex.uparty.module.shopping;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.shopping.view.ShoppingBaseView;
import com.miribex.uparty.util.StringUtils;

/**
 * Description: 请求重新开箱.
 */
class ReopenBoxSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;

    ReopenBoxSubscriber(ShoppingPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleReopenResult((ApiResponse) response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The failure prompt is shown only for base views.
        if (presenter.getView() instanceof ShoppingBaseView) {
            presenter.getView().showErrorRes(R.string.prompt_reopen_box_failure);
        }
    }

    /**
     * Failures with a message show it; failures without one reload the order list instead of
     * showing an error.
     */
    public void handleReopenResult(ApiResponse response) {
        super.onNext(response);
        presenter.getView().hideLoading();
        // For other views only the loading is hidden, with no result shown and no refresh.
        if (presenter.getView() instanceof ShoppingBaseView) {
            if (response.isSuccess()) {
                presenter.getView().showSuccess(R.string.prompt_reopen_box_success);
            } else if (StringUtils.isNotEmpty(response.message)) {
                presenter.getView().showError(response.message);
            } else {
                presenter.loadUserRoomOrders(UserSession.getInstance().getUserId(), 1, false);
            }
        }
    }
}
