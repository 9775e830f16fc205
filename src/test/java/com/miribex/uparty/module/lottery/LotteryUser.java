package com.miribex.uparty.module.lottery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miribex.model.entity.LotteryGoods;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/** The seed's user 1 for the lottery tests: signed in and, on the server and in the app, in room A01. */
final class LotteryUser {

    static final int UID = 1;

    private LotteryUser() {
    }

    static void signIn(boolean profileSet, boolean mobileBound) throws Exception {
        TestHost.startServer();
        UserSession.getInstance().setUserId(UID);
        UserSession.getInstance().setLoggedIn(true);
        UserSession.getInstance().setProfileState(profileSet ? 1 : 0);
        UserSession.getInstance().setBindMobile(mobileBound);
        EnterRoomResponse entered = ServiceFactory.getKtvService().enterRoom("101", "1234", UID).toBlocking().single();
        KtvRoomCache.getInstance().setRoomAndStore(entered.room, entered.store);
    }

    /** The lottery goods as the goods grid has them. */
    static LotteryGoods goods(long goodsId, int lotteryPrice) {
        for (LotteryGoods g : ServiceFactory.getLotteryService().getLotteryGoodsList(UID, lotteryPrice, 50).toBlocking().single().goods) {
            if (g.goodsId == goodsId) {
                return g;
            }
        }
        throw new AssertionError("no lottery goods " + goodsId);
    }

    /** The screen that a starter call opens from another screen, created and resumed. */
    static <T extends Activity> T open(Class<T> screen, Consumer<Activity> starter) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(from);
        Intent started = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Clicks the view and runs what the click posts (ButterKnife takes the next click only then). */
    static void click(View v) {
        TestHost.tap(v);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The text of the last prompt bar. */
    static String prompt() {
        return text(ShadowToast.getLatestToast().getView());
    }

    static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }
}
