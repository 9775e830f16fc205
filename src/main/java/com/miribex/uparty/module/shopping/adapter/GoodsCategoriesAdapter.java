/*
 * Shows goods categories as clickable name tabs with at most one selected, reporting each change
 * to a listener. Up to four categories give one name per item; more give two stacked names per
 * item, the first half of the list on top and the second half below. Binding tags each name view
 * with its category index; onClick toggles selectedIndex from that tag, refreshes the affected
 * items and notifies the listener, and refreshItem maps an index back to the item showing it.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.GoodsCategory;
import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;

import java.util.List;

public class GoodsCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private OnCategorySelectedListener listener;
    private List<GoodsCategory> categories;
    /**
     * A category index, not an adapter position; -1 means none selected, and setCategories resets
     * it.
     */
    private int selectedIndex = -1;

    public void setCategories(List<GoodsCategory> categories) {
        this.categories = categories;
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Chosen by list size for every position: 5 categories give type 1, the two-name item, and
        // 4 give type 0.
        return categories.size() > 4 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on the list size, so each kind of holder has its own view type.
        if (viewType == 1)
            return new DoubleCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_double_goods_category, parent, false));
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goods_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DoubleCategoryViewHolder) {
            ((DoubleCategoryViewHolder) holder).bindCategories(topCategory(position), position == selectedIndex,
                    bottomCategory(position), bottomIndex(position) == selectedIndex);
            // Both name views report clicks here, tagged with the index they show; with 5
            // categories item 2 tags 2 and 5, and onClick ignores 5 as past the list.
            holder.itemView.findViewById(R.id.nameView).setOnClickListener(this);
            holder.itemView.findViewById(R.id.nameView).setTag(position);
            holder.itemView.findViewById(R.id.nameView1).setOnClickListener(this);
            holder.itemView.findViewById(R.id.nameView1).setTag(bottomIndex(position));
        } else if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).bindCategory(categories.get(position), position == selectedIndex);
            holder.itemView.findViewById(R.id.nameView).setTag(position);
            holder.itemView.findViewById(R.id.nameView).setOnClickListener(this);
        }
    }

    // in the two-row layout the second half of the list fills the bottom row
    private int bottomIndex(int position) {
        // Adds half the list, rounded up: with 7 categories item 1 pairs with index 1 + 4 = 5.
        return position + (categories.size() + 1) / 2;
    }

    private GoodsCategory topCategory(int position) {
        return categories.get(position);
    }

    private GoodsCategory bottomCategory(int position) {
        int index = position + (categories.size() + 1) / 2;
        // With an odd count the last item's bottom index is past the end, and null makes
        // bindCategories show an empty name.
        return index < categories.size() ? categories.get(index) : null;
    }

    @Override
    public int getItemCount() {
        if (StringUtils.isEmpty(categories))
            return 0;
        if (categories.size() > 4) {
            // 7 categories give 4 items, the last with an empty bottom slot.
            return (categories.size() + 1) / 2;
        }
        return categories.size();
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() == null || !(view.getTag() instanceof Integer))
            return;
        GoodsCategory selectedCategory = null;
        int previousIndex = selectedIndex;
        int position = (Integer) view.getTag();
        // An index at or past the end, like an empty bottom slot, changes nothing and reaches no
        // listener.
        if (position < categories.size()) {
            selectedCategory = categories.get(position);
            if (position != selectedIndex) {
                selectedIndex = position;
            } else {
                selectedCategory = null;
                selectedIndex = -1;
            }
            // The old item is refreshed too, so its selected look is cleared.
            if (previousIndex != -1)
                refreshItem(previousIndex);
            refreshItem(position);
            if (listener != null)
                listener.onCategorySelected(selectedCategory);
        }
    }

    private void refreshItem(int index) {
        // Bottom indexes map to their item: with 7 categories index 5 refreshes item 5 % 4 = 1.
        if (categories.size() > 4 && index >= (categories.size() + 1) / 2)
            notifyItemChanged(index % ((categories.size() + 1) / 2));
        else
            notifyItemChanged(index);
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(GoodsCategory category);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.nameView)
        TextView categoryNameView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCategory(GoodsCategory category, boolean selected) {
            if (category != null) {
                String name = category.categoryName;
                categoryNameView.setText(name);
                categoryNameView.setSelected(selected);
            }
        }
    }

    public class DoubleCategoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.nameView)
        TextView categoryTop;
        @Bind(R.id.nameView1)
        TextView categoryBottom;

        public DoubleCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Unlike bindCategory, a null category clears the text, and the selected state is still
         * set.
         */
        public void bindCategories(GoodsCategory top, boolean topSelected, GoodsCategory bottom, boolean bottomSelected) {
            if (top != null) {
                categoryTop.setText(top.categoryName);
            } else {
                categoryTop.setText("");
            }
            categoryTop.setSelected(topSelected);

            if (bottom != null) {
                categoryBottom.setText(bottom.categoryName);
            } else {
                categoryBottom.setText("");
            }
            categoryBottom.setSelected(bottomSelected);
        }
    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public ItemDecoration(Context context) {
            int width = DeviceInfo.getScreenWidth();
            int tabWidth = DeviceInfo.dpToPx(65.0F);
            // Space left after spacing_15 on both sides and four 65dp tabs, split into three gaps:
            // with a 1080px screen, 45px padding and 195px tabs, (1080 - 90 - 780) / 3 = 70px.
            spacing = (width - 2 * AppUtils.getDimenPixelSize(context, R.dimen.spacing_15) - 4 * tabWidth)
                    / 3;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % 2;
            // Only a right offset is set, and only while position / 2 is below itemCount / 2 - 1:
            // with 8 items, positions 0 to 5 get it.
            if ((position / 2) < (parent.getAdapter().getItemCount() / 2 - 1)) {
                outRect.right = spacing;
            }
        }
    }
}
