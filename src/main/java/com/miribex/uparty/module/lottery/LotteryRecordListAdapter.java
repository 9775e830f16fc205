/*
 * Feeds a RecyclerView a list of WinRecord rows of a single view type and reports taps to an
 * OnRecordClickListener. onBindViewHolder tags each row view and its nickname view with the row's
 * record and makes the adapter their click handler. onClick reads that tag back and sends nickname
 * or avatar taps to onUserClick and other taps to onItemClick. setRecords replaces the list, and
 * appendRecords extends it and refreshes everything only when the size changes.
 */
package com.miribex.uparty.module.lottery;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.module.lottery.viewholder.LotteryRecordViewHolder;
import com.miribex.uparty.util.StringUtils;

import java.util.List;

public class LotteryRecordListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The only view type: getItemViewType returns it for every position, and onCreateViewHolder
     * inflates a row only for this value.
     */
    public static final int VIEW_TYPE_RECORD = 1;

    /**
     * May be null before the first set, and getItemCount then reports 0; when it is null,
     * appendRecords adopts the caller's list object itself, so later appends go into that list.
     */
    private List<WinRecord> records;

    /**
     * Package-visible, so classes in this package can set it without calling setListener.
     */
    OnRecordClickListener listener;

    public void setRecords(List<WinRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public void appendRecords(List<WinRecord> newRecords) {
        // The size is read before the change. With 10 rows and 5 new ones the count becomes 15 and
        // the list refreshes; with an empty or null batch it stays 10 and no refresh happens.
        int oldSize = getItemCount();
        if (records == null) {
            records = newRecords;
        } else {
            if (StringUtils.isNotEmpty(newRecords)) {
                records.addAll(newRecords);
            }
        }
        if (oldSize != getItemCount()) {
            notifyDataSetChanged();
        }
    }

    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (VIEW_TYPE_RECORD == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lottery_record, parent, false);
            LotteryRecordViewHolder holder = new LotteryRecordViewHolder(itemView);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LotteryRecordViewHolder) {
            // bindRecord also receives whether this is the final row, so the holder can treat the
            // last item differently.
            WinRecord record = records.get(position);
            ((LotteryRecordViewHolder) holder).bindRecord(records.get(position), isLastItem(position));
            // The tag carries the record to onClick, because one adapter-wide listener serves
            // every row.
            holder.itemView.setTag(records.get(position));
            holder.itemView.setOnClickListener(this);
            ((LotteryRecordViewHolder) holder).avatarView.setOnClickListener(new RecordItemClickListener(this,record));

            ((LotteryRecordViewHolder) holder).nicknameView.setTag(records.get(position));
            ((LotteryRecordViewHolder) holder).nicknameView.setOnClickListener(this);
        }
    }

    private boolean isLastItem(int position) {
        // With 5 records only position 4 counts as last; with no records no position matches.
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_RECORD;
    }

    @Override
    public void onClick(View v) {
        // Views without a WinRecord tag are ignored, and if no listener is set the tap is dropped.
        if (v.getTag() != null && v.getTag() instanceof WinRecord) {
            WinRecord record = (WinRecord) v.getTag();
            // The tapped view's id picks the callback: the avatar or nickname ids go to
            // onUserClick, and any other tagged view, here the row itself, goes to onItemClick.
            if (v.getId() == R.id.avatarView || v.getId() == R.id.nicknameView) {
                if (listener != null) {
                    listener.onUserClick(record);
                }
            } else {
                if (listener != null) {
                    listener.onItemClick(record);
                }
            }
        }
    }

    public interface OnRecordClickListener {
        void onItemClick(WinRecord record);

        void onUserClick(WinRecord record);
    }
}
