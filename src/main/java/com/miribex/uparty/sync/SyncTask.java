/*
 * Base for the periodic sync jobs. Each run asks the subclass to start its requests and collects
 * the returned subscriptions in one CompositeSubscription; cancel unsubscribes every collected
 * subscription before cancelling the timer task.
 */
package com.miribex.uparty.sync;

import rx.Subscription;

import com.miribex.uparty.UPartyApplication;
import com.miribex.uparty.util.NetworkUtils;

import java.util.List;
import java.util.TimerTask;

public abstract class SyncTask extends TimerTask {

    protected rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    protected abstract List<Subscription> createObservables();

    protected boolean isNetworkUnavailable(){
        return !NetworkUtils.isNetworkAvailable(UPartyApplication.getAppContext());
    }

    @Override
    public final void run() {
        // An exception that escapes a TimerTask would end a java.util.Timer's thread, so every
        // exception is printed and swallowed here.
        try{
            List<Subscription> observables = createObservables();
            // Null means the subclass skipped this tick, for example when the network is down.
            if(observables!=null){
                for(Subscription subscription : observables){
                    subscriptions.add(subscription);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public boolean cancel() {
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added later, so any run
        // after cancel leaves nothing subscribed.
        subscriptions.unsubscribe();
        return super.cancel();
    }

}
