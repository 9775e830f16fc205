/*
 * Robolectric tests of the song tab in the main screen. inRoom enters room A01 on the server as
 * user 1 and caches the room and store; PlayerControlTest, RoomUsersTest and SendBarrageTest build
 * on it. One test checks what the tab shows in a room once the user info service has run; the
 * other checks that, out of a room, a song function leads to the code scanner.
 */
package com.miribex.uparty.module.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miribex.model.entity.Room;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.scan.CaptureActivity;
import com.miribex.uparty.service.UPartyService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

/** The song tab, as the app opens on it. */
@RunWith(RobolectricTestRunner.class)
public class SongHomeTest {

    @After
    public void closeApp() {
        TestHost.closeMain();
    }

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /** User 1 in room A01, as after entering it: the room and store are cached. */
    static void inRoom() {
        // The room and store the server returns on entry are cached below.
        EnterRoomResponse entry = ServiceFactory.getKtvService().enterRoom("101", "1234", 1).toBlocking().single();
        UserSession.getInstance().setUserId(1);
        KtvRoomCache.getInstance().setRoomAndStore(entry.room, entry.store);
    }

    /**
     * Searches the view tree depth-first for a TextView whose whole text equals the given text; a
     * ViewGroup is true only through a matching descendant.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return view instanceof TextView && ((TextView) view).getText().toString().equals(text);
    }

    /** In a room: room name and rest time, profile, six suggested songs, lottery goods at their prices, goods. */
    @Test
    public void songHomeShowsRoomProfileAndSuggestions() throws InterruptedException {
        inRoom();
        KtvRoomCache cache = KtvRoomCache.getInstance();
        Room room = cache.getRoomInfo();
        // The store is cleared and only the room is restored, so the store and the in-room flag
        // must come back from the service.
        cache.setRoomAndStore(null, null);
        cache.setRoomInfo(room);
        // The service MainActivity starts at each start brings back profile, room and store
        UPartyService.startUserInfoInit(RuntimeEnvironment.getApplication());
        // The start request is only recorded, so its intent is taken here to build the service.
        Intent service = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric does not run started services, so the service is created and its start
        // command run by hand.
        Robolectric.buildService(UPartyService.class, service).create().startCommand(0, 1);
        // The service fills the cache asynchronously; the main screen opens only after that.
        TestHost.await(() -> cache.getUserInRoom() && cache.getStoreInfo() != null);
        MainActivity main = TestHost.openMain();

        ViewGroup songs = main.findViewById(R.id.lastSuggestSongListView);
        RecyclerView lottery = main.findViewById(R.id.lotteryGoodsListView);
        RecyclerView goods = main.findViewById(R.id.goodsListView);
        TextView nickname = main.findViewById(R.id.nicknameView);
        // Suggestions, lottery goods, goods and nickname all load asynchronously, so they are
        // awaited together.
        TestHost.await(() -> songs.getChildCount() == 6 && lottery.getAdapter().getItemCount() > 0
                && goods.getAdapter().getItemCount() > 0 && nickname.getText().toString().equals("测试用户"));
        // Prices are awaited separately because item views can be bound after the item count is
        // set.
        TestHost.await(() -> shows(lottery, "1元") && shows(lottery, "10元"));
        assertEquals(main.getString(R.string.ktv_room, "A01"), ((TextView) main.findViewById(R.id.roomNameView)).getText().toString());
        // The rest time must use the text the cached room produces for its remaining time.
        assertEquals(main.getString(R.string.the_rest_time_of_room, cache.getRoomInfo().getRemainingTimeText()),
                ((TextView) main.findViewById(R.id.restTimeView)).getText().toString());
    }

    /** Out of a room, a song function asks to scan the room code, and the dialog opens the scanner. */
    @Test
    public void songFunctionsAskForTheRoomCodeOutOfARoom() {
        // With no room or store cached, the app is out of a room.
        KtvRoomCache.getInstance().setRoomAndStore(null, null);
        MainActivity main = TestHost.openMain();

        main.findViewById(R.id.hotSongsItem).performClick();
        ShadowLooper.idleMainLooper();
        // The hot songs item opens a dialog instead of a song screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's right button starts the code scanner.
        dialog.findViewById(R.id.rightButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
