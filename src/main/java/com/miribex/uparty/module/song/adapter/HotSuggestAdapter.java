/*
 * Shows a fixed set of four chart entries, each a drawable and a label, in a RecyclerView and
 * reports taps on them to a listener. The constructor builds the entries and passes them to
 * setItems, which can later replace them. onBindViewHolder stores each row's position as the item
 * view's tag and makes the adapter itself the click handler. onClick reads that tag back to find
 * the tapped BrandLogo. The holder indents the bottom divider on every row except the last.
 */
package com.miribex.uparty.module.song.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.BrandLogo;
import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class HotSuggestAdapter extends RecyclerView.Adapter<HotSuggestAdapter.HotSuggestViewHolder> implements View.OnClickListener {

    private List<BrandLogo> items;
    private OnSuggestClickListener listener;

    public HotSuggestAdapter() {
        List<BrandLogo> items = new ArrayList<>();
        items.add(new BrandLogo(R.drawable.img_grade_hot_list, "评分热歌榜"));
        items.add(new BrandLogo(R.drawable.img_chinese_hot_list, "国语排行"));
        items.add(new BrandLogo(R.drawable.img_new_song_hot_list, "KTV新歌榜"));
        items.add(new BrandLogo(R.drawable.img_yue_hot_list, "粤语排行"));
        setItems(items);
    }

    public void setItems(List<BrandLogo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnSuggestClickListener(OnSuggestClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HotSuggestViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HotSuggestViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_hot_suggest, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(HotSuggestViewHolder holder, int i) {
        // The flag is true only for the final position, e.g. index 3 of the four default entries,
        // so that row's divider runs at full width.
        holder.bindData(items.get(i), i == getItemCount() - 1);
        // The tag is reset on every bind because holders are recycled, and a reused view would
        // otherwise report its old position to onClick.
        holder.itemView.setTag(i);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks made before a listener is set, or on views without an Integer tag, are ignored.
        if (v.getTag() == null || !(v.getTag() instanceof Integer) || listener == null)
            return;
        listener.onSuggestClick(items.get((Integer) v.getTag()));
    }

    public class HotSuggestViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageView)
        ImageView imageView;

        @Bind(R.id.nameView)
        TextView nameView;

        @Bind(R.id.dividerBottom)
        View dividerBottom;

        public HotSuggestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(BrandLogo item, boolean isLast) {
            ImageHelper.loadDefaultResource(imageView.getContext(), imageView, item.logo);
            nameView.setText(item.name);
            // Draws a dark grey shadow with radius 1, offset one pixel right and down, behind the
            // label.
            nameView.setShadowLayer(1, 1, 1, Color.DKGRAY);
            //设置分割线
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dividerBottom.getLayoutParams();
            if (isLast)
                params.leftMargin = 0;
            else
                params.leftMargin = AppUtils.getDimenPixelSize(itemView.getContext(), R.dimen.size_20);
            // Setting the params again makes the view lay itself out with the changed margin.
            dividerBottom.setLayoutParams(params);
        }
    }

    public interface OnSuggestClickListener {
        void onSuggestClick(BrandLogo brandLogo);
    }
}
