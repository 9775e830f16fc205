package com.miribex.uparty.module.song;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.miribex.model.table.Song;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;


import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The song tests' user: one of their own, in room A02 of the server stand-in; and what the screens show. */
public final class SongTestRoom {

    private SongTestRoom() {
    }

    /** Signs the device up as a new user, enters room A02 on the server and keeps both as the app does. */
    public static int enter(String deviceId) {
        int uid = signUp(deviceId);
        EnterRoomResponse reply = ServiceFactory.getKtvService().enterRoom("102", "5678", uid).toBlocking().single();
        KtvRoomCache.getInstance().setRoomAndStore(reply.room, reply.store);
        return uid;
    }

    /** Signs the device up as a new user and keeps it as the app does; no room, no songs. */
    public static int signUp(String deviceId) {
        int uid = ServiceFactory.getUserService().userInit(deviceId).toBlocking().single().user.userId;
        UserSession.getInstance().setUserId(uid);
        KtvRoomCache.getInstance().setAddedSongs(null);
        KtvRoomCache.getInstance().setFavoriteSongs(null);
        return uid;
    }

    /** Ids of the songs waiting in the user's room on the server. */
    public static List<String> queue(int uid) {
        return ids(ServiceFactory.getKtvService().getSongsAddedToList(uid).toBlocking().single());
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

    /** True when the latest dialog is up and shows this text. */
    public static boolean dialogShows(int text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().findViewsWithText(found, dialog.getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }

    public static void tap(View view) throws ReflectiveOperationException {
        TestHost.tap(view);
    }

    /** The row of a list that shows exactly this text, or null. */
    public static View row(Activity activity, int listId, String text) {
        return row(activity.getWindow().getDecorView(), listId, text);
    }

    /** The row of a list under this view that shows exactly this text, or null. */
    public static View row(View root, int listId, String text) {
        ViewGroup list = (ViewGroup) root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (text.equals(((TextView) view).getText().toString())) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Ids of the songs. */
    public static List<String> ids(List<Song> songs) {
        List<String> ids = new ArrayList<>();
        for (Song song : songs) {
            ids.add(song.songId);
        }
        return ids;
    }
}
