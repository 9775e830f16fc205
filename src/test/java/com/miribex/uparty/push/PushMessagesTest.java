/*
 * Sends push messages through the app's push receiver and checks what each command does. A message
 * is broadcast with the push SDK's receive action and a JSON content extra, then the main looper
 * is drained so handling ends before the checks. This instance collects events posted on the
 * default EventBus; it registers before each test, unregisters after it and closes the main
 * screen. Commands 1002 and 1003 become events. Command 1000 reports a room's state: a room near
 * its end shows a warning bar, and an ended room leads to the bill.
 */
package com.miribex.uparty.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miribex.model.entity.TimedBill;
import com.miribex.uparty.R;

import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.LotteryResultEvent;
import com.miribex.uparty.event.OrderPayResultEvent;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.shopping.ConsumeRecordsActivity;
import com.miribex.uparty.module.song.RenewComboListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Messages delivered through the push receiver reach PushMessageHandler and take their effect. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    /**
     * Pay and lottery events, in the order they were posted.
     */
    private final List<Object> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    @Before
    public void listen() {
        // Registering is needed for the Subscribe methods to receive events; unregistering after
        // each test keeps a finished test from collecting later events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
        TestHost.closeMain();
    }

    @Subscribe
    public void onPayResult(OrderPayResultEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onLotteryResult(LotteryResultEvent event) {
        events.add(event);
    }

    private static void push(String content) {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent("com.alibaba.sdk.android.push.RECEIVE")
                .setPackage(app.getPackageName()).putExtra("content", content));
        ShadowLooper.idleMainLooper();
    }

    /** 1002 posts the order's pay result; 1003 caches the lottery result and posts it. */
    @Test
    public void payAndLotteryResultsReachTheirListeners() {
        push("{\"cmd\":1002,\"payload\":{\"orderId\":77,\"payStatus\":1,\"transactionId\":\"T1\"}}");
        push("{\"cmd\":1003,\"payload\":{\"status\":\"WIN\",\"lotteryNumber\":\"8\"}}");
        // An empty message posts nothing, so the count stays at two.
        push("");

        assertEquals(2, events.size());
        assertEquals(77, ((OrderPayResultEvent) events.get(0)).result.orderId);
        assertTrue(((OrderPayResultEvent) events.get(0)).result.isPaid());
        assertEquals("8", ((LotteryResultEvent) events.get(1)).result.lotteryNumber);
        assertEquals("WIN", KtvRoomCache.getInstance().getLotteryResult().status);
    }

    /**
     * 1000 for the user's room with under 15 minutes left shows the main screen's warning bar,
     * whose tap opens the renew list; a later push for that room shows no second bar.
     */
    @Test
    public void nearlyExpiredRoomShowsTheWarningBarOnce() throws InterruptedException {
        // A device id built from nanoTime gives a new user on each run, so no room or bill from an
        // earlier test is attached to it.
        int userId = ServiceFactory.getUserService().userInit("warn-" + System.nanoTime()).toBlocking().single().user.userId;
        UserSession.getInstance().setUserId(userId);
        KtvRoomCache.getInstance().clearRoomData();
        EnterRoomResponse entered = ServiceFactory.getKtvService().enterRoom("103", "1357", userId).toBlocking().single();
        KtvRoomCache.getInstance().setRoomAndStore(entered.room, entered.store);
        MainActivity main = TestHost.openMain();
        List<View> bars = new ArrayList<>();
        ((ViewGroup) main.getWindow().getDecorView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                bars.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The session id comes from the entered room, so the message concerns the user's current
        // room; expiresIn is filled in per push.
        String room = "{\"cmd\":1000,\"payload\":{\"resultCode\":0,\"roomId\":103,\"sessionId\":\"" + entered.room.sessionId
                + "\",\"roomName\":\"A03\",\"status\":1,\"expiresIn\":%d}}";
        // 12 and 11 minutes are both under 15 minutes, so the second push would also qualify for a
        // bar, and the single entry shows the bar is added only once.
        push(String.format(room, 12 * 60000));
        push(String.format(room, 11 * 60000));

        assertEquals(1, bars.size());
        assertEquals(R.id.warnView, bars.get(0).getId());
        // The warning text sits in the first child of the bar's first child.
        assertEquals(main.getString(R.string.room_time_warn), ((TextView) ((ViewGroup) ((ViewGroup) bars.get(0)).getChildAt(0)).getChildAt(0)).getText().toString());
        TestHost.tap(bars.get(0));
        TestHost.started(RenewComboListActivity.class);
    }

    /**
     * 1000 for a room whose time is over loads the bill from the server and leaves the room; the main
     * screen shows the bill (room, time, amount): its right button opens the room's records, its left
     * one confirms, and the bill is not shown again.
     */
    @Test
    public void closedRoomLoadsTheBillAndLeavesTheRoom() throws InterruptedException {
        EnterRoomResponse entered = ServiceFactory.getKtvService().enterRoom("101", "1234", 1).toBlocking().single();
        UserSession.getInstance().setUserId(1);
        KtvRoomCache.getInstance().setRoomAndStore(entered.room, entered.store);
        // Setting the session to user 1 matches the user who entered room 101.
        UserSession.getInstance().saveRoomConsumeSettings(false, null); // no bill left unconfirmed by an earlier test
        MainActivity main = TestHost.openMain();
        // Status 0 with expiresIn 0 marks the room as over.
        push("{\"cmd\":1000,\"payload\":{\"resultCode\":0,\"roomId\":101,\"sessionId\":\"S\","
                + "\"roomName\":\"A01\",\"status\":0,\"expiresIn\":0}}");

        // Leaving the room empties the room name and clears the in-room flag.
        TestHost.await(() -> KtvRoomCache.getInstance().getRoomName().isEmpty());
        assertFalse(KtvRoomCache.getInstance().getUserInRoom());
        TestHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TimedBill bill = UserSession.getInstance().getRoomConsume();
        // The bill shown comes from the session, and a positive duration shows it was loaded from
        // the server.
        assertTrue(bill.milliseconds > 0);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("关闭A01包厢", text(shown, R.id.titleView));
        assertEquals(main.getString(R.string.total_ktv_time, bill.formatDuration()), text(shown, R.id.timeView));
        assertEquals(main.getString(R.string.total_monetary, bill.formatAmount()), text(shown, R.id.totalPayView));
        TestHost.tap(shown.findViewById(R.id.rightButton));
        // The records screen is started with the room-consume flag set, so it shows this room's
        // records.
        assertTrue(TestHost.started(ConsumeRecordsActivity.class).getBooleanExtra("extra_room_consume", false));
        TestHost.tap(shown.findViewById(R.id.leftButton));
        // Confirming with the left button closes the dialog and clears the flag, so the bill is
        // not shown again.
        assertFalse(shown.isShowing() || UserSession.getInstance().isNeedShowCloseRoomAlert());
    }

    /**
     * Reads the text of a view inside the dialog; the view with that id must be a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
