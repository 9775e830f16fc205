/*
 * Supplies the rows of the membership-card KTV list by overriding CommonAdapter's hooks for an
 * empty-list holder and for item holders. The empty holder shows a tip, and each item row shows
 * the store logo, with a default placeholder, and the store name. A tap on a row goes to a
 * KtvCardClickListener built from the adapter and that row's store. The bottom divider is indented
 * on every row but the last.
 */
package com.miribex.uparty.module.card;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.Store;
import com.miribex.uparty.R;
import com.miribex.uparty.base.CommonAdapter;
import com.miribex.uparty.base.CommonEmptyListViewHolder;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.widgets.RoundedImageView;

import java.util.List;

public class MembershipCardKtvListAdapter extends CommonAdapter<Store>
{
    /**
     * Package-visible and replaceable through setListener; the constructor sets it first.
     */
    OnKtvSelectListener listener;

    public void setListener(OnKtvSelectListener listener)
    {
        this.listener = listener;
    }

    public MembershipCardKtvListAdapter(List<Store> data, OnKtvSelectListener listener)
    {
        super(data);
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent)
    {
        // Inflated against parent for its layout params but not attached, leaving the attach step
        // to RecyclerView.
        return new CommonEmptyListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_empty_list, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent)
    {
        return new MembershipCardKtvViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_common_list_item, parent, false));
    }

    @Override
    protected void bindEmptyViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        CommonEmptyListViewHolder viewHolder = (CommonEmptyListViewHolder) holder;
        viewHolder.setTextRes(R.string.tip_empty_membership_card_ktv_list);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The store is read once for the click listener and again for bind; both reads use the
        // same position.
        Store store = getItem(position);

        MembershipCardKtvViewHolder viewHolder = (MembershipCardKtvViewHolder) holder;
        viewHolder.bind(getItem(position), position, getItemCount());
        // A new listener on each bind ties the click to the store now at this position, since
        // holders are recycled.
        viewHolder.itemView.setOnClickListener(new KtvCardClickListener(this, store));
    }

    public class MembershipCardKtvViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.dividerBottom)
        View dividerBottom;
        @Bind(R.id.imageView)
        RoundedImageView imageView;
        @Bind(R.id.nameView)
        TextView nameView;

        public MembershipCardKtvViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Store store, int position, int itemCount)
        {
            // A null store leaves the row showing whatever a previous bind put there.
            if (store != null)
            {
                ImageHelper.loadImageWithPlaceholder(imageView, store.logoImage, R.drawable.ic_ktv_default);
                nameView.setText(store.storeName);

                // The margin is set on both branches because holders are reused, and a row that
                // moves off the last position must get its indent back. For example, with
                // itemCount 5, position 4 gets 0 and positions 0 to 3 get spacing_20.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dividerBottom.getLayoutParams();

                //如果是最后一条
                if (position == itemCount - 1)
                    params.leftMargin = 0;
                else
                    params.leftMargin = AppUtils.getDimenPixelSize(itemView.getContext(), R.dimen.spacing_20);

                // Setting the params back is what applies the changed margin to the divider.
                dividerBottom.setLayoutParams(params);
            }
        }
    }

    /**
     * Implemented by MembershipCardKtvListActivity, which passes itself to the constructor.
     */
    public interface OnKtvSelectListener
    {
        void onKtvSelected(Store store);
    }
}
