// Stand-in for XRecyclerView's load-more footer (com.jcodecraeer.xrecyclerview): a row whose
// look follows the loading state.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** The constructors leave the content to initView, which subclasses override. */
public class LoadingMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NO_MORE = 2;

    public LoadingMoreFooter(Context context) {
        super(context);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(Context context) {
        addView(new ProgressBar(context));
    }

    /** Only the default progress bar is drawn. */
    public void setProgressStyle(int style) {
    }

    /** Shown while loading or with no more to load, hidden once a page is complete. */
    public void setState(int state) {
        setVisibility(state == STATE_COMPLETE ? GONE : VISIBLE);
    }
}
