/*
 * ScrollView that reports each scroll position change to one optional listener, passing itself
 * with the new and old offsets. Its constructors only defer to ScrollView, and
 * setScrollViewListener replaces any earlier listener.
 */
package com.miribex.uparty.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class UPScrollView extends ScrollView {

    private OnScrollChangedListener mScrollViewListener;

    /**
     * Receives the offsets in pixels after ScrollView has applied the change.
     */
    public interface OnScrollChangedListener {
        public void onScrollChanged(UPScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public void setScrollViewListener(OnScrollChangedListener scrollViewListener) {
        this.mScrollViewListener = scrollViewListener;
    }

    public UPScrollView(Context context) {
        super(context);
    }

    public UPScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UPScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UPScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass call runs first, so ScrollView finishes its own handling before the
        // listener sees the new x and y.
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, the view behaves exactly like a plain ScrollView.
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }


    public OnScrollChangedListener getScrollViewListener(){
        return this.mScrollViewListener;
    }

}
