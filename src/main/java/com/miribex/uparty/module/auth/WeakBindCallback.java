/*
 * Receives a QQ SDK result through a weak reference to the presenter. It parses the JSON into a
 * ThirdPartyLogin and starts a presenter QQ flow chosen by type. Errors and cancellations are
 * ignored.
 */
package com.miribex.uparty.module.auth;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.ThirdPartyLogin;
import com.miribex.uparty.base.BaseView;

import java.lang.ref.WeakReference;

public class WeakBindCallback<V extends BaseView> implements IUiListener {
    public static final int BIND_TYPE = 1;
    public static final int UNBIND_TYPE = 2;

    /**
     * The weak reference keeps this callback from holding the presenter in memory.
     */
    private WeakReference<AuthPresenter<V>> presenterRef;
    /**
     * The constructor always overwrites the default of 0.
     */
    private int type = 0;

    public static WeakBindCallback forBind(AuthPresenter presenter) {
        // The literals 1 and 2 match BIND_TYPE and UNBIND_TYPE.
        return new WeakBindCallback(presenter, 1);
    }

    public static WeakBindCallback forUnbind(AuthPresenter presenter) {
        return new WeakBindCallback(presenter, 2);
    }

    public WeakBindCallback(AuthPresenter<V> presenter, int type) {
        this.presenterRef = new WeakReference<>(presenter);
        this.type = type;
    }

    @Override
    public void onComplete(Object result) {
        debug.log.Logger.info("result=" + result.toString());
        // The raw result is logged before parsing, and only openId is read from the parsed object.
        ThirdPartyLogin third = JsonUtils.fromJson(result.toString(), ThirdPartyLogin.class);
        // 绑定QQ
        if (null != presenterRef) {
            // BIND_TYPE only binds, and UNBIND_TYPE calls bindQq. Any other type
            // does nothing.
            if (type == BIND_TYPE) {
                presenterRef.get().loginByQq(third.openId);
            } else if (type == UNBIND_TYPE) {
                presenterRef.get().bindQq(third.openId);
            }
        }
    }

    /**
     * No loading state or error prompt is handled for this callback.
     */
    @Override
    public void onError(UiError e) {

    }

    @Override
    public void onCancel() {

    }

}
