/*
 * Tests binding a store membership card. The path runs from the user tab's card list to the store
 * list of the located city, then to a store's phone-and-code bind screen. From there it goes to
 * the result and detail screens and back to the card list showing the new card. Also tested are a
 * refused wrong code and load-more past the last page. The static helpers chain as myCards, then
 * storeList, then bindScreen, then enter. The class uses KtvStoresTest's server and located city,
 * clears the city after all tests and runs pending main-looper posts after each test.
 */
package com.miribex.uparty.module.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.module.ktv.KtvStoresTest;
import com.miribex.uparty.module.user.MobileValidateActivity;
import com.miribex.uparty.module.user.UserTabTest;
import com.miribex.uparty.widgets.LabelInputEdit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MembershipCardsTest {

    /**
     * The list checks below expect this setup's 2 stores and 北京市 as the located city.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        KtvStoresTest.startServer();
    }

    @AfterClass
    public static void clearCity() {
        // Removes the located city set by the shared setup so later classes start without it.
        KtvStoresTest.clearCity();
    }

    @After
    public void runPosts() {
        // Runs work still posted on the main looper so it does not spill into the next test.
        ShadowLooper.idleMainLooper();
    }

    /** From the user tab: my cards, then the stores of the located city (2 on the server). */
    static MembershipCardKtvListActivity storeList(ActivityController<MembershipCardListActivity> cards) throws Exception {
        // operateButton on the card list starts the store list, which is built here from that
        // intent.
        cards.get().findViewById(R.id.operateButton).performClick();
        MembershipCardKtvListActivity stores = Robolectric.buildActivity(MembershipCardKtvListActivity.class,
                shadowOf(cards.get()).getNextStartedActivity()).setup().get();
        // A count of 4 is the refresh header, the 2 stores and the load-more footer; the wait ends
        // once the first page is shown.
        TestHost.await(() -> stores.listView.getAdapter() != null && stores.listView.getAdapter().getItemCount() == 4);
        assertTrue(stores.ktvAmountView.getText().toString().contains("2"));
        assertEquals("北京市", stores.locationView.getText().toString());
        return stores;
    }

    static ActivityController<MembershipCardListActivity> myCards() throws Exception {
        // UserTabTest.open gives the intent started by tapping the card item on the user tab.
        return Robolectric.buildActivity(MembershipCardListActivity.class, UserTabTest.open(R.id.membershipCardItem)).setup();
    }

    /** Taps the first store: its bind screen. */
    static MobileValidateActivity bindScreen(MembershipCardKtvListActivity stores) {
        // Adapter position 1 is the first store, position 0 being the refresh header.
        stores.listView.findViewHolderForAdapterPosition(1).itemView.performClick();
        return Robolectric.buildActivity(MobileValidateActivity.class, shadowOf(stores).getNextStartedActivity()).setup().get();
    }

    /** Types the number, asks for the code and types the given one, or the one the server sent. */
    static void enter(MobileValidateActivity screen, String mobile, String code) throws Exception {
        ((LabelInputEdit) screen.findViewById(R.id.usernameView)).setText(mobile);
        // Waiting for the success prompt ensures the server has sent the code before smsCodes is
        // read for it.
        screen.findViewById(R.id.getAuthCodeButton).performClick();
        TestHost.await(() -> screen.getString(R.string.prompt_send_auth_code_success).equals(TestHost.lastPrompt()));
        ((LabelInputEdit) screen.findViewById(R.id.authCodeView)).setText(code != null ? code : TestHost.server.smsCodes.get(mobile));
        // Runs work posted by the text changes before the bind click.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.bindButton).performClick();
    }

    /** Job: from the user tab, choose a store, bind its card with phone and SMS code, see it, its details, and my cards. */
    @Test
    public void bindsAStoreCardAndListsIt() throws Exception {
        ActivityController<MembershipCardListActivity> cards = myCards();
        MobileValidateActivity screen = bindScreen(storeList(cards));
        enter(screen, "13900001502", null);
        // The bind screen finishes on success and starts the result screen.
        TestHost.await(screen::isFinishing);

        MembershipCardBindResultActivity result = Robolectric.buildActivity(MembershipCardBindResultActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The result shows the first store's name, the one bound here.
        assertEquals("星光KTV 中心店", result.addressView.getText().toString());
        result.findViewById(R.id.operateButton).performClick();
        MembershipCardDetailActivity detail = Robolectric.buildActivity(MembershipCardDetailActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        // A bound card's sequence number carries the VIP1- prefix.
        assertTrue(detail.seqNoView.getText().toString().contains("VIP1-"));
        ShadowLooper.idleMainLooper();
        result.findViewById(R.id.backButton).performClick();
        // Back on the result sends an intent to the card list; newIntent hands it to the existing
        // list, where the wait below looks for the new card at position 1.
        cards.newIntent(shadowOf(result).getNextStartedActivity());
        RecyclerView list = cards.get().findViewById(R.id.listView);
        TestHost.await(() -> {
            // The row or its name view may not be laid out yet; either missing just means keep
            // waiting.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
            TextView name = row == null ? null : row.itemView.findViewById(R.id.nameView);
            return name != null && name.getText().toString().startsWith("星光KTV 中心店");
        });
        ShadowLooper.idleMainLooper();
    }

    /** A wrong code is refused with the server's message and the screen stays. */
    @Test
    public void wrongCodeIsRefused() throws Exception {
        MobileValidateActivity screen = bindScreen(storeList(myCards()));
        enter(screen, "13900001503", "000000");
        TestHost.await(() -> screen.getString(R.string.prompt_invalid_auth_code).equals(TestHost.lastPrompt()));
        assertFalse(screen.isFinishing());
        ShadowLooper.idleMainLooper();
    }

    /** Load-more asks for the next page; an empty one past the last keeps the stores shown. */
    @Test
    public void loadMorePastTheLastPageKeepsTheList() throws Exception {
        MembershipCardKtvListActivity stores = storeList(myCards());
        // An idle scroll state triggers load-more for the next page.
        stores.listView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Position 3 is the footer after the header and 2 stores; it shows while the next page
        // loads.
        View footer = stores.listView.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.VISIBLE, footer.getVisibility());
        // The next page comes back empty, so load-more turns off and the footer is hidden.
        TestHost.await(() -> footer.getVisibility() == View.GONE);
        // The refresh header and the two stores; no footer once load-more is off.
        assertEquals(3, stores.listView.getAdapter().getItemCount());
    }
}
