/*
 * Edits the signed-in user's profile: it changes the avatar through album pick and crop, switches
 * gender, picks a birthday, changes the nickname and checks the nickname screen's limits. signIn
 * makes a new user on the server for a device name and stores it in the session. openProfile opens
 * the profile screen and waits for its loading dialog to close, and both helpers also serve the
 * account-binding tests. The screens opened are closed after each test.
 */
package com.miribex.uparty.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.photopicker.PhotoCropActivity;
import com.miribex.uparty.photopicker.PhotoPickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    /** A user of the test's own, as the app's start makes one for the device. */
    static void signIn(String device) {
        // Clearing first drops an earlier user's session data before the new user is saved.
        UserSession.getInstance().clear();
        UserSession.getInstance().saveUserBrief(ServiceFactory.getUserService().userInit(device).toBlocking().single().user);
    }

    /** Opens the profile once its first load from the server has ended. */
    static ProfileActivity openProfile() throws InterruptedException {
        ProfileActivity profile = TestHost.open(ProfileActivity.class, null);
        // The first load shows a dialog; waiting for it to close keeps a test's clicks from racing
        // that load.
        TestHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return profile;
    }

    @After
    public void closeScreens() {
        TestHost.closeOpened();
    }

    /** Job: pick a photo from the album, crop it; the avatar is uploaded to the server. */
    @Test
    public void changesTheAvatarFromTheAlbum() throws Exception {
        signIn("user-avatar");
        ProfileActivity profile = openProfile();
        profile.avatarItem.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.choseFromPhotoAlbumItem).performClick();
        // The result request keeps its request code with the intent, which receiveResult needs to
        // route the picked photo back to the profile.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());

        File photo = new File(profile.getCacheDir(), "album.png");
        // A real 300 by 200 PNG is written to the cache so the crop screen has an image it can
        // decode.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = shadowOf(profile).getNextStartedActivityForResult().intent;
        PhotoCropActivity crop = Robolectric.buildActivity(PhotoCropActivity.class, cropIntent).setup().get();
        // The finish click is repeated on each check of the wait, so a click made before the crop
        // screen is ready is not the only try.
        TestHost.await(() -> {
            crop.findViewById(R.id.finishButton).performClick();
            return crop.isFinishing();
        });
        // The crop screen's own result code and intent are handed back to the profile, as Android
        // does when it returns.
        shadowOf(profile).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        UserSession session = UserSession.getInstance();
        TestHost.await(() -> !session.getUserAvatar().isEmpty());
        // The session's avatar must equal the one in the server's profile, which shows that the
        // upload reached the server.
        assertEquals(session.getUserAvatar(),
                ServiceFactory.getUserService().getUserProfile(session.getUserId()).toBlocking().single().user.avatar);
    }

    /** Job: switch the gender, pick a birthday (no later than today) and change the nickname. */
    @Test
    public void changesGenderBirthdayAndNickname() throws Exception {
        signIn("user-profile");
        UserSession session = UserSession.getInstance();
        ProfileActivity profile = openProfile();
        profile.genderView.performClick();
        // A single tap on gender moves the session's gender to 2.
        TestHost.await(() -> session.getUserGender() == 2);

        profile.birthdayItem.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The maximum date is compared with now minus one minute, which allows for the time since
        // the dialog set it; the picker then cannot offer a future day.
        assertTrue(picker.getDatePicker().getMaxDate() >= Calendar.getInstance().getTimeInMillis() - 60000);
        // Calendar months count from zero, and MAY is stored as month 05 in the text 1995-05-20.
        picker.updateDate(1995, Calendar.MAY, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.await(() -> "1995-05-20".equals(session.getUserBirthday()));
        assertEquals("1995-05-20", profile.birthdayView.getText().toString());

        profile.nicknameItem.performClick();
        ModifyNicknameActivity nickname = Robolectric.buildActivity(ModifyNicknameActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        nickname.nicknameInputView.setText("阿林");
        nickname.finishButton.performClick();
        TestHost.await(nickname::isFinishing);
        assertEquals("阿林", session.getUserNickname());
        assertEquals("阿林", profile.nicknameView.getText().toString());
    }

    /** A whitespace-only nickname is refused; finish is enabled only for a display width of 1 to 12. */
    @Test
    public void refusesEmptyOrTooLongNickname() throws Exception {
        signIn("user-nickname");
        ModifyNicknameActivity nickname = Robolectric.setupActivity(ModifyNicknameActivity.class);
        // Seven such characters leave finish disabled and six enable it, which fits the width
        // limit of 12 if each counts as 2.
        nickname.nicknameInputView.setText("一二三四五六七");
        assertFalse(nickname.finishButton.isEnabled());
        nickname.nicknameInputView.setText("一二三四五六");
        assertTrue(nickname.finishButton.isEnabled());

        // Whitespace-only text is refused: the prompt appears, the field is emptied and the screen
        // stays open.
        nickname.nicknameInputView.setText("   ");
        nickname.finishButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(nickname.getString(R.string.prompt_nickname_should_not_be_null), TestHost.lastPrompt());
        assertEquals("", nickname.nicknameInputView.getText().toString());
        assertFalse(nickname.isFinishing());
    }
}
