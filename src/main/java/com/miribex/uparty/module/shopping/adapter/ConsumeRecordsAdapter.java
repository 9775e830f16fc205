/*
 * Shows a list of store orders as bill rows, or a single placeholder row when there is nothing to
 * show. The empty flag, recomputed by each data setter, drives both getItemCount and
 * getItemViewType, so the list shows either order rows or one placeholder row. setNotInRoom forces
 * the placeholder and, through the notInRoom flag, chooses which message it shows. The compact
 * flag is fixed at construction and handed to every bound row.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.StoreOrder;
import com.miribex.uparty.R;
import com.miribex.uparty.base.CommonEmptyListViewHolder;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.BillView;

import java.util.List;

public class ConsumeRecordsAdapter extends RecyclerView.Adapter {
    private static final int TYPE_CONSUME = 2;
    private static final int TYPE_EMPTY = 3;
    private List<StoreOrder> records;
    private boolean compact;
    private boolean empty;
    private boolean notInRoom;

    public ConsumeRecordsAdapter(boolean compact) {
        this.compact = compact;
    }

    public void setRecords(List<StoreOrder> records) {
        this.records = records;
        empty = StringUtils.isEmpty(records);
        notifyDataSetChanged();
    }

    /**
     * Appends into the list object already held, so a list passed earlier to setRecords grows too;
     * only when no list is held is the given list adopted as is.
     */
    public void appendRecords(List<StoreOrder> records) {
        if (this.records == null) {
            this.records = records;
        } else
            this.records.addAll(records);
        empty = StringUtils.isEmpty(this.records);
        notifyDataSetChanged();
    }

    public void setNotInRoom(boolean not) {
        notInRoom = not;
        // Forces the placeholder whatever the argument; a later setRecords or appendRecords
        // recomputes empty from the list.
        empty = true;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        if (i == TYPE_CONSUME) {
            viewHolder = new CommonConsumeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_common_consume, viewGroup, false));
        } else if (i == TYPE_EMPTY) {
            viewHolder = new CommonEmptyListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_empty_list, viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CommonConsumeViewHolder) {
            ((CommonConsumeViewHolder) viewHolder).bindRecord(records.get(i), compact);
        } else if (viewHolder instanceof CommonEmptyListViewHolder) {
            // notInRoom takes precedence, so after setNotInRoom(true) the placeholder shows the
            // not-in-room tip rather than the empty-records tip.
            if (notInRoom)
                ((CommonEmptyListViewHolder) viewHolder).setTextRes(R.string.tip_user_not_in_room);
            else
                ((CommonEmptyListViewHolder) viewHolder).setTextRes(R.string.tip_empty_consume_records);
        }
    }

    @Override
    public int getItemCount() {
        // With empty set this is 1 even when records hold items, for example after setNotInRoom;
        // otherwise a null list gives 0 rows.
        return this.empty ? 1 : (records == null ? 0 : this.records.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The row type follows the empty flag, matching getItemCount.
        if (empty) {
            return TYPE_EMPTY;
        }
        return TYPE_CONSUME;
    }

    public class CommonConsumeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.billView)
        BillView billView;

        public CommonConsumeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindRecord(StoreOrder order, boolean comapct) {
            if (order != null) {
                // BillView gets the inverse of the compact flag; a null order skips the call and
                // leaves the row as it was last bound.
                billView.setOrder(order, !comapct);
            }
        }
    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int spacing = DeviceInfo.dpToPx(10.0F);
            // Every item gets 10dp on its left, right and bottom; top spacing is added only when
            // parent.getChildAdapterPosition(view) is 0.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }
}
