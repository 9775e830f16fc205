package com.miribex.uparty.module.song;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The song tests' user: one of their own, in room A02 of the server stand-in; and what the screens show. */
public final class SongTestRoom {

    private SongTestRoom() {
    }

    /** Signs the device up as a new user, enters room A02 on the server and keeps both as the app does. */
    public static int enter(String deviceId) {
        int uid = ServiceFactory.getUserService().userInit(deviceId).toBlocking().single().user.userId;
        UserSession.getInstance().setUserId(uid);
        EnterRoomResponse reply = ServiceFactory.getKtvService().enterRoom("102", "5678", uid).toBlocking().single();
        KtvRoomCache.getInstance().setRoomAndStore(reply.room, reply.store);
        KtvRoomCache.getInstance().setAddedSongs(null);
        KtvRoomCache.getInstance().setFavoriteSongs(null);
        return uid;
    }

    /** Ids of the songs waiting in the user's room on the server. */
    public static List<String> queue(int uid) {
        List<String> ids = new ArrayList<>();
        for (Song song : ServiceFactory.getKtvService().getSongsAddedToList(uid).toBlocking().single()) {
            ids.add(song.songId);
        }
        return ids;
    }

    /** True when the latest prompt shows this text. */
    public static boolean prompted(int text) {
        Toast toast = ShadowToast.getLatestToast();
        ArrayList<View> found = new ArrayList<>();
        if (toast != null) {
            toast.getView().findViewsWithText(found, toast.getView().getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }

    /** Taps the view once the main looper is idle, as ButterKnife's click debounce waits for it. */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** The row of a song list that shows this song name, or null. */
    public static View row(Activity activity, int listId, String songName) {
        ViewGroup list = (ViewGroup) activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.songNameView);
            if (name != null && songName.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
