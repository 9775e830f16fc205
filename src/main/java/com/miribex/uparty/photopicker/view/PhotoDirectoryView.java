/*
 * Screen contract for listing photo buckets: whatever loads them passes the list to showBuckets.
 */
package com.miribex.uparty.photopicker.view;

import com.miribex.model.table.PhotoBucket;
import com.miribex.uparty.base.BaseView;

import java.util.List;

/**
 * 显示相册列表的界面
 */
public interface PhotoDirectoryView extends BaseView {

    void showBuckets(List<PhotoBucket> buckets);
}
