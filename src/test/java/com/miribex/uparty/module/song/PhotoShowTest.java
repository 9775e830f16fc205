package com.miribex.uparty.module.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.miribex.model.JsonUtils;
import com.miribex.model.serializer.SongControl;
import com.miribex.model.table.Photo;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.photopicker.PhotoPickerActivity;
import com.miribex.uparty.photopicker.PhotoPreviewActivity;
import com.miribex.uparty.util.CameraIntentHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The h1600dp qualifier makes the screen 1600dp tall, so more list rows are laid out and row
 * lookups can reach them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PhotoShowTest {

    /**
     * Runs once before any test in the class; all tests share this server.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /**
     * Clicks the row, then its photo show button, then the album item of the dialog that button
     * opened; the steps must run in this order.
     */
    private static void choosePhotoShowFromAlbum(OrderSongListActivity activity, String songName) throws Exception {
        View row = SongTestRoom.row(activity, R.id.searchList, songName);
        row.performClick();
        SongTestRoom.tap(row.findViewById(R.id.photoShowButton));
        // getLatestDialog is the chooser the photo show button just opened.
        SongTestRoom.tap(ShadowDialog.getLatestDialog().findViewById(R.id.choseFromPhotoAlbumItem));
    }

    /** Picks a photo for the song's photo show from a gallery, which the picker hands back. */
    private static void sendPhoto(OrderSongListActivity activity, String songName) throws Exception {
        Intent photos = pickPhoto(activity, songName);
        // getNextStartedActivity takes the picker intent off the queue that pickPhoto only peeked
        // at, so receiveResult can match the result to that request.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, photos);
    }

    /** Opens the picker for the song's photo show; returns what the picker hands back. */
    private static Intent pickPhoto(OrderSongListActivity activity, String songName) throws Exception {
        // Without a ResolveInfo for the album intent there is no gallery; ordersASongWithPhotos
        // relies on that for its first, refused attempt.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(CameraIntentHelper.albumIntent(), gallery);
        choosePhotoShowFromAlbum(activity, songName);
        // peek leaves the started intent queued for sendPhoto to consume.
        assertEquals(PhotoPickerActivity.class.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());

        // A real 8x8 PNG is written so the path in the result names an existing image file.
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Photo photo = new Photo();
        photo.imagePath = file.getPath();
        // The picker's answer is a JSON array of Photo objects under "extra_selected_photos"; here
        // it holds one photo.
        return new Intent().putExtra("extra_selected_photos", JsonUtils.toJson(new Photo[] {photo}));
    }

    /** Without a gallery the album is refused; with one, the picked photo goes up with the song, which then counts as added. */
    @Test
    public void ordersASongWithPhotos() throws Exception {
        int uid = SongTestRoom.enter("song-photos");
        ServiceFactory.getKtvService().controlSong(uid, SongControl.forOrderSong("1006")).toBlocking().single();
        OrderSongListActivity activity = Robolectric.buildActivity(OrderSongListActivity.class,
                new Intent().putExtra("extra_order_type", 1)).setup().get();
        // The list loads asynchronously, so the test polls until the song's row exists.
        TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, "海边的风") != null);
        choosePhotoShowFromAlbum(activity, "海边的风");
        // No gallery is registered yet, so choosing the album gives the missing-gallery prompt.
        assertTrue(SongTestRoom.prompted(R.string.prompt_gallery_is_not_exist));

        sendPhoto(activity, "海边的风");
        TestHost.await(() -> SongTestRoom.prompted(R.string.prompt_photo_show_success));
        // After the upload succeeds, the user's queue on the server holds song 1001.
        assertTrue(SongTestRoom.queue(uid).contains("1001"));

        // The cache learns of added songs asynchronously; until 1001 is listed, the photo show
        // button would not give the already-added prompt.
        TestHost.await(() -> KtvRoomCache.getInstance().getAddedSongIds() != null
                && KtvRoomCache.getInstance().getAddedSongIds().contains("1001"));
        SongTestRoom.tap(SongTestRoom.row(activity, R.id.searchList, "海边的风").findViewById(R.id.photoShowButton));
        assertTrue(SongTestRoom.prompted(R.string.prompt_song_added_while_photo_show));
    }

    /** The list, rebuilt while the picker is open (as on a rotation), still sends the photo with the song. */
    @Test
    public void photoPickedAfterARebuildGoesUp() throws Exception {
        int uid = SongTestRoom.enter("song-photos-rebuilt");
        ActivityController<OrderSongListActivity> list = Robolectric.buildActivity(OrderSongListActivity.class,
                new Intent().putExtra("extra_order_type", 1)).setup();
        TestHost.await(() -> SongTestRoom.row(list.get(), R.id.searchList, "海边的风") != null);
        Intent photos = pickPhoto(list.get(), "海边的风");
        // The recreated activity never started the picker, so receiveResult has nothing to match;
        // the result is delivered straight to onActivityResult with request code 1001.
        shadowOf(list.recreate().get()).callOnActivityResult(1001, Activity.RESULT_OK, photos);
        TestHost.await(() -> SongTestRoom.prompted(R.string.prompt_photo_show_success));
        // Shuts down the recreated activity before the queue is restored.
        list.pause().stop().destroy();
        // The room's queue is left as the other photo tests expect it.
        ServiceFactory.getKtvService().controlSong(uid, SongControl.forCancelSong("1001")).toBlocking().single();
    }

    /** An upload the server refuses (the user is in no room there) shows the server's message. */
    @Test
    public void refusedUploadShowsTheServerMessage() throws Exception {
        SongTestRoom.enter("song-photos-refused");
        // A second user is signed up after the room entry, so the upload comes from a user the
        // server has in no room.
        SongTestRoom.signUp("song-photos-no-room");
        OrderSongListActivity activity = Robolectric.buildActivity(OrderSongListActivity.class,
                new Intent().putExtra("extra_order_type", 1)).setup().get();
        TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, "海边的风") != null);
        sendPhoto(activity, "海边的风");
        // The prompt is compared with the server's own message text, not with a string resource.
        TestHost.await(() -> "未进入房间".equals(TestHost.lastPrompt()));
    }

    /** The picker's preview, rebuilt as on a rotation, keeps its photos, the one shown and the selection. */
    @Test
    public void rebuiltPreviewKeepsItsPhotos() {
        Photo first = new Photo();
        first.imageId = "1";
        first.imagePath = "/first.png";
        Photo second = new Photo();
        second.imageId = "2";
        second.imagePath = "/second.png";
        // Two photos to preview, the first one already selected, and index 1 so the second is
        // shown.
        Intent intent = new Intent().putExtra(PhotoPreviewActivity.EXTRA_PREVIEW_PHOTOS, JsonUtils.toJson(new Photo[] {first, second}))
                .putExtra("extra_selected_photos", JsonUtils.toJson(new Photo[] {first}))
                .putExtra(PhotoPreviewActivity.EXTRA_INDEX, 1);
        // setup, then recreate: every assertion below checks state that survived the rebuild.
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().recreate().get();
        // Index 1 of two photos is shown as "2/2", counting from one.
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.titleView)).getText().toString());
        // One photo is selected, so finishing is allowed.
        assertTrue(preview.findViewById(R.id.finishButton).isEnabled());
    }
}
