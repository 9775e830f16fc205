/*
 * Abstract MVP activity that lets other objects observe four lifecycle events. Callers register
 * listeners with addListener. Each override of onCreate, onStart, onStop and onDestroy first runs
 * the superclass method, then calls the matching callback on every registered listener in
 * registration order. The listener list belongs to the activity instance, so a listener added
 * after onCreate has run gets no created event.
 */
package com.miribex.uparty.photopicker;

import android.os.Bundle;

import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;

import java.util.ArrayList;

public abstract class MonitoredActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    public interface ActivityLifecycleListener {
        void onActivityCreated(MonitoredActivity activity);

        void onActivityDestroyed(MonitoredActivity activity);

        void onActivityStarted(MonitoredActivity activity);

        void onActivityStopped(MonitoredActivity activity);
    }

    /**
     * Implements every callback as a no-op, so a subclass can override only the events it needs.
     */
    public static class EmptyActivityListener implements ActivityLifecycleListener {
        @Override
        public void onActivityCreated(MonitoredActivity activity) {
        }

        @Override
        public void onActivityDestroyed(MonitoredActivity activity) {
        }

        @Override
        public void onActivityStarted(MonitoredActivity activity) {
        }

        @Override
        public void onActivityStopped(MonitoredActivity activity) {
        }
    }

    /**
     * Kept in registration order; addListener keeps it free of duplicates as judged by equals.
     */
    private final ArrayList<ActivityLifecycleListener> listeners = new ArrayList<ActivityLifecycleListener>();

    public void addListener(MonitoredActivity.ActivityLifecycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MonitoredActivity.ActivityLifecycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs first in each override, so listeners hear of an event only after the
        // base activity has handled it.
        super.onCreate(savedInstanceState);
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityCreated(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityDestroyed(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStarted(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStopped(this);
        }
    }
}
