/*
 * Lists photo albums in a RecyclerView. Each row, built in code, shows the album's cover from its
 * file path, its name and its photo count. A tap passes that PhotoBucket to the
 * BucketClickListener if one is set.
 */
package com.miribex.uparty.photopicker;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miribex.model.table.PhotoBucket;
import com.miribex.uparty.util.DensityUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

/**
 * 相册列表：封面、相册名和照片数，点击交给 BucketClickListener
 */
public class PhotoDirectoryListAdapter extends RecyclerView.Adapter<PhotoDirectoryListAdapter.BucketViewHolder> {

    public interface BucketClickListener {
        void onBucketClick(PhotoBucket bucket);
    }

    private final List<PhotoBucket> buckets;
    private BucketClickListener bucketClickListener;

    public PhotoDirectoryListAdapter(List<PhotoBucket> buckets) {
        this.buckets = buckets;
    }

    public void setBucketClickListener(BucketClickListener bucketClickListener) {
        this.bucketClickListener = bucketClickListener;
    }

    @Override
    public BucketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 64dp in pixels sets the row height and both sides of the cover. For example, at density
        // 2 it is 128 px, and the name gets 32 px of left padding.
        int size = DensityUtils.dpToPx(parent.getContext(), 64);
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView coverView = new ImageView(parent.getContext());
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(coverView, new LinearLayout.LayoutParams(size, size));
        TextView nameView = new TextView(parent.getContext());
        nameView.setPadding(size / 4, 0, 0, 0);
        row.addView(nameView);
        return new BucketViewHolder(row, coverView, nameView);
    }

    @Override
    public void onBindViewHolder(BucketViewHolder holder, int position) {
        final PhotoBucket bucket = buckets.get(position);
        // FILE.wrap turns the plain path into the file-scheme URI that ImageLoader expects.
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(bucket.bucketImage), holder.coverView);
        // For example, an album named Camera with 12 photos reads "Camera (12)".
        holder.nameView.setText(bucket.bucketName + " (" + bucket.photoAmount + ")");
        // A new listener is set on each bind, so the captured bucket matches the row's current
        // position. The listener field is read at tap time, so it may be set after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bucketClickListener != null) {
                    bucketClickListener.onBucketClick(bucket);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return buckets == null ? 0 : buckets.size();
    }

    static class BucketViewHolder extends RecyclerView.ViewHolder {
        final ImageView coverView;
        final TextView nameView;

        BucketViewHolder(View itemView, ImageView coverView, TextView nameView) {
            super(itemView);
            this.coverView = coverView;
            this.nameView = nameView;
        }
    }
}
