package com.miribex.uparty.module.song;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miribex.model.entity.Room;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Steps the combo tests share: a user of their own in room A04, WeChat's answer, what is shown. */
final class ComboTests {

    private ComboTests() {
    }

    /** A new user enters room A04 (balance 100, 30 minutes left unless the venue changed it) and the room is cached, as the room screens do. */
    static void enterRoomA04() {
        int userId = ServiceFactory.getUserService().userInit("combo-" + System.nanoTime()).toBlocking().single().user.userId;
        UserSession.getInstance().setUserId(userId);
        EnterRoomResponse entered = ServiceFactory.getKtvService().enterRoom("104", "2580", userId).toBlocking().single();
        KtvRoomCache.getInstance().setRoomAndStore(entered.room, entered.store);
    }

    /** The room as the server has it now. */
    static Room serverRoom() {
        return ServiceFactory.getKtvService().getUserKtvRoomInfo(UserSession.getInstance().getUserId()).toBlocking().single();
    }

    /** WeChat hands its pay result to the app's entry screen: 0 paid, -1 failed, -2 cancelled. */
    static void wechatAnswers(int errCode) {
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(answer);
    }

    /** Clicks the view once earlier clicks are done: the app's click listeners drop a click that follows another at once. */
    static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** Clicks the list row that shows the text, once the list is laid out. */
    static void clickRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Builds, starts and shows the screen with the intent; TestHost.closeOpened destroys it. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return TestHost.open(screen, intent);
    }

    /** Starts the screen once the app asks for it, with the app's intent. */
    static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        return start(screen, TestHost.started(screen));
    }

    /** Whether the last prompt (a toast holding the app's PromptView) shows the text. */
    static boolean prompted(String text) {
        return ShadowToast.getLatestToast() != null && shows(ShadowToast.getLatestToast().getView(), text);
    }

    /** Whether the view, or one inside it, shows the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
