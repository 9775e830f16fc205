/*
 * Lets the user pick photos from one album at a time, reading each album's photos from the stored
 * Photo table. With the single-pick extra, a tap returns that photo at once. Otherwise taps toggle
 * photos in selectedPhotos, which survives album switches and is capped at
 * BaseView.MAX_PHOTO_COUNT, and refresh keeps the grid and buttons in step with it. The album list
 * and preview screens return through onActivityResult, and the preview can replace the selection
 * or finish outright.
 */
package com.miribex.uparty.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miribex.model.JsonUtils;
import com.miribex.model.table.Photo;
import com.miribex.model.table.PhotoBucket;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 选择照片：显示一个相册（先是默认相册）的照片。单选时点一张即返回它的 Uri；多选时点照片选中或取消，
 * 最多 6 张，完成时以 JSON 在 extra_selected_photos 返回，可预览已选的、可换相册
 */
public class PhotoPickerActivity extends BaseMvpActivity {

    /**
     * Set only by startSinglePick; the other starters leave it false.
     */
    private static final String EXTRA_SINGLE_PICK = "extra_single_pick";
    private static final int REQUEST_DIRECTORY = 1;
    private static final int REQUEST_PREVIEW = 2;

    TextView titleView;
    RecyclerView listView;
    TextView finishButtonText;
    View finishButton;
    View previewButton;

    private boolean singlePick;
    private List<Photo> photos = new ArrayList<>();
    /**
     * Kept across showBucket calls, so photos chosen in one album stay selected after switching.
     */
    private List<Photo> selectedPhotos = new ArrayList<>();

    /** Multi pick; the photos come back as JSON in extra_selected_photos. */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class), requestCode);
    }

    /**
     * Same as the activity overload, but the result goes to the fragment.
     */
    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), PhotoPickerActivity.class), requestCode);
    }

    /** One photo; it comes back as the result's data Uri. */
    public static void startSinglePick(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class)
                .putExtra(EXTRA_SINGLE_PICK, true), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        // Must bind before the buttons are touched below.
        ButterKnife.bind(this);
        singlePick = getIntent().getBooleanExtra(EXTRA_SINGLE_PICK, false);
        if (singlePick) {
            finishButton.setVisibility(View.GONE);
            previewButton.setVisibility(View.GONE);
        }
        listView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter is set before showBucket because refresh goes through listView.getAdapter().
        listView.setAdapter(new PhotoGridAdapter());
        showBucket(PhotoBucket.findDefault());
    }

    /** The photos that the last sync saved for the bucket; none when there is no bucket. */
    private void showBucket(PhotoBucket bucket) {
        // With no bucket, the title falls back to the select-album text.
        photos = bucket == null ? new ArrayList<Photo>() : Photo.findByBucketId(bucket.bucketId);
        titleView.setText(bucket == null ? getString(R.string.select_photo_album) : bucket.bucketName);
        refresh();
    }

    private void refresh() {
        listView.getAdapter().notifyDataSetChanged();
        // Both buttons are disabled while nothing is selected. With, say, 2 selected, the text is
        // finish_with_count filled with 2 and MAX_PHOTO_COUNT.
        finishButton.setEnabled(!selectedPhotos.isEmpty());
        previewButton.setEnabled(!selectedPhotos.isEmpty());
        if (selectedPhotos.isEmpty()) {
            finishButtonText.setText(R.string.finish);
        } else {
            finishButtonText.setText(getString(R.string.finish_with_count, selectedPhotos.size(), BaseView.MAX_PHOTO_COUNT));
        }
    }

    /**
     * Matching uses contains and remove, so it goes by Photo's equals. At the cap, a further tap
     * only shows the error and adds nothing.
     */
    void onPhotoClick(Photo photo) {
        if (singlePick) {
            // Single pick returns a file Uri built from imagePath and ends right away; nothing is
            // added to selectedPhotos.
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo.imagePath))));
            finish();
        } else if (selectedPhotos.contains(photo)) {
            selectedPhotos.remove(photo);
            refresh();
        } else if (selectedPhotos.size() >= BaseView.MAX_PHOTO_COUNT) {
            showError(getString(R.string.prompt_more_than_max_count_photo_selected, BaseView.MAX_PHOTO_COUNT));
        } else {
            selectedPhotos.add(photo);
            refresh();
        }
    }

    public void onCancelClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onDirectoryClick() {
        PhotoDirectoryListActivity.start(this, REQUEST_DIRECTORY);
    }

    public void onPreviewClick() {
        PhotoPreviewActivity.start(this, selectedPhotos, REQUEST_PREVIEW);
    }

    public void onFinishClick() {
        // The whole selection goes back as one JSON string under extra_selected_photos.
        setResult(RESULT_OK, new Intent().putExtra("extra_selected_photos", JsonUtils.toJson(selectedPhotos)));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data leaves the state as it is.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_DIRECTORY) {
            // The album screen returns the chosen bucket as JSON; the selection is not cleared.
            showBucket(JsonUtils.fromJson(data.getStringExtra("extra_photo_bucket"), PhotoBucket.class));
        } else if (requestCode == REQUEST_PREVIEW) {
            String json = data.getStringExtra("extra_selected_photos");
            // The preview's list replaces the selection outright; a missing or empty JSON string
            // means every photo was deselected.
            selectedPhotos = StringUtils.isEmpty(json) ? new ArrayList<Photo>()
                    : new ArrayList<>(Arrays.asList(JsonUtils.fromJson(json, Photo[].class)));
            // extra_is_finish makes the preview's finish act as this screen's finish, returning
            // the updated selection.
            if (data.getBooleanExtra("extra_is_finish", false)) {
                onFinishClick();
            } else {
                refresh();
            }
        }
    }

    /** Square thumbnails; a selected one is dimmed. */
    class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // A quarter of the list width, matching the 4-column grid; for example, a 1080 px list
            // gives 270 px cells.
            int side = parent.getWidth() / 4;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(side, side));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Photo photo = photos.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            // Falls back to the full image when no thumbnail path is stored.
            String path = StringUtils.isEmpty(photo.thumbnailPath) ? photo.imagePath : photo.thumbnailPath;
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(path), imageView);
            // Set on every bind because holders are reused; without the 1f case, a recycled cell
            // would stay dimmed.
            imageView.setAlpha(selectedPhotos.contains(photo) ? 0.5f : 1f);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPhotoClick(photo);
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
