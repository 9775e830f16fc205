/*
 * Shows the users of a KTV room in a RecyclerView. Each row is an avatar loaded through Glide
 * above a nickname whose display length is capped at 8. setUsers replaces the list and redraws
 * every row. Rows are inflated from adapter_ktv_room_user and given a fixed width in the holder's
 * constructor. The nested ItemDecoration adds a bottom gap under grid cells and skips position 0
 * when the list is an XRecyclerView.
 */
package com.miribex.uparty.module.song.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.miribex.model.entity.RoomUser;
import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.CircleImageView;

import java.util.List;

public class KtvRoomUserAdapter extends RecyclerView.Adapter<KtvRoomUserAdapter.KtvRoomUserViewHolder> {
    private List<RoomUser> users;

    /**
     * Keeps the given list by reference. A null list is allowed and shows no rows, because
     * getItemCount then returns 0.
     */
    public void setUsers(List<RoomUser> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public KtvRoomUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KtvRoomUserViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_ktv_room_user, parent, false));
    }

    @Override
    public void onBindViewHolder(KtvRoomUserViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    public class KtvRoomUserViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatarView)
        CircleImageView avatarView;
        @Bind(R.id.nameView)
        TextView nameView;

        public KtvRoomUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each cell is a quarter of a 320dp row centred on screen. For example, on a 1080px
            // screen where dpToPx(320f) returns 960, endPadding is 60 and cellWidth is (1080 -
            // 120) / 4 = 240. The screen width cancels out, so cellWidth stays near a quarter of
            // 320dp even on narrower screens, where endPadding goes negative.
            int ratio = 4;
            int endPadding = (DeviceInfo.getScreenWidth() - DeviceInfo.dpToPx(320f)) / 2;// 一行两端的留白
            int cellWidth = (DeviceInfo.getScreenWidth() - endPadding * 2) / ratio;
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Keeps any params the row already has and overrides only the width. When the row has
            // none, new params use wrap-content height.
            if (params == null) {
                params = new ViewGroup.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }else {
                params.width = cellWidth;
            }
            itemView.setLayoutParams(params);
        }

        public void bind(RoomUser user) {
            // The default avatar image is shown when loading user.avatar fails.
            Glide.with(itemView.getContext()).load(user.avatar).error(R.mipmap.img_avatar_default).into(avatarView);

            String name = user.nickname;
            int nameMaxLength = 8;
            // A name longer than 8 by StringUtils.getDisplayLength is cut to 8 with
            // StringUtils.truncate and ends with an ellipsis.
            if (StringUtils.getDisplayLength(name) > nameMaxLength) {
                name = StringUtils.truncate(name,nameMaxLength).toString() + "…";
            }
            nameView.setText(name);
        }

    }

    /**
     * Adds a spacing_26 gap below each item when the RecyclerView uses a GridLayoutManager. Other
     * layout managers get no offsets.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                int itemPosition = parent.getChildAdapterPosition(view);
                // In an XRecyclerView the item at position 0 gets no offset, and the remaining
                // positions are counted from one lower.
                if (parent instanceof XRecyclerView) {
                    if (itemPosition == 0) {
                        return;
                    }

                    itemPosition--;
                }
                int column = itemPosition % spanCount;
                outRect.bottom = AppUtils.getDimenPixelSize(parent.getContext(), R.dimen.spacing_26);
            }
        }
    }
}
