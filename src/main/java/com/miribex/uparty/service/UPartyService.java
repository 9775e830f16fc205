/*
 * Background IntentService that runs one of three user flows per intent. Each flow is an RxJava
 * chain whose subscription is kept in a shared CompositeSubscription and cancelled in onDestroy.
 * User init sends the device's unique id to userInit, then fetches and saves the profile.
 * User-info init loads the profile, binds push, and fetches and enters the room, falling back to
 * user init when no user id is stored. Room info only refreshes the cached room.
 */
package com.miribex.uparty.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import rx.Subscription;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.util.DeviceInfo;

public class UPartyService extends IntentService {


    private static final String WORKER_NAME = "uparty_service";

    /**
     * Only this action is public; the other two are queued through startUserInfoInit and
     * startUserRoomInfo.
     */
    public static final String ACTION_USER_INIT = "com.miribex.uparty.ACTION_USER_INIT";
    private static final String ACTION_USER_INFO_INIT = "com.miribex.uparty.ACTION_USER_INFO_INIT";
    private static final String ACTION_USER_ROOM_INFO = "com.miribex.uparty.ACTION_USER_ROOM_INFO";


    public static void startUserInit(Context context) {
        context.startService(new Intent(context, UPartyService.class).
                setAction(ACTION_USER_INIT));
    }

    public static void startUserInfoInit(Context context) {
        context.startService(new Intent(context, UPartyService.class).setAction(ACTION_USER_INFO_INIT));
    }

    public static void startUserRoomInfo(Context context) {
        context.startService(new Intent(context, UPartyService.class).setAction(ACTION_USER_ROOM_INFO));
    }

    /**
     * Holds every chain started by this instance so onDestroy can unsubscribe them all at once.
     */
    private CompositeSubscription subscriptions;


    public UPartyService() {
        // Android creates services through a public no-argument constructor; the worker thread
        // takes this name.
        this(WORKER_NAME);

    }

    public UPartyService(String name) {
        super(name);
        subscriptions = new CompositeSubscription();

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        // Intents are handled one at a time on the IntentService worker thread, and an unknown or
        // null action does nothing.
        if (ACTION_USER_INIT.equals(action)) {
            initUser();

        } else if (ACTION_USER_INFO_INIT.equals(action)) {
            int userId = UserSession.getInstance().getUserId();
            // -1 means no user id is stored yet
            if (userId != -1) {
                loadUserProfile();
            } else {
                initUser();
            }

        } else if (ACTION_USER_ROOM_INFO.equals(action)) {
            loadUserRoomInfo();
        }

    }

    private void loadUserRoomInfo() {
        int userId = UserSession.getInstance().getUserId();
        // The fetch and the apply run on the thread handling the intent, so they end before the
        // service stops. A failed fetch leaves the cache as it is.
        Subscription roomInfoSubscription = ServiceFactory.getKtvService().getUserKtvRoomInfo(userId)
                .subscribe(new RoomInfoAction(this), Actions.empty());

        // Kept so onDestroy cancels the fetch if it is still running.
        subscriptions.add(roomInfoSubscription);
    }

    /**
     * Chain order: fetch the profile; BindAndFetchRoomFunc saves it and fetches the room;
     * EnterRoomFunc enters that room; EnterRoomSubscriber then handles the result on an io thread
     * and may fall back to initUser on completion.
     */
    private void loadUserProfile() {
        int userId = UserSession.getInstance().getUserId();
        Subscription enterRoomSubscription =
                ServiceFactory.getUserService().getUserProfile(userId).flatMap(new BindAndFetchRoomFunc(this)).
                        flatMap(new EnterRoomFunc(this, userId)).observeOn(Schedulers.io()).subscribe(new EnterRoomSubscriber(this));
        subscriptions.add(enterRoomSubscription);


    }





    /**
     * Reached from onHandleIntent and from EnterRoomSubscriber. UserProfileFunc saves the brief
     * user and fetches the full profile, and UserInfoSubscriber saves that profile.
     */
    final void initUser() {
        String uniqueDevice = DeviceInfo.getUniqueId(getBaseContext());

        Subscription userInitSubscription = ServiceFactory.getUserService().userInit(uniqueDevice).
                flatMap(new UserProfileFunc(this))
                .subscribe(new UserInfoSubscriber(this));


        subscriptions.add(userInitSubscription);

    }





    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any chain still running when the service stops after its last intent.
        subscriptions.unsubscribe();
    }
}
