/*
 * Provides the "load more" footer for an XRecyclerView list, built from the view_more_progress
 * layout with a spinner and a tip line in place of the base footer's own views. Both constructors
 * call initView, which inflates the layout into this view and keeps the progress bar and tip text
 * for later. setState then switches those two views and the footer's own visibility among loading,
 * complete and no-more.
 */
package com.miribex.uparty.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.miribex.uparty.R;

import debug.log.Logger;

public class LoadMoreFooter extends LoadingMoreFooter {
    /**
     * These codes are the only values setState acts on; any other value falls through the switch
     * and leaves the footer as it was.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NO_MORE = 2;

    private TextView tipText;
    private ProgressBar progressBar;
    private View rootView;
    private Context context;

    public LoadMoreFooter(Context context) {
        super(context);
        initView(context);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void initView(Context context) {
        Logger.debug("initView....");
        // Kept so that the no-more branch of setState can look up its tip string.
        this.context = context;
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Passing this as the root attaches the inflated layout to the footer, so rootView is the
        // footer itself and the lookups below search its new children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_more_progress, this);
        tipText = (TextView) rootView.findViewById(R.id.tipView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressView);
    }

    /**
     * Left empty, so style values passed in change nothing; the spinner from the inflated layout
     * is always used.
     */
    @Override
    public void setProgressStyle(int style) {

    }

    @Override
    public void setState(int state) {
        Logger.debug("setState....,state=" + state);
        switch (state) {
            case STATE_LOADING:
                // The spinner is shown again here because the no-more state hides it.
                progressBar.setVisibility(VISIBLE);
                tipText.setText(R.string.loading);
                setVisibility(VISIBLE);
                break;

            case STATE_COMPLETE:
                // Resets the text to the loading tip but leaves the spinner as it is, so after
                // no-more it stays hidden until the next loading state.
                tipText.setText(R.string.loading);
                setVisibility(GONE);
                break;

            case STATE_NO_MORE:
                // Hides only the spinner and keeps the footer visible so the no-more tip can be
                // read.
                tipText.setText(context.getText(R.string.tip_no_more_record));
                progressBar.setVisibility(GONE);
                setVisibility(VISIBLE);
                break;
        }

    }
}
