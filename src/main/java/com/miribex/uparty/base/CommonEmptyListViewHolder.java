/*
 * Placeholder row holder whose optional emptyText view shows a message and forwards its clicks to
 * a listener set by the owning adapter.
 */
package com.miribex.uparty.base;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.uparty.R;

public class CommonEmptyListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null when the row layout has no emptyText view, so both text setters check it before use.
     */
    @Nullable
    @Bind(R.id.emptyText)
    TextView textView;
    private CommonEmptyListViewHolder.EmptyTipListener listener;

    public CommonEmptyListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setListener(CommonEmptyListViewHolder.EmptyTipListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextRes(int textRes) {
        if (textView != null) {
            textView.setText(textRes);
        }
    }

    /**
     * Reached only through the binder's click listener, which exists only when emptyText is
     * present; with no listener set the click is dropped.
     */
    @Nullable
    @OnClick(R.id.emptyText)
    public void onEmptyTipClick() {
        if (listener != null) {
            listener.onTipClicked();
        }
    }

    public interface EmptyTipListener {
        void onTipClicked();
    }
}
