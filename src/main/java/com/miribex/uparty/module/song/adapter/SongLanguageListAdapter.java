/*
 * Shows a grid of song language entries, either search results or categories, and reports taps to
 * a LanguageSelectListener. Each setter swaps its list and redraws everything. getItemCount,
 * bindCategory and onClick all apply the same precedence, so a non-empty search result list hides
 * the categories until it is cleared. Each row stores its adapter position as the view tag when
 * bound, and onClick reads that tag back to pick the item from the active list and choose the
 * matching listener callback.
 */
package com.miribex.uparty.module.song.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.DicItem;
import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import java.util.List;

/**
 * 点歌语言列表
 */
public class SongLanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Takes precedence over categories whenever StringUtils.isNotEmpty accepts it.
     */
    private List<DicItem> searchResults;
    private List<DicItem> categories;

    private LanguageSelectListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategory((SongLanguageCategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    /**
     * Passing null or an empty list makes the categories visible again.
     */
    public void setSearchResults(List<DicItem> results) {
        this.searchResults = results;
        notifyDataSetChanged();
    }

    public void setCategories(List<DicItem> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public void setListener(LanguageSelectListener listener) {
        this.listener = listener;
    }


    /**
     * 分类列表
     */
    public SongLanguageCategoryViewHolder createCategoryViewHolder(ViewGroup p, int i) {
        SongLanguageCategoryViewHolder holder = new SongLanguageCategoryViewHolder(
                LayoutInflater.from(p.getContext()).inflate(R.layout.adapter_song_language, p, false));
        return holder;
    }

    public void bindCategory(SongLanguageCategoryViewHolder holder, int position) {
        // Position must be valid for whichever list is non-empty. If both are set, only the
        // search result is bound, matching getItemCount and onClick.
        if (StringUtils.isNotEmpty(searchResults)) {
            holder.bindItem(searchResults.get(position));
        } else if (StringUtils.isNotEmpty(categories)) {
            holder.bindItem(categories.get(position));
        }
        // The tag holds the position at bind time; the notifyDataSetChanged in both setters
        // rebinds the rows, which keeps the tags in step with the list.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Stays zero when neither list qualifies, so the grid shows no rows.
        int count = 0;
        if (StringUtils.isNotEmpty(searchResults)) {
            count = (searchResults != null) ? searchResults.size() : 0;
        } else if (StringUtils.isNotEmpty(categories)) {
            count = (categories != null) ? categories.size() : 0;
        }
        return count;
    }

    /**
     * 点歌分类视图操作， 分类、搜索结果
     */
    @Override
    public void onClick(View view) {
        if (view.getTag() == null)
            return;
        // Unboxes the Integer set in bindCategory; the same list choice as in binding maps it back
        // to the tapped item.
        int position = (int) view.getTag();
        DicItem item;
        if (StringUtils.isNotEmpty(searchResults)) {
            item = searchResults.get(position);
            if (listener != null) {
                listener.onSearchResultClick(item);
            }
        } else if (StringUtils.isNotEmpty(categories)) {
            item = categories.get(position);
            if (listener != null) {
                listener.onCategoryClick(item);
            }
        }
    }

    static class SongLanguageCategoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.itemNameView)
        TextView itemNameView;
        @Bind(R.id.imageView)
        RoundedImageView imageView;

        public SongLanguageCategoryViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The image height splits the screen width, less four spacing_10 gaps, into thirds;
            // e.g. a 1080 px width with 30 px spacing gives (1080 - 120) / 3 = 320 px.
            final int screenWidth = DeviceInfo.getScreenWidth();
            int spacePixels = AppUtils.getDimenPixelSize(v.getContext(), R.dimen.spacing_10);
            final int itemHeight = (screenWidth - spacePixels * 4) / 3;

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // A view with no layout params yet gets a fresh set; otherwise the existing params are
            // edited in place and then reassigned.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = itemHeight;
            }
            imageView.setLayoutParams(layoutParams);
        }

        public void bindItem(DicItem category) {
            // A null item leaves whatever this recycled holder showed before.
            if (category != null) {
                final Context context = itemView.getContext();
                // extendField1 is used as the image source, and a failed load shows
                // img_sing_default.
                com.bumptech.glide.Glide.with(itemView.getContext())
                        .load(category.extendField1)
                        .error(R.drawable.img_sing_default)
                        .into(imageView);
                itemNameView.setText(category.name);
                // Draws a shadow behind the name with radius 1, offset 1 right and 1 down, in
                // black50.
                itemNameView.setShadowLayer(1f, 1f, 1f, AppUtils.getColor(context, R.color.black50));
            }
        }
    }

    /**
     * The callback that fires depends on which list was active when the row was tapped.
     */
    public interface LanguageSelectListener {
        void onSearchResultClick(DicItem searchResult);

        void onCategoryClick(DicItem category);
    }
}
