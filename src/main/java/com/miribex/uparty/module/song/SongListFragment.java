/*
 * Fragment showing either the added list (TYPE_ADDED) or the favorite list (TYPE_FAVORITE), chosen
 * by an argument set in the two factories. When the activity is created, it restores saved state,
 * asks SongPresenter to load the matching songs and registers with KtvRoomCache, so that changes
 * to added or favorite ids refresh the adapter. onDestroyView unregisters it. The presenter
 * answers through showSongPage and showSongs, which build the adapter once and later replace its
 * songs. Row actions come in as SongActionCallback calls, are checked against a 100-song limit and
 * are sent on to the presenter. Photo upload goes from a source dialog through the gallery picker
 * or a camera permission request to onActivityResult.
 */
package com.miribex.uparty.module.song;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.table.Photo;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.action.SongPresenter;
import com.miribex.uparty.module.song.adapter.CustomSongListAdapter;
import com.miribex.uparty.module.song.view.SongCollectionView;
import com.miribex.uparty.module.song.view.SongPageView;
import com.miribex.uparty.photopicker.PhotoPickerActivity;
import com.miribex.uparty.util.CameraIntentHelper;
import com.miribex.uparty.util.PhotoCaptureHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.dialog.ImageChooseDialog;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 歌曲列表
 */
