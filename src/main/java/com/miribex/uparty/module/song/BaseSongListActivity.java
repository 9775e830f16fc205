/*
 * Base activity for song lists that turns song actions (add, stick, toggle enshrine, cancel, photo
 * show) into SongPresenter calls when the user is in a room, and otherwise asks the user to scan a
 * room code. Add, stick and photo show are refused once 100 or more songs are added. Photo show
 * takes several steps: the song is kept in pendingSong, an image chooser leads to the photo picker
 * or the camera (with a runtime permission request on API 23+), and onActivityResult uploads the
 * chosen photos or the camera URI for that song. pendingSong and the PhotoCaptureHelper state
 * survive recreation, so a result that arrives afterwards can still be uploaded.
 */
package com.miribex.uparty.module.song;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.miribex.model.JsonUtils;
import com.miribex.model.table.Photo;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.scan.CaptureActivity;
import com.miribex.uparty.module.song.action.SongPresenter;
import com.miribex.uparty.module.song.view.SongActionView;
import com.miribex.uparty.photopicker.PhotoPickerActivity;
import com.miribex.uparty.util.CameraChecker;
import com.miribex.uparty.util.CameraIntentHelper;
import com.miribex.uparty.util.PhotoCaptureHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.dialog.CommonAlertDialog;
import com.miribex.uparty.widgets.dialog.ImageChooseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseSongListActivity<V extends SongActionView, P extends SongPresenter<V>>
        extends BaseSongAboutListActivity<V, P>
        implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        SongActionCallback, SongActionView,
        CommonAlertDialog.ButtonListener,
        ImageChooseDialog.OnImageSourceListener {

    /**
     * Song awaiting photos between onPhotoShowRequested and onActivityResult; it is set before the
     * cap checks, so a refused request still replaces it.
     */
    private Song pendingSong;

    /**
     * Both dialogs are created on first use and reused after that.
     */
    private CommonAlertDialog roomCodeDialog;
    private ImageChooseDialog imageChooseDialog;
    /**
     * Records launched intents with their request codes and is saved with the instance state, so a
     * camera result (request 1002) can be resolved to a URI.
     */
    private PhotoCaptureHelper mediaHelper = new PhotoCaptureHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation; the "pending_song" JSON was written by onSaveInstanceState.
        if (null != savedInstanceState) {
            mediaHelper.restoreState(savedInstanceState);
            pendingSong = JsonUtils.fromJson(savedInstanceState.getString("pending_song"), Song.class);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Every activity started for result, the camera in launchCamera included, is tracked after
        // launch with its request code.
        mediaHelper.trackIntent(intent, null, requestCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mediaHelper and pendingSong are saved. The dialogs are not kept across recreation.
        mediaHelper.saveState(outState);
        // The key must match the one read back in onCreate.
        outState.putString("pending_song", JsonUtils.toJson(pendingSong));
    }

    //*********start: 列表数据同步*********//
    // The song-list sync timer is BaseSongAboutListActivity's, started in its onStart.
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Repeats the parent's added-songs branch and adds a second key, "favorite_song_ids",
        // which goes to the abstract onFavoriteSongIdsChanged.
        if (TextUtils.equals(key, "added_songs")) {
            List<Song> addedSongs = KtvRoomCache.getInstance().getAddedSongs();
            if(null != songCountView) {
                songCountView.setText(String.valueOf(addedSongs == null ? 0 : addedSongs.size()));
            }
            onSongsChanged(addedSongs,
                    KtvRoomCache.getInstance().getAddedSongIds(),
                    KtvRoomCache.getInstance().getPhotoShowSongs());
        } else if (TextUtils.equals(key, "favorite_song_ids")) {
            onFavoriteSongIdsChanged(KtvRoomCache.getInstance().getFavoriteSongIds());
        }
    }

    /**
     * Empty again here; subclasses override it to refresh rows when the added songs change.
     */
    @Override
    protected void onSongsChanged(List<Song> addedSongs, List<String> addedSongIds, List<String> photoShowSongs) {
    }

    /**
     * Every concrete subclass must handle changes to the favorite song id list.
     */
    protected abstract void onFavoriteSongIdsChanged(List<String> favoriteSongIds);
    //*********end: 列表数据同步*********//


    //*********start: 歌曲检索实现*********//
    @Override
    protected void openSearchSong() {
        SearchSongActivity.start(this);
    }

    /**
     * Returns the same null as the parent; the history saving in the action handlers below depends
     * on what subclasses return here.
     */
    @Override
    protected String getSearchKeyword() {
        return null;
    }
    //*********end: 歌曲检索实现*********//


    /*************************
     * 没有加入房间提示扫码加入
     *************************/
    private void showScanRoomDialog() {
        // Created once with this activity as its button listener; the isShowing check avoids
        // calling show again when the user repeats an action outside a room.
        if (null == roomCodeDialog) {
            roomCodeDialog = CommonAlertDialog.create(this)
                    .setTitle(R.string.prompt_scan_ktv_room_code)
                    .setListener(this);
        }
        if (!roomCodeDialog.isShowing()) {
            roomCodeDialog.show();
        }
    }

    @Override
    public void onLeftButtonClicked(CommonAlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onRightButtonClicked(CommonAlertDialog dialog, Object data) {
        // The right button starts CaptureActivity's room scan; the left button only dismisses.
        CaptureActivity.startRoomScan(this);
        dialog.dismiss();
    }

    @Override
    public void onPhotoShowRequested(Song song) {
        // Each action handler checks room membership first; outside a room it only shows the scan
        // prompt.
        if (!KtvRoomCache.getInstance().getUserInRoom()) {
            showScanRoomDialog();
        } else {
            pendingSong = song;
            List<String> addedSongs = KtvRoomCache.getInstance().getAddedSongIds();
            // Cap check: 100 ids is refused and 99 passes. After that, a song whose songId indexOf
            // finds in the added list is refused as well.
            if (null != addedSongs && addedSongs.size() >= 100) {
                showErrorRes(R.string.prompt_the_max_songs_to_added_is_100);
            } else if (StringUtils.isNotEmpty(addedSongs) && addedSongs.indexOf(song.songId) > -1) {
                //歌曲已在已点列表中
                showErrorRes(R.string.prompt_song_added_while_photo_show);
            } else {
                // The chooser opens only when both checks pass; its album or camera callback
                // continues the flow.
                if (null == imageChooseDialog) {
                    imageChooseDialog = ImageChooseDialog.create(this).setListener(this);
                }
                imageChooseDialog.show();
            }
        }
    }


    //***************start: 照片传输处理***************//
    @Override
    public void onChooseFromAlbum() {
        // The chooser is dismissed before either path starts; both callbacks rely on
        // onPhotoShowRequested having created it.
        imageChooseDialog.dismiss();

        Intent galleryIntent = CameraIntentHelper.albumIntent();
        // The album intent is only checked for a handling activity; the pick itself goes through
        // PhotoPickerActivity with request code 1001, which onActivityResult matches.
        if (null != galleryIntent.resolveActivity(getPackageManager())) {
            PhotoPickerActivity.start(this, 1001);
        } else {
            showErrorRes(R.string.prompt_gallery_is_not_exist);
        }
    }

    @Override
    public void onChooseFromCamera() {
        imageChooseDialog.dismiss();

        // From API 23 the CAMERA permission is requested at runtime, and the answer reaches
        // onCameraPermissionGranted or onCameraPermissionDenied through
        // onRequestPermissionsResult; below 23 the camera is checked for availability and opened
        // directly.
        if(Build.VERSION.SDK_INT >= 23){
            // Permission code 1001 comes back through the permission callback, apart from activity
            // result code 1001 used for the album.
            kr.co.namee.permissiongen.PermissionGen.with(this)
                    .permissions(new String[]{"android.permission.CAMERA"})
                    .addRequestCode(1001)
                    .request();
        }else{
            if (CameraChecker.isCameraAvailable(getApplicationContext())) {
                launchCamera();
            } else {
                showErrorRes(R.string.prompt_invoke_camera_failure);
            }
        }

    }

    /**
     * PermissionGen needs each permission result forwarded so it can call the methods annotated
     * with requestCode 1001.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 只需要传递参数即可。
        kr.co.namee.permissiongen.PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @kr.co.namee.permissiongen.PermissionSuccess(requestCode = 1001)
    public void onCameraPermissionGranted(){
        launchCamera();
    }

    /**
     * Goes through the overridden startActivityForResult, so mediaHelper tracks the camera intent
     * under 1002; any exception while building or launching the intent becomes the camera-failure
     * message.
     */
    private void launchCamera() {
        try {
            startActivityForResult(CameraIntentHelper.getCameraIntent(this), 1002);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorRes(R.string.prompt_invoke_camera_failure);
        }
    }

    @kr.co.namee.permissiongen.PermissionFail(requestCode = 1001)
    public void onCameraPermissionDenied(){
        showErrorRes(R.string.prompt_open_camera_failure);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than OK, cancel included, are only logged, and pendingSong is left
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            // Request codes other than 1001 and 1002 are ignored.
            switch (requestCode) {
                case 1001:
                    // Album result: a JSON array of Photo under "extra_selected_photos"; nothing
                    // is uploaded unless the string has text.
                    String selectedPhotosData = data.getStringExtra("extra_selected_photos");
                    if (StringUtils.hasText(selectedPhotosData)) {
                        Photo[] mSelectedImages = JsonUtils.fromJson(selectedPhotosData, Photo[].class);
                        // Copied into an ArrayList because Arrays.asList returns a fixed-size
                        // list.
                        List<Photo> selectedPhotos = new ArrayList<>(Arrays.asList(mSelectedImages));
                        debug.log.Logger.info("selectedPhotos=" + selectedPhotos);
                        // Photos are uploaded only for a pending song; with none they are dropped.
                        if(null != pendingSong){
                            ((SongPresenter) getPresenter()).uploadPhotos(pendingSong, selectedPhotos);
                        }
                    }
                    break;
                case 1002:
                    // Camera result: CameraIntentHelper builds the URI from the state mediaHelper
                    // tracked at launch; the upload needs both a URI and a pending song.
                    Uri cameraUri = CameraIntentHelper.getCameraUri(this, mediaHelper, resultCode, data);
                    if (null != cameraUri && null != pendingSong) {
                        debug.log.Logger.info("cameraUri=" + cameraUri.toString());
                        ((SongPresenter) getPresenter()).uploadPhotoUri(pendingSong, cameraUri);
                    }
                    break;
            }
        } else {
            debug.log.Logger.warn("resultCode=" + resultCode);
        }
    }
    //***************end: 照片传输处理***************//


    @Override
    public void onPhotoShowSuccess(Song song) {
        // Success callbacks from the presenter only show the matching success string.
        showSuccess(R.string.prompt_photo_show_success);
    }

    @Override
    public void onAddSongRequested(Song song) {
        if (!KtvRoomCache.getInstance().getUserInRoom()) {
            showScanRoomDialog();
        } else {
            List<String> addedSongs = KtvRoomCache.getInstance().getAddedSongIds();
            // Same cap of 100 as onPhotoShowRequested, checked before the presenter call.
            if (null != addedSongs && addedSongs.size() >= 100) {
                showErrorRes(R.string.prompt_the_max_songs_to_added_is_100);
            } else {
                ((SongPresenter) getPresenter()).addSongToList(song);
                // History is saved after every request that passes the room and cap checks.
                addSongToHistory(song);
            }
        }
    }

    @Override
    public void onAddSongSuccess(Song song) {
        showSuccess(R.string.prompt_add_song_to_sing_list_success);
    }

    @Override
    public void onStickSongRequested(Song song) {
        if (!KtvRoomCache.getInstance().getUserInRoom()) {
            showScanRoomDialog();
        } else {
            List<String> addedSongs = KtvRoomCache.getInstance().getAddedSongIds();
            // Same cap of 100 as onPhotoShowRequested.
            if (null != addedSongs && addedSongs.size() >= 100) {
                showErrorRes(R.string.prompt_the_max_songs_to_added_is_100);
            } else {
                ((SongPresenter) getPresenter()).stickSong(song);
                addSongToHistory(song);
            }
        }
    }

    @Override
    public void onStickSongSuccess(Song song) {
        showSuccess(R.string.prompt_song_stick_success);
    }

    @Override
    public void onToggleEnshrineRequested(Song song) {
        // No song cap here: toggling enshrine, like cancelling an added song, only needs room
        // membership.
        if (!KtvRoomCache.getInstance().getUserInRoom()) {
            showScanRoomDialog();
        } else {
            ((SongPresenter) getPresenter()).toggleEnshrine(song);
            addSongToHistory(song);
        }
    }

    @Override
    public void onEnshrineSongSuccess(Song song) {
        showSuccess(R.string.prompt_song_enshrine_success);
    }

    @Override
    public void onCancelEnshrineSuccess(Song song) {
        showSuccess(R.string.prompt_song_cancel_enshrine_success);
    }

    @Override
    public void onCancelSongRequested(Song song) {
        if (!KtvRoomCache.getInstance().getUserInRoom()) {
            showScanRoomDialog();
        } else {
            ((SongPresenter) getPresenter()).cancelAddedSong(song);
            addSongToHistory(song);
        }
    }

    @Override
    public void onCancelSongSuccess(Song song) {
        showSuccess(R.string.prompt_song_cancel_success);
    }


}
