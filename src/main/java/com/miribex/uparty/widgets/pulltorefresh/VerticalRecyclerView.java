/*
 * XRecyclerView preset with a LinearLayoutManager and a LoadMoreFooter as its load-more footer.
 */
package com.miribex.uparty.widgets.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VerticalRecyclerView extends XRecyclerView {
	public VerticalRecyclerView(Context context) {
		this(context, null);
		setupLayout();
	}

	public VerticalRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		setupLayout();

	}

	public VerticalRecyclerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setupLayout();

	}

	/**
	 * LinearLayoutManager's default orientation is vertical, so items stack top to bottom.
	 */
	private void setupLayout() {
		setLayoutManager(new LinearLayoutManager(getContext()));
		setFootView(new LoadMoreFooter(getContext()));
	}
}
