package com.miribex.uparty.sync;

import c.cy;

import com.miribex.uparty.UPartyApplication;
import com.miribex.uparty.util.NetworkUtils;

import java.util.List;
import java.util.TimerTask;

/**
 * Periodic sync job; values from createObservables go into subscriptions, which cancel
 * unsubscribes.
 */
public abstract class SyncTask extends TimerTask {

    protected c.l.c_2 subscriptions = new c.l.c_2();

    protected abstract List<cy> createObservables();

    protected boolean isNetworkUnavailable(){
        return !NetworkUtils.isNetworkAvailable(UPartyApplication.getAppContext());
    }

    @Override
    public final void run() {
        // Caught so no exception leaves run(), because an uncaught one ends the java.util.Timer
        // thread.
        try{
            List<cy> observables = createObservables();
            // null means nothing to do this tick.
            if(observables!=null){
                for(cy subscription : observables){
                    subscriptions.ʻ(subscription);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public boolean cancel() {
        subscriptions.unsubscribe();
        return super.cancel();
    }

}
