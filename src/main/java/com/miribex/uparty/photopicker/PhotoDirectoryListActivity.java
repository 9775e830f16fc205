/*
 * Album picker screen, started for a result with a slide-up animation. Once creation is done it
 * asks its presenter to load the photo buckets, and the presenter answers through showBuckets,
 * which shows them in a vertical list. Tapping a bucket returns it as JSON under the
 * extra_photo_bucket key with RESULT_OK, and the screen closes with a slide-down animation.
 */
package com.miribex.uparty.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.JsonUtils;
import com.miribex.model.table.PhotoBucket;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.photopicker.presenter.PhotoDirectoryPresenter;
import com.miribex.uparty.photopicker.view.PhotoDirectoryView;

import java.util.List;

public class PhotoDirectoryListActivity extends BaseMvpActivity
        implements PhotoDirectoryListAdapter.BucketClickListener,PhotoDirectoryView {
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.listView)
    RecyclerView listView;

    private PhotoDirectoryListAdapter adapter;

    /**
     * The context must be an Activity or the cast fails; the caller receives the chosen bucket in
     * onActivityResult with this request code.
     */
    public static void start(Context context, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(context, PhotoDirectoryListActivity.class), requestCode);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    @NonNull
    @Override
    public PhotoDirectoryPresenter newPresenter() {
        return new PhotoDirectoryPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_directory_list);
        // Binding must follow setContentView so the ids can be found, and must come before
        // initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleView.setText(R.string.select_photo_album);
        listView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        /* 加载相册列表 */
        ((PhotoDirectoryPresenter) getPresenter()).loadBuckets();
    }

    @Override
    public void showBuckets(List<PhotoBucket> buckets) {
        // Each call builds a fresh adapter, so a second bucket list replaces the first.
        adapter = new PhotoDirectoryListAdapter(buckets);
        adapter.setBucketClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onBucketClick(PhotoBucket bucket) {
        Intent intent = new Intent();
        intent.putExtra("extra_photo_bucket", JsonUtils.toJson(bucket));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }
}
