/*
 * Checks the feedback dialog of the settings screen. A blank opinion is refused with a prompt
 * while the dialog stays open, and an opinion with a contact is sent to the test server, which
 * closes the dialog. The server is started once for the class, and the settings screen comes from
 * SettingsTest.openSettings.
 */
package com.miribex.uparty.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    @After
    public void runPosts() {
        // Runs the tasks still posted to the main looper so they don't spill into the next test.
        ShadowLooper.idleMainLooper();
    }

    /** Job: an empty opinion is refused and the dialog stays; an opinion with a contact is accepted by the server. */
    @Test
    public void sendsAnOpinionAndRefusesAnEmptyOne() throws Exception {
        SettingsActivity settings = SettingsTest.openSettings();
        settings.findViewById(R.id.feedbackItem).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The form is the first child of the dialog's custom view; its child 0 holds the opinion
        // and child 1 the contact.
        ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("  ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(settings.getString(R.string.prompt_feedback_content_empty), TestHost.lastPrompt());
        assertTrue(dialog.isShowing());

        ((EditText) form.getChildAt(0)).setText("歌单再多一些");
        ((EditText) form.getChildAt(1)).setText("13900001501");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog closes only after the server answers, so its closing is awaited.
        TestHost.await(() -> !dialog.isShowing());
        assertEquals(settings.getString(R.string.prompt_opinion_submit_success), TestHost.lastPrompt());
    }
}
