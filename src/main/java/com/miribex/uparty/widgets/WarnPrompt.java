/*
 * Shows a failure-styled warning bar across the top of the activity window, below the status bar;
 * the bar slides in, slides back out about two seconds later and is then removed. show adds the
 * bar to the decor view under the warnView id and posts a WarnBarRunnable that calls animateOut.
 * animateOut builds the slides, and WarnBarRemoveListener detaches the bar when they end. Tapping
 * the bar goes through WarnClickListener to RenewComboListActivity.
 */
package com.miribex.uparty.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.util.DeviceInfo;

/**
 * 警告提示条
 */
public class WarnPrompt {

    public static void show(BaseMvpActivity activity, String message) {
        ViewGroup decorView = (ViewGroup) activity.getWindow()
                .getDecorView();

        // The warnView id marks a bar already on screen, so a second call while one is showing
        // does nothing.
        View content = decorView.findViewById(R.id.warnView);
        if (content != null) {
            return;
        }

        // Nothing is added for an activity that reports it is not active.
        if (!activity.isActive()) {
            return;
        }

        PromptView barView = new PromptView(activity);
        barView.setPromptText(message);

        int height = DeviceInfo.dpToPx(50);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // The arguments (true, false) give the bar the failure icon and the orange background.
        barView.setStyle(true, false);
        FrameLayout layout = new FrameLayout(activity);
        layout.setBackgroundResource(R.color.orange);
        layout.setId(R.id.warnView);

        // The container is height + status bar tall, with top padding equal to the status bar
        // height, so the bar's own 50dp starts just below the status bar.
        int statusBarHeight = DeviceInfo.getStatusBarHeight(activity.getApplicationContext());
        layout.setPadding(0, statusBarHeight, 0, 0);

        layout.setClickable(true);
        layout.addView(barView, params);

        layout.setOnClickListener(new WarnClickListener(activity));
        layout.setY(0);
        decorView.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height + statusBarHeight));
        layout.layout(0, height + statusBarHeight, 0, 0);

        layout.post(new WarnBarRunnable(decorView, layout));

    }

    /**
     * Both slides start together. The entry moves y to 0 over 500 ms; the exit waits 2000 ms and
     * then moves y to minus the layout height over 500 ms, so the bar is hidden at 2500 ms. The
     * exit distance is the layout height at the moment this runs.
     */
    static void animateOut(final ViewGroup parent, final FrameLayout layout) {
        int height = layout.getHeight();
        debug.log.Logger.info("translationY=" + height);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator animatorIn = ObjectAnimator.ofFloat(layout, "y", 0)
                .setDuration(500);
        animatorIn.setInterpolator(new AccelerateInterpolator());

        Animator animator = ObjectAnimator.ofFloat(layout, "y", -height)
                .setDuration(500);
        animator.setStartDelay(2000);
        animator.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(animatorIn, animator);
        // The listener is on the set, so removal waits for the exit slide, which ends last.
        animatorSet.addListener(new WarnBarRemoveListener(parent, layout));
        animatorSet.start();
    }

}
