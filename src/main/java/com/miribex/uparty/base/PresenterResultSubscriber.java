/*
 * Rx observer that routes request results back to a presenter held only weakly, so a pending
 * request does not keep it alive. A failed ApiResponse or a stream error hides loading and reports
 * the failure on the view, and a successful ApiResponse goes to onResult for subclasses.
 * Separately, a response whose needClearRoom is true triggers a consume-info reload on the IO
 * scheduler while the room cache says the user is in a room.
 */
package com.miribex.uparty.base;

import rx.Observable;
import rx.Observer;

import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.util.StringUtils;

import java.lang.ref.WeakReference;

public class PresenterResultSubscriber<T> implements Observer<T> {

    private WeakReference<BasePresenter> presenterRef;

    public PresenterResultSubscriber(BasePresenter presenter) {
        presenterRef = new WeakReference<>(presenter);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        if (presenterRef != null) {
            // instanceof also rejects a collected (null) referent, so once the presenter is gone
            // the error is dropped without output.
            if (presenterRef.get() instanceof BasePresenter) {
                BasePresenter presenter = presenterRef.get();
                presenter.handleError(throwable);
                if (presenter.hasView() && presenter.getView() instanceof BaseView) {
                    presenter.getView().hideLoading();
                    presenter.getView().onRequestFailed(0L);
                }
            }
        } else {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onNext(T t) {
        if (presenterRef != null && presenterRef.get() instanceof BasePresenter) {
            BasePresenter presenter = presenterRef.get();
            // A detached view returns from onNext entirely, so the room-clearing check below is
            // skipped as well.
            if (presenter.isViewDetached())
                return;
            // Values that are not ApiResponse reach neither handleResult nor onResult.
            if (t instanceof ApiResponse) {
                ApiResponse result = (ApiResponse) t;
                if (!result.isSuccess()) {
                    handleResult(presenter, result);
                } else {
                    onResult(t);
                }

            }
        }
        // Also runs when the presenter was collected, since it needs only the response and the
        // room cache.
        if (t instanceof ApiResponse && ((ApiResponse) t).needClearRoom() && KtvRoomCache.getInstance().getUserInRoom()) {
            Observable.just((Object)null).observeOn(rx.schedulers.Schedulers.io()).subscribe(new PushClearAction(this));
        }
    }

    protected void onResult(T result) {

    }

    /**
     * Default failure handling that subclasses may override; the error text is shown only when the
     * message is non-empty and a view is present.
     */
    protected void handleResult(BasePresenter presenter, ApiResponse result) {
        if (presenter.hasView() && presenter.getView() instanceof BaseView) {
            presenter.getView().hideLoading();
            presenter.getView().onRequestFailed(0L);
        }
        if (StringUtils.isNotEmpty(result.message) && presenter.getView() instanceof BaseView) {
            presenter.getView().showError(result.message);
        }
    }

}
