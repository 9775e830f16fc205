/*
 * Loads the device's photo albums for the album screen. PhotoPickerHelper.loadBuckets runs on an
 * io-scheduler thread, the list is delivered on the main thread, and it goes to showBuckets when
 * the attached view is a PhotoDirectoryView. The subscription is kept in subscriptions.
 */
package com.miribex.uparty.photopicker.presenter;

import com.miribex.model.entity.PhotoBucketResult;
import com.miribex.model.table.PhotoBucket;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.photopicker.config.PhotoPickerHelper;
import com.miribex.uparty.photopicker.view.PhotoDirectoryView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 读取手机里的相册，交给 PhotoDirectoryView 显示
 */
public class PhotoDirectoryPresenter<V extends BaseView> extends BasePresenter<V> {

    /** Reads the media store off the main thread; no images give an empty list. */
    public void loadBuckets() {
        subscriptions.add(Observable.create(new Observable.OnSubscribe<List<PhotoBucket>>() {
            @Override
            public void call(Subscriber<? super List<PhotoBucket>> subscriber) {
                PhotoBucketResult result = PhotoPickerHelper.loadBuckets();
                // A null result becomes an empty list rather than null.
                subscriber.onNext(result == null ? new ArrayList<PhotoBucket>() : result.photoBuckets);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PhotoBucket>>() {
                    @Override
                    public void call(List<PhotoBucket> buckets) {
                        // The view may have detached while loading ran. The instanceof check lets
                        // the presenter work with any BaseView and only talk to a
                        // PhotoDirectoryView.
                        if (isViewAttached() && getView() instanceof PhotoDirectoryView) {
                            ((PhotoDirectoryView) getView()).showBuckets(buckets);
                        }
                    }
                }));
    }
}
