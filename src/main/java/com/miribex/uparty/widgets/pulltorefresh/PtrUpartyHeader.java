/*
 * Pull-to-refresh header for the cube PtrFrameLayout, showing an arrow icon, a progress bar,
 * status text and an optional tip. The frame drives it through the PtrUIHandler callbacks: reset,
 * prepare, begin, complete, plus position changes while the user drags. The arrow flips up or down
 * each time the drag crosses the frame's refresh offset. hideTip's choice is stored so every reset
 * respects it.
 */
package com.miribex.uparty.widgets.pulltorefresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.uparty.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrUpartyHeader extends FrameLayout implements PtrUIHandler {

    @Bind(R.id.tipView)
    TextView tipView;

    @Bind(R.id.imageView)
    ImageView imageView;

    @Bind(R.id.textView)
    TextView textView;

    @Bind(R.id.progressView)
    ProgressBar progressView;

    /**
     * Set only by hideTip. onUIReset reads it so the tip stays hidden across refresh cycles, while
     * onUIRefreshBegin hides the tip in every case.
     */
    private boolean tipHidden;
    /**
     * 150 ms, shared by both flip animations.
     */
    private static long rotateDuration = 150;
    /**
     * Rotates the arrow from 0 to -180 degrees about its centre. fillAfter keeps the final angle
     * after the animation ends.
     */
    private RotateAnimation flipUpAnimation;
    /**
     * The reverse turn, from -180 back to 0.
     */
    private RotateAnimation flipDownAnimation;

    public PtrUpartyHeader(Context context) {
        super(context);
        initView();
    }

    public PtrUpartyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PtrUpartyHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PtrUpartyHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflation must come before ButterKnife.bind, which looks the views up among the children
        // just added.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ptr_uparty_header, this);
        ButterKnife.bind(this);
        initAnimations();

    }

    public void hideTip() {
        tipHidden = true;
        tipView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private void initAnimations() {

        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(rotateDuration);
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(rotateDuration);
        flipDownAnimation.setFillAfter(true);

    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {//复位
        // Progress is INVISIBLE rather than GONE, so the row keeps its space when the arrow
        // returns.
        tipView.setVisibility(tipHidden ? GONE : VISIBLE);
        progressView.setVisibility(INVISIBLE);
        imageView.setVisibility(VISIBLE);
        textView.setText(R.string.pull_to_refresh);


    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {//准备加载或者准备松手，第一次进入加载视图 或者多次进入
        imageView.setVisibility(VISIBLE);
        // Both branches set the same text.
        if (frame.isPullToRefresh()) {
            textView.setText(R.string.pull_to_refresh);
        } else {
            textView.setText(R.string.pull_to_refresh);
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {//开始执行加载
        tipView.setVisibility(GONE);
        // Drops the kept rotation, so the arrow next appears unrotated.
        imageView.clearAnimation();
        imageView.setVisibility(INVISIBLE);
        progressView.setVisibility(VISIBLE);
        textView.setText(R.string.loading);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Both icons are hidden, leaving only the success text.
        imageView.setVisibility(INVISIBLE);
        progressView.setVisibility(INVISIBLE);
        textView.setText(R.string.loaded_success);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        // Acts only when the drag crosses the refresh offset. With offset 100, moving from 105 to
        // 95 flips the arrow down, and 95 to 105 flips it up. Landing exactly on 100 triggers
        // neither branch until the next move away.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            // Flips only while the finger is down and the frame is in prepare status. Movement
            // after release changes nothing here.
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                showPullText(frame);
                if (imageView != null && imageView.getVisibility() == VISIBLE) {
                    imageView.clearAnimation();
                    imageView.startAnimation(flipDownAnimation);
                }
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                showReleaseText(frame);
                if (imageView != null && imageView.getVisibility() == VISIBLE) {
                    imageView.clearAnimation();
                    imageView.startAnimation(flipUpAnimation);
                }
            }
        }
    }

    private void showReleaseText(PtrFrameLayout frame) {
        // In pull-to-refresh mode the text is left as is. Only release-to-refresh mode shows the
        // release prompt.
        if (!frame.isPullToRefresh()) {
            textView.setText(R.string.release_to_refresh);
        }
    }

    private void showPullText(PtrFrameLayout frame) {
        // Both branches set the same text.
        if (frame.isPullToRefresh()) {
            textView.setText(R.string.pull_to_refresh);
        } else {
            textView.setText(R.string.pull_to_refresh);
        }
    }

}
