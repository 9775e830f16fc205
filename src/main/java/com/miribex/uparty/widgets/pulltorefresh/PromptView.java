/*
 * Slides an orange message bar down from the top of an activity, holds it, then slides it back up.
 * Two routes build the bar. The window route adds a 75dp bar to the activity's WindowManager and
 * removes it through RemoveViewOnEndListener once the slide-out ends. The toast route wraps a 50dp
 * bar in a Toast, rewrites the toast's window parameters by reflection, and runs the same
 * animation. The toast then disappears on its own timer. Both routes use a 250 ms slide-in, a hold
 * of duration ms (1500 when 0) and a 250 ms slide-out, all shifted by any positive delay.
 */
package com.miribex.uparty.widgets.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miribex.uparty.util.DeviceInfo;

import debug.log.Logger;

import java.lang.reflect.Field;

/**
 * A coloured prompt bar that slides in at the top of an Activity, shown either in its own
 * window or inside a {@link android.widget.Toast}.
 */
public class PromptView extends FrameLayout {

    /**
     * The bar's only child: white 14sp text, centred in the bar, with 8dp horizontal padding and
     * no vertical padding.
     */
    TextView messageView;

    public PromptView(Context context) {
        super(context);
        initView();
    }

    public PromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PromptView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        messageView = new TextView(getContext());
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = DeviceInfo.dpToPx(8);
        messageView.setPadding(padding, 0, padding, 0);
        lp.gravity = Gravity.CENTER;
        messageView.setLayoutParams(lp);
        addView(messageView);
    }

    public boolean isCancelable() {
        return false;
    }


    public void setPromptText(CharSequence text) {
        messageView.setText(text);
    }

    /**
     * Same as addWindowPrompt with no start delay.
     */
    public static PromptView showWindowPromptAt(Activity activity, CharSequence text, int duration, boolean interactive) {
        return addWindowPrompt(activity, text, duration, 0, interactive);
    }

    /**
     * Builds a full-width bar 75dp tall, pinned to the top. TYPE_APPLICATION ties it to the
     * activity's window. NOT_FOCUSABLE and NOT_TOUCHABLE let input pass through to the activity
     * underneath.
     */
    public static PromptView addWindowPrompt(Activity activity, CharSequence text, int duration, int delay, boolean interactive) {
        WindowManager windowManager = activity.getWindow().getWindowManager();
        // Changes the activity's own window background, which stays transparent after the prompt
        // is gone.
        activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        int windowHeight = DeviceInfo.dpToPx(75);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                windowHeight,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP;
        PromptView promptView = new PromptView(activity);
        promptView.setPromptText(text);
        promptView.setBackgroundColor(Color.parseColor("#f1ae21"));
        // Add the new view
        windowManager.addView(promptView, layoutParams);
        // The view is attached before animating so the start translation and the removal listener
        // act on a live window view.
        animateWindowPrompt(windowManager, windowHeight, promptView, duration, delay, interactive);
        return promptView;
    }


    /**
     * Sizes the bar to the display width in pixels and 50dp high. It wraps the bar in a
     * FrameLayout that becomes the toast's view. TOP|START gravity with zero offset and margin
     * places it in the top-left corner.
     */
    public static PromptView showToastPromptAt(Activity activity, CharSequence text, int duration, int delay, boolean interactive) {
        int windowHeight = DeviceInfo.dpToPx(50);
        int windowWidth = activity.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(windowWidth, windowHeight);
        PromptView promptView = new PromptView(activity);
        promptView.setPromptText(text);
        promptView.setBackgroundColor(Color.parseColor("#f1ae21"));
        // Add the new view
        promptView.setLayoutParams(layoutParams);
        FrameLayout parent = new FrameLayout(activity);
        parent.setLayoutParams(layoutParams);
        parent.addView(promptView);
        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.TOP | Gravity.START, 0, 0);
        toast.setMargin(0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(parent);
        // Must run before show so the toast's window is created with the changed animation and
        // flags.
        applyToastWindowParams(toast);
        toast.show();
        // The animator is not tied to the toast. The bar slides out after its hold, while the
        // toast window lasts for LENGTH_LONG.
        Animator animator = createToastAnimator(windowHeight, promptView, duration, delay);
        animator.start();
        return promptView;
    }

    // Replaces the animation and flags of the toast window through the toast's hidden TN parameters.
    private static void applyToastWindowParams(Toast toast) {
        // Reads Toast's mTN object, then scans its class's fields for mParams, the layout params
        // used for the toast window.
        final Class<?> clazz = toast.getClass();
        try {
            final Field fld_mTN = clazz.getDeclaredField("mTN");
            fld_mTN.setAccessible(true);
            final Object obj_mTN = fld_mTN.get(toast);
            final Field[] flds_mTN = fld_mTN.getType().getDeclaredFields();
            for (Field f : flds_mTN) {
                f.setAccessible(true);
                if (("mParams").equals(f.getName())) {
                    WindowManager.LayoutParams tParams = (WindowManager.LayoutParams) f.get(obj_mTN);
                    // Swaps the toast's default window animation for the plain system Animation
                    // style, so only the slide shows.
                    tParams.windowAnimations = android.R.style.Animation;
                    // Overwrites every earlier flag. The window may extend beyond screen limits,
                    // keeps the screen on, and ignores touch and focus.
                    tParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    return;
                }
            }
        } catch (NoSuchFieldException e) {
            // If mTN or its access is unavailable, the error is logged and the toast shows with
            // its default parameters.
            Logger.error(e, "");
        } catch (IllegalAccessException e) {
            Logger.error(e, "");
        }
    }

    /**
     * Example with duration 0 and delay 0: duration becomes 1500. The slide-in runs 0–250 ms, the
     * hold 250–1750, and the slide-out 1750–2000, after which the view is removed.
     */
    private static void animateWindowPrompt(final WindowManager windowManager, final int windowHeight, final PromptView promptView, int duration, int delay, final boolean interactive) {
        if (duration == 0) {
            duration = 1500;
        }
        int ANIMATION_DURATION = 250;
        // The bar's top in its window is 0, so y equals translationY: y 0 is fully shown and y
        // -windowHeight is fully hidden above.
        promptView.setTranslationY(-windowHeight);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator anim1 = ObjectAnimator.ofFloat(promptView, "y", 0).setDuration(ANIMATION_DURATION);
        anim1.setInterpolator(new AccelerateInterpolator());
        Animator anim2 = ObjectAnimator.ofFloat(promptView, "y", -windowHeight).setDuration(ANIMATION_DURATION);
        // The two animations play together, so this delay is measured from the set's start and
        // must cover the slide-in plus the hold.
        anim2.setStartDelay(ANIMATION_DURATION + duration);
        anim2.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(anim1, anim2);
        if (delay > 0) {
            animatorSet.setStartDelay(delay);
        }
        // Attached to the slide-out animation, not the set, so removal waits until the bar is
        // fully hidden.
        anim2.addListener(new RemoveViewOnEndListener(anim2, windowManager, promptView, interactive));
        animatorSet.start();
    }

    /**
     * Same timing as animateWindowPrompt, but the set is returned unstarted and has no removal
     * listener.
     */
    private static Animator createToastAnimator(final int windowHeight, final PromptView promptView, int duration, int delay) {
        if (duration == 0) {
            duration = 1500;
        }
        int ANIMATION_DURATION = 250;
        promptView.setTranslationY(-windowHeight);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator anim1 = ObjectAnimator.ofFloat(promptView, "y", 0).setDuration(ANIMATION_DURATION);
        anim1.setInterpolator(new AccelerateInterpolator());
        Animator anim2 = ObjectAnimator.ofFloat(promptView, "y", -windowHeight).setDuration(ANIMATION_DURATION);
        anim2.setStartDelay(ANIMATION_DURATION + duration);
        anim2.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(anim1, anim2);
        if (delay > 0) {
            animatorSet.setStartDelay(delay);
        }
        return animatorSet;
    }

    public static PromptView showToastPrompt(Activity activity, String message) {
        // Holds for 1500 ms with no delay.
        return showToastPromptAt(activity, message, 1500, 0, false);
    }

    public static PromptView showWindowPrompt(Activity activity, String message) {
        return showWindowPromptQuiet(activity, message, false);
    }

    /**
     * Fixed 1500 ms hold, no delay.
     */
    public static PromptView showWindowPromptQuiet(Activity activity, String message, boolean interactive) {
        return PromptView.addWindowPrompt(activity, message, 1500, 0, interactive);
    }

}
