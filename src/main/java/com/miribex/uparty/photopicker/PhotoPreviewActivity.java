/*
 * Full-screen pager over a list of photos that lets the user toggle whether the current photo is
 * selected, up to MAX_PHOTO_COUNT. Both lists and the start page come from JSON intent extras, or
 * from the saved instance state when one exists. Each toggle or page move calls refreshPage, which
 * rewrites the title, the finish button and the select button. Back and finish both return
 * RESULT_OK with the selected list as JSON, plus a flag that tells them apart.
 */
package com.miribex.uparty.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.miribex.model.JsonUtils;
import com.miribex.model.table.Photo;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.photopicker.presenter.PhotoDirectoryPresenter;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.ZoomImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片预览
 */
public class PhotoPreviewActivity extends BaseMvpActivity<BaseView, PhotoDirectoryPresenter<BaseView>> {

    /**
     * 用于传入预览的图片列表
     */
    public static final String EXTRA_PREVIEW_PHOTOS = "extra_preview_photos";

    /**
     * Key for the page to open on, used in the intent and in saved state. It defaults to 0 when
     * absent, so start() always opens on the first photo.
     */
    public static final String EXTRA_INDEX = "extra_index";


    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set back to null by the
     * binder's unbind.
     */
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.finishButtonText)
    TextView finishButtonText;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.finishButton)
    FrameLayout finishButton;
    @Bind(R.id.selectButton)
    FrameLayout selectButton;

    /**
     * viewpager要显示的图片列表
     */
    private List<Photo> previewPhotos;
    /**
     * 已经选中的图片列表
     */
    private List<Photo> selectedPhotos = new ArrayList<>();
    /**
     * Start page read in restoreState and used only by initViews. After that, the page being shown
     * is read from viewPager.
     */
    private int currentIndex;

    @Override
    public
    @NonNull
    PhotoDirectoryPresenter<BaseView> createPresenter() {
        // Returns a new presenter on every call.
        return new PhotoDirectoryPresenter<>();
    }

    /**
     * 启动预览照片activity
     *
     * @param context         context
     * @param previewPhotos   预览的图片列表
     * @param selectedPhotos  已经选中的图片列表
     * @param index           预览的图片index
     * @param requestCode     requestCode
     */
    public static void startWithSelection(Context context, List<Photo> previewPhotos,
                                        List<Photo> selectedPhotos, int index, int requestCode) {
        ((Activity)context).startActivityForResult(
                new Intent(context, PhotoPreviewActivity.class)
                        .putExtra(EXTRA_PREVIEW_PHOTOS, JsonUtils.toJson(previewPhotos))
                        .putExtra("extra_selected_photos", JsonUtils.toJson(selectedPhotos))
                        .putExtra(EXTRA_INDEX, index), requestCode);
    }

    /**
     * 启动预览照片activity
     *
     * @param context       context
     * @param previewPhotos 预览的图片列表
     * @param requestCode   requestCode
     */
    public static void start(Context context, List<Photo> previewPhotos, int requestCode) {
        ((Activity)context).startActivityForResult(
                new Intent(context, PhotoPreviewActivity.class)
                        .putExtra(EXTRA_PREVIEW_PHOTOS, JsonUtils.toJson(previewPhotos))
                        .putExtra("extra_selected_photos", JsonUtils.toJson(previewPhotos)),
                requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because refreshPage reads previewPhotos and selectedPhotos.
        restoreState(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);

        // Views must be bound before initViews, which writes to titleView and the buttons.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager's current item rather than currentIndex, so a recreated screen returns
        // to the page the user was on.
        outState.putString(EXTRA_PREVIEW_PHOTOS, JsonUtils.toJson(previewPhotos));
        outState.putString("extra_selected_photos", JsonUtils.toJson(selectedPhotos));
        outState.putInt(EXTRA_INDEX, viewPager.getCurrentItem());
    }

    /**
     * Empty override: the superclass's onContentChanged is not called.
     */
    @Override
    public void onContentChanged() {
    }

    private void restoreState(Bundle savedInstanceState) {
        String previewPhotosJson = getIntent().getStringExtra(EXTRA_PREVIEW_PHOTOS);
        // A saved bundle takes precedence over the intent extra.
        if (savedInstanceState != null) {
            previewPhotosJson = savedInstanceState.getString(EXTRA_PREVIEW_PHOTOS);
        }
        if (StringUtils.isNotEmpty(previewPhotosJson)) {
            // Wrapped in an ArrayList because Arrays.asList returns a fixed-size list.
            previewPhotos = new ArrayList<>(Arrays.asList(JsonUtils.fromJson(previewPhotosJson,
                    Photo[].class)));
        }

        String selectedPhotosJson = getIntent().getStringExtra("extra_selected_photos");
        if (savedInstanceState != null) {
            selectedPhotosJson = savedInstanceState.getString("extra_selected_photos");
        }
        // With empty JSON, selectedPhotos keeps its initial empty list. Either way it is a
        // growable list, which onSelectClick and deselectPhoto need for add and remove.
        if (StringUtils.isNotEmpty(selectedPhotosJson)) {
            selectedPhotos = new ArrayList<>(Arrays.asList(JsonUtils.fromJson(selectedPhotosJson,
                    Photo[].class)));
        }

        currentIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        if (savedInstanceState != null) {
            // For example, an intent index of 3 and a saved index of 1 open the screen on page 1.
            currentIndex = savedInstanceState.getInt(EXTRA_INDEX, 0);
        }
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        // Fills the title and buttons for the start page before the pager is set up.
        refreshPage(currentIndex);
        viewPager.setOnPageChangeListener(new PreviewPageChangeListener(this));
        // Keeps two pages on each side of the current one alive, so nearby images are not reloaded
        // on every swipe.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PreviewPagerAdapter(previewPhotos));
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * Title gets position + 1 and the total, so page 0 of 5 gives 1 and 5. Finish is enabled only
     * with at least one selected photo. Its label gets the count and the photo limit.
     */
    final void refreshPage(int position) {
        titleView.setText(getString(R.string.percent, position + 1, previewPhotos.size()));

        if (!StringUtils.isEmpty(selectedPhotos)) {
            finishButton.setEnabled(true);
            finishButtonText.setText(getString(R.string.finish_with_count, selectedPhotos.size(),
                    MAX_PHOTO_COUNT));
        } else {
            finishButton.setEnabled(false);
            finishButtonText.setText(R.string.finish);
        }

        selectButton.setSelected(isPhotoSelected(position));
    }

    /**
     * Linear scan by Photo.equals rather than identity. The two lists are parsed from separate
     * JSON strings, so the same photo is a different object in each list.
     */
    private boolean isPhotoSelected(int index) {
        if (selectedPhotos != null) {
            Photo previewPhoto = previewPhotos.get(index);
            for (Photo selectedPhoto : selectedPhotos) {
                if (selectedPhoto.equals(previewPhoto)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 反选一张图片
     *
     * @param index index
     */
    private void deselectPhoto(int index) {
        // Removes only the first equal entry and returns at once. The immediate return also keeps
        // the for-each from iterating again after the list has been changed.
        if (selectedPhotos != null) {
            Photo previewPhoto = previewPhotos.get(index);
            for (Photo selectedPhoto : selectedPhotos) {
                if (selectedPhoto.equals(previewPhoto)) {
                    selectedPhotos.remove(selectedPhoto);
                    return;
                }
            }
        }
    }

    @OnClick(R.id.selectButton)
    public void onSelectClick() {
        // Reads the pager's current page; this local hides the currentIndex field.
        int currentIndex = viewPager.getCurrentItem();
        if (isPhotoSelected(currentIndex)) {
            deselectPhoto(currentIndex);
        } else {
            // Adding is refused once the photo limit is reached. Deselecting is always allowed.
            if (StringUtils.isNotEmpty(selectedPhotos) &&
                    selectedPhotos.size() >= MAX_PHOTO_COUNT) {
                showError(getString(R.string.prompt_more_than_max_count_photo_selected,
                        MAX_PHOTO_COUNT));
                return;
            }
            Photo photo = previewPhotos.get(currentIndex);
            // Appends the preview list's object; equality checks later still match it through
            // Photo.equals.
            selectedPhotos.add(photo);
        }
        // Redraws the select state and the "finish with count" label for the page.
        refreshPage(currentIndex);
    }

    @OnClick(R.id.backButton)
    public void onBackButtonClick() {
        // Back still returns RESULT_OK with the current selection, so the caller keeps the changes
        // made here. The false finish flag tells the caller the user backed out rather than
        // finished.
        Intent data = new Intent();
        data.putExtra("extra_selected_photos",
                JsonUtils.toJson(selectedPhotos));
        data.putExtra("extra_is_finish", false);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.finishButton)
    public void onFinishClick() {
        Intent data = new Intent();
        data.putExtra("extra_selected_photos",
                JsonUtils.toJson(selectedPhotos));
        // True marks that the user finished picking from this screen.
        data.putExtra("extra_is_finish", true);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 自定义的pager adapter
     */
    class PreviewPagerAdapter extends PagerAdapter {

        /**
         * Holds the same list the activity passed in, not a copy.
         */
        private final List<Photo> photos;

        public PreviewPagerAdapter(List<Photo> photos) {
            this.photos = photos;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ZoomImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Photo photo = photos.get(position);
            ZoomImageView imageView = new ZoomImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // The thumbnail is preferred; the full image path is used when the thumbnail path is
            // empty.
            String loadPath = photo.thumbnailPath;
            if (StringUtils.isEmpty(loadPath)) {
                loadPath = photo.imagePath;
            }
            container.addView(imageView);
            ImageLoader.getInstance().loadImage(ImageDownloader.Scheme.FILE.wrap(loadPath),
                    new ImageSize(imageView.getWidth(), imageView.getHeight()),
                    new PreviewImageLoadingListener(this, imageView));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the view, so removing it from the container is enough to drop the
            // page.
            container.removeView((View) object);
        }
    }

}