public class SongListFragment extends BaseMvpFragment implements SharedPreferences.OnSharedPreferenceChangeListener,
        SongActionCallback, SongPageView, SongCollectionView, ImageChooseDialog.OnImageSourceListener {

    /**
     * Values for type. A type that matches neither value loads nothing in onActivityCreated.
     */
    private static final int TYPE_ADDED = 1;//已点
    private static final int TYPE_FAVORITE = 2;//收藏
    private static final String ARG_TYPE_KEY = "arg_type";

    /**
     * Filled by SongListFragment$$ViewBinder in onCreateView and cleared by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.songListView)
    VerticalRecyclerView songListView;

    /**
     * Null until the first song list arrives. onSharedPreferenceChanged does nothing while it is
     * null, and onCancelSongSuccess for TYPE_ADDED expects it to be set.
     */
    private CustomSongListAdapter adapter;
    /**
     * Read from the arguments in onCreate, then replaced by the saved value in onActivityCreated
     * when the fragment is recreated.
     */
    private int type;

    /**
     * Records each request sent through startActivityForResult and is saved and restored with the
     * fragment. It is passed to CameraIntentHelper.parseCameraResult for request 1002.
     */
    private PhotoCaptureHelper cameraHelper = new PhotoCaptureHelper();
    /**
     * Created on the first accepted photo request and reused after that. Both source choices
     * dismiss it, so they rely on it existing.
     */
    private ImageChooseDialog imageChooseDialog;
    /**
     * Song picked in onPhotoShowRequested and used for the upload in onActivityResult. It is kept
     * in saved state.
     */
    private Song selectedSong;

    @Override
    public MvpPresenter createPresenter() {
        return createSongListPresenter();
    }

    /**
     * Stores TYPE_ADDED under ARG_TYPE_KEY. onCreate reads these arguments back, so the fragment
     * has to be made by one of the two factories.
     */
    public static SongListFragment newAddedInstance() {
        SongListFragment fragment = new SongListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE_KEY, TYPE_ADDED);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newAddedInstance but with TYPE_FAVORITE, which also leaves photo mode off in the
     * adapter.
     */
    public static SongListFragment newFavoriteInstance() {
        SongListFragment fragment = new SongListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE_KEY, TYPE_FAVORITE);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt(ARG_TYPE_KEY);
    }

    /**
     * Every call site later casts getPresenter() to the raw SongPresenter type.
     */
    public SongPresenter<SongPageView> createSongListPresenter() {
        return new SongPresenter<>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_TYPE_KEY, type);
        cameraHelper.saveInstanceState(outState);
        // Saves the photo target as JSON under "selected_song"; onActivityCreated reads it back
        // with fromJson.
        outState.putString("selected_song", JsonUtils.toJson(selectedSong));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_song_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupRecyclerView() {
        songListView.setLayoutManager(new LinearLayoutManager(getContext()));
        songListView.setRefreshing(false);
        songListView.setLoadingMoreEnabled(false);
        songListView.setPullRefreshEnabled(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On recreation, the saved values override those from onCreate, and the photo target comes
        // back so that a pending gallery or camera result can still upload to its song.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt(ARG_TYPE_KEY);
            cameraHelper.restoreInstanceState(savedInstanceState);
            selectedSong = JsonUtils.fromJson(savedInstanceState.getString("selected_song"), Song.class);
        }

        // TYPE_ADDED starts one load. TYPE_FAVORITE asks for the sung songs and then the favorite
        // songs.
        if (type == TYPE_ADDED) {
            ((SongPresenter) getPresenter()).loadAddedSongs(true);
        } else if (type == TYPE_FAVORITE) {
            ((SongPresenter) getPresenter()).loadSangSongs();
            ((SongPresenter) getPresenter()).loadFavoriteSongs(false);
        }
        // Only the layout and the refresh flags are set here; setupAdapter attaches the adapter
        // once song data arrives.
        setupRecyclerView();
        //监听本地存储状态
        KtvRoomCache.getInstance().registerListener(this);
    }

    /**
     * Each request started through this method is also recorded in cameraHelper with its intent
     * and code, including camera request 1002.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        cameraHelper.attachRequest(intent, null, requestCode);
    }

    /**
     * Sets photo mode only for TYPE_ADDED and seeds the adapter with the cached favorite ids,
     * added ids and photo-show songs, so its marks match the cache before any change event
     * arrives.
     */
    private void setupAdapter(List<Song> songs) {
        adapter = new CustomSongListAdapter(songs);
        adapter.setPhotoMode(type == TYPE_ADDED);
        adapter.updateEnshrinedIds(KtvRoomCache.getInstance().getFavoriteSongIds());
        adapter.updateSungAndFlaggedIds(KtvRoomCache.getInstance().getAddedSongIds(),
                KtvRoomCache.getInstance().getPhotoShowSongs());
        adapter.setSongActionListener(this);
        songListView.setAdapter(adapter);
    }

    @Override
    public void showSongPage(List<Song> songs, int currentPage) {
        if (type == TYPE_ADDED) {
            if (adapter == null) {
                setupAdapter(songs);
            } else {
                adapter.setSongs(songs);
            }
        }
    }

    @Override
    public void showSongs(List<Song> songs, int currentPage) {
        if (adapter == null) {
            setupAdapter(songs);
        } else {
            adapter.setSongs(songs);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with the registration in onActivityCreated, so cache changes stop reaching a
        // fragment whose views are gone.
        KtvRoomCache.getInstance().unregisterListener(this);
    }

    /**
     * Opens the photo source dialog. It is refused once 100 songs are added (a null id list counts
     * as 0) or when this song id is already in the list. The same 100 check is repeated in
     * onAddSongRequested and onStickSongRequested; change all three together.
     */
    @Override
    public void onPhotoShowRequested(Song song) {
        // Set before the checks run; it is read when a picker or camera result comes back.
        selectedSong = song;
        List<String> addedSongIds = KtvRoomCache.getInstance().getAddedSongIds();
        int size = addedSongIds == null ? 0 : addedSongIds.size();
        if (size >= 100) {
            showErrorRes(R.string.prompt_the_max_songs_to_added_is_100);
        } else {
            // Example: with ids ["a","b"], song.songId "b" gives indexOf 1 and the song is
            // refused, while "c" gives -1 and the dialog opens.
            if (StringUtils.isNotEmpty(addedSongIds) && addedSongIds.indexOf(song.songId) > -1) {
                showErrorRes(R.string.prompt_song_added_while_photo_show);
            } else {
                if (imageChooseDialog == null) {
                    imageChooseDialog = ImageChooseDialog.create(getActivity()).setListener(this);
                }
                imageChooseDialog.show();
            }
        }
    }

    @Override
    public void onChooseFromAlbum() { //从相册获取照片
        imageChooseDialog.dismiss();
        // Opens the picker with request code 1001 only when some app can handle the gallery
        // intent. 1001 is matched in onActivityResult.
        boolean isExist = CameraIntentHelper.createGalleryIntent()
                .resolveActivity(getContext().getPackageManager()) != null;
        if (isExist) {
            PhotoPickerActivity.start(this, 1001);
        } else {
            showErrorRes(R.string.prompt_gallery_is_not_exist);
        }
    }

    @Override
    public void onChooseFromCamera() {
        imageChooseDialog.dismiss();
        // This 100 must stay equal to the 100 in the annotations of the two camera permission
        // handlers below.
        kr.co.namee.permissiongen.PermissionGen.with(this)
                .permissions(new String[]{"android.permission.CAMERA"})
                .addRequestCode(100)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionGen, which calls the method annotated with the matching
        // request code: onCameraPermissionGranted on grant, onCameraPermissionDenied on refusal.
        kr.co.namee.permissiongen.PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @kr.co.namee.permissiongen.PermissionSuccess(
            requestCode = 100
    )
    public void onCameraPermissionGranted() {
        // Request code 1002 is the camera branch of onActivityResult. Any exception while building
        // or launching the intent shows the camera-failure prompt instead.
        try {
            startActivityForResult(CameraIntentHelper.createCameraIntent(getActivity()), 1002); //去照相
        } catch (Exception e) {
            e.printStackTrace();
            showErrorRes(R.string.prompt_invoke_camera_failure);
        }
    }

    @kr.co.namee.permissiongen.PermissionFail(
            requestCode = 100
    )
    public void onCameraPermissionDenied() {
        showErrorRes(R.string.prompt_open_camera_failure);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are only logged, and selectedSong stays as it was.
        if (Activity.RESULT_OK == resultCode) {
            Uri imageUri;
            switch (requestCode) {
                case 1001:
                    // The picker returns its selection as a JSON array of Photo under
                    // "extra_selected_photos"; blank text means there is nothing to upload.
                    String result = data.getStringExtra("extra_selected_photos");
                    if (StringUtils.isNotBlank(result)) {
                        Photo[] photos = JsonUtils.fromJson(result, Photo[].class);
                        ArrayList<Photo> selectedPhotos = new ArrayList<>(Arrays.asList(photos));
                        debug.log.Logger.info("selectedPhotos=" + selectedPhotos);
                        // Without a song from onPhotoShowRequested or from saved state, the picked
                        // photos are dropped.
                        if (selectedSong != null) {
                            ((SongPresenter) getPresenter()).uploadPhotos(selectedSong, selectedPhotos);
                        }
                    }
                    break;
                case 1002: //照相返回
                    // cameraHelper supplies the request state recorded in startActivityForResult.
                    // A null Uri skips the upload.
                    imageUri = CameraIntentHelper.parseCameraResult(getContext(), cameraHelper, resultCode, data);
                    if (imageUri != null && selectedSong != null) {
                        ((SongPresenter) getPresenter()).uploadPhotoUri(selectedSong, imageUri);
                    }
                    break;
            }
        } else {
            debug.log.Logger.warn("resultCode=" + resultCode);
        }
    }

    @Override
    public void onPhotoShowSuccess(Song song) {//上传成功
        showSuccess(R.string.prompt_photo_show_success);
    }

    @Override
    public void onAddSongRequested(Song song) {
        // Example: a null list counts as 0 and passes, 99 ids pass and the presenter adds the
        // song, and 100 or more show the limit prompt.
        List<String> addedSongIds = KtvRoomCache.getInstance().getAddedSongIds();
        int size = addedSongIds == null ? 0 : addedSongIds.size();
        if (size >= 100) {
            showErrorRes(R.string.prompt_the_max_songs_to_added_is_100);
        } else {
            ((SongPresenter) getPresenter()).addSongToList(song);
        }
    }

    @Override
    public void onAddSongSuccess(Song song) {
        showSuccess(R.string.prompt_add_song_to_sing_list_success);
    }

    @Override
    public void onStickSongRequested(Song song) {
        // Same limit check as onAddSongRequested, run before the presenter is asked to stick the
        // song.
        List<String> addedSongIds = KtvRoomCache.getInstance().getAddedSongIds();
        int size = addedSongIds == null ? 0 : addedSongIds.size();
        if (size >= 100) {
            showErrorRes(R.string.prompt_the_max_songs_to_added_is_100);
        } else {
            ((SongPresenter) getPresenter()).stickSong(song);
        }
    }

    @Override
    public void onStickSongSuccess(Song song) {
        showSuccess(R.string.prompt_song_stick_success);
    }

    /**
     * Sent to the presenter without any limit check.
     */
    @Override
    public void onToggleEnshrineRequested(Song song) {
        ((SongPresenter) getPresenter()).toggleEnshrine(song);
    }

    @Override
    public void onEnshrineSongSuccess(Song song) {//收藏成功
        showSuccess(R.string.prompt_song_enshrine_success);
    }

    @Override
    public void onCancelEnshrineSuccess(Song song) {//取消收藏成功
        showSuccess(R.string.prompt_song_cancel_enshrine_success);
    }

    @Override
    public void onCancelSongRequested(Song song) {
        ((SongPresenter) getPresenter()).cancelAddedSong(song);
    }

    @Override
    public void onCancelSongSuccess(Song song) {
        showSuccess(R.string.prompt_song_cancel_success);
        // Only the added list removes the row directly; a favorite list keeps it.
        if (TYPE_ADDED == type) {
            adapter.removeSong(song);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes that come before the first song list are skipped, since setupAdapter reads the
        // current cache values when it runs.
        if (adapter != null) {
            // For "added_song_ids", the added list reloads its songs from the cache, while the
            // favorite list only refreshes its added and photo-show marks. "favorite_song_ids"
            // refreshes the favorite marks for either type, and other keys do nothing.
            if (TextUtils.equals(key, "added_song_ids")) {
                if (TYPE_ADDED == type) {
                    adapter.setSongs(KtvRoomCache.getInstance().getAddedSongs());
                } else if (TYPE_FAVORITE == type) {
                    adapter.updateSungAndFlaggedIds(KtvRoomCache.getInstance().getAddedSongIds(),
                            KtvRoomCache.getInstance().getPhotoShowSongs());
                }
            } else if (TextUtils.equals(key, "favorite_song_ids")) {
                adapter.updateEnshrinedIds(KtvRoomCache.getInstance().getFavoriteSongIds());
            }
        }
    }
}
