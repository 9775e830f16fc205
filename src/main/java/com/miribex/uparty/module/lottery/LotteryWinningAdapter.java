/*
 * Shows a list of WinRecord winners in a RecyclerView, one adapter_lottery_winning row each.
 * setWinners replaces the list and redraws every row. Each bind fills a WinningViewHolder and tags
 * the row and its name view with the record. Clicks on those two views go through this adapter's
 * onClick to an optional WinningClickListener. The avatar instead gets its own
 * WinningItemClickListener, built with the record.
 */
package com.miribex.uparty.module.lottery;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.widgets.CircleImageView;

import java.util.List;

public class LotteryWinningAdapter extends RecyclerView.Adapter implements View.OnClickListener  {


	/**
	 * Callbacks for a tapped row and a tapped name. The adapter calls them only when a listener
	 * has been set.
	 */
	public interface WinningClickListener {
		void onItemClick(WinRecord record);

		void onNameClick(WinRecord record);
	}


	/**
	 * Null until setWinners runs; getItemCount treats that as zero rows.
	 */
	private List<WinRecord> winners;
	WinningClickListener listener;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindWinning((WinningViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	public void setWinningClickListener(WinningClickListener winningClickListener) {
		this.listener = winningClickListener;
	}

	public void setWinners(List<WinRecord> winners) {
		this.winners = winners;
		notifyDataSetChanged();
	}

	public WinningViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		return new WinningViewHolder(
			LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lottery_winning, parent, false));
	}

	/**
	 * Tags and listeners are set again on every bind because holders are reused, so a click always
	 * reports the record currently shown in that row.
	 */
	public void bindWinning(WinningViewHolder viewHolder, int position) {
		final WinRecord record = winners.get(position);
		viewHolder.bind(winners.get(position));
		viewHolder.itemView.setTag(winners.get(position));
		viewHolder.itemView.setOnClickListener(this);
		viewHolder.nameView.setTag(winners.get(position));
		viewHolder.nameView.setOnClickListener(this);
		viewHolder.avatarView.setOnClickListener(new WinningItemClickListener(this,record));
	}

	@Override
	public int getItemCount() {
		return winners == null ? 0 : winners.size();
	}

	@Override
	public void onClick(View v) {
		// Only views tagged with a WinRecord are handled. A nameView tap goes to onNameClick, and
		// any other tagged view, which here is the row itself, goes to onItemClick.
		if (v.getTag() != null && v.getTag() instanceof WinRecord) {
			WinRecord record = (WinRecord) v.getTag();
			if (v.getId() == R.id.nameView) {
				if (listener != null) {
					listener.onNameClick(record);
				}
			} else {
				if (listener != null) {
					listener.onItemClick(record);
				}
			}
		}
	}


	public class WinningViewHolder extends RecyclerView.ViewHolder {


		@Bind(R.id.avatarView)
		public CircleImageView avatarView;
		@Bind(R.id.nameView)
		public TextView nameView;
		@Bind(R.id.timeView)
		TextView timeView;
		@Bind(R.id.addressView)
		TextView addressView;
		@Bind(R.id.goodsNameView)
		TextView goodsNameView;
		@Bind(R.id.commentView)
		TextView commentView;


		public WinningViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}


		public void bind(WinRecord record) {
			if (record == null) {
				return;
			}
			ImageHelper.loadAvatarImageWithBackup(itemView.getContext(), avatarView, record.avatar);
			String priceString = itemView.getContext().getString(R.string.price_with_brackets, record.getFormattedGoodsPrice());
			nameView.setText(record.getShortNickname());
			timeView.setText(record.getTimeAgo());
			addressView.setText(record.storeName);
			// Shows the goods name followed by the formatted price inside the price_with_brackets
			// string.
			goodsNameView.setText(record.goodsName + priceString);
			// The comment line is visible only when the record has review text. Otherwise it is
			// hidden, so a reused row does not keep an earlier record's comment.
			if (record.review != null && record.review.content != null) {
				commentView.setVisibility(View.VISIBLE);
				commentView.setText(record.review.content);
			} else {
				commentView.setVisibility(View.GONE);
			}
		}
	}
}
