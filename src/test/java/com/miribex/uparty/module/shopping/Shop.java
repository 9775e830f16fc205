package com.miribex.uparty.module.shopping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What the shopping tests share: a user of their own in a room, the screens, and their text. */
final class Shop {

    private Shop() {
    }

    /** A new user for this device id, stored as the app's user; in room A03, which only these tests use. */
    static int user(String device, boolean inRoom) throws Exception {
        TestHost.startServer();
        int uid = ServiceFactory.getUserService().userInit(device).toBlocking().first().user.userId;
        UserSession.getInstance().setUserId(uid);
        if (inRoom) {
            EnterRoomResponse entered = ServiceFactory.getKtvService().enterRoom("103", "1357", uid).toBlocking().first();
            KtvRoomCache.getInstance().setRoomAndStore(entered.room, entered.store);
        }
        return uid;
    }

    /** The app's start, with the shopping tab tapped: the tab's view. */
    static View shoppingTab() throws InterruptedException {
        MainActivity main = TestHost.openMain();
        main.findViewById(R.id.shoppingTab).performClick();
        TestHost.await(() -> main.getSupportFragmentManager().findFragmentByTag("tab_shopping") != null);
        return main.getSupportFragmentManager().findFragmentByTag("tab_shopping").getView();
    }

    /** Starts the activity that the last screen asked for, as Android would. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap, then the main looper runs: ButterKnife takes the next tap only after that. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** All text under the view, in order. */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return "";
        }
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : text(view);
    }

    /** The text view under root that shows exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown row (a child of the list) whose text holds this text. */
    static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + text(list));
    }

    /** The quantity of the goods in the user's cart on the server, 0 when absent. */
    static int serverCart(int uid, long goodsId) {
        for (PayGoods line : ServiceFactory.getGoodsService().getGoodsListInCart(uid).toBlocking().first()) {
            if (line.goodsId == goodsId) {
                return line.quantity;
            }
        }
        return 0;
    }

    static List<PayGoods> localCart(int uid) {
        return PayGoods.findByUserId(uid);
    }
}
