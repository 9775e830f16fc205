/*
 * Rx observer that ignores values and completion and, on error, shows a network-unavailable
 * message through the weakly held presenter's view when the presenter reports having a view.
 */
package com.miribex.uparty.base;

import rx.Observer;

import com.miribex.uparty.R;

import java.lang.ref.WeakReference;

public class WeakPresenterErrorSubscriber<T, V extends BaseView> implements Observer {
    private WeakReference<BasePresenter<V>> presenterRef;

    public WeakPresenterErrorSubscriber(BasePresenter<V> presenter) {
        presenterRef = new WeakReference<>(presenter);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        if (presenterRef != null && presenterRef.get().hasView()) {
            presenterRef.get().getView().showErrorRes(R.string.prompt_network_unavailable);
        }
    }

    @Override
    public void onNext(Object o) {

    }
}
