/*
 * Shows a coloured 50dp bar with a white message and an optional success or failure icon; the bar
 * slides down from the top and back up. showInActivity adds the bar to the activity's content view
 * and animates it with animateShow, handing a RemoveViewOnEndListener to the exit slide. showToast
 * wraps the bar in a Toast window and runs createAnimator, attaching a ToastCancelListener to the
 * animation and a ForwardingClickListener to the toast view. The showSuccess, showFailure and
 * showWithListener shortcuts call showToast with 2000 ms, no delay and an icon.
 */
package com.miribex.uparty.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DeviceInfo;

import java.lang.reflect.Field;

public class PromptView extends FrameLayout {

    /**
     * Callback for a tap on a bar shown by showToast; showSuccess and showFailure pass null for
     * it.
     */
    public interface OnPromptClickListener {

        public void onPromptClick();

    }

    TextView messageView;
    /**
     * Wrap-content params with centre gravity, so the message box sits in the middle of the bar.
     */
    private FrameLayout.LayoutParams textParams;
    private int offset;

    public boolean isDismissable() {
        return false;
    }

    public PromptView(Context context) {
        super(context);
        initViews();
    }

    public PromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PromptView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }


    /**
     * Called by every constructor, so messageView exists before any setter runs; the text is 14sp
     * white, has 8dp side padding and is left-aligned within its own centred box.
     */
    private void initViews() {
        messageView = new TextView(getContext());
        messageView.setTextColor(0xffffffff);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;

        int padding = DeviceInfo.dpToPx(8);
        messageView.setPadding(padding, 0, padding, 0);
        messageView.setLayoutParams(textParams);
        messageView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        addView(messageView);
    }

    public void setPromptText(CharSequence message) {
        messageView.setText(message);
    }

    /**
     * The background depends only on success: purple for success, orange otherwise. The icon is
     * set only when showIcon is true, so a later call with showIcon false keeps an icon set
     * earlier.
     */
    public void setStyle(boolean showIcon, boolean success) {
        if (showIcon) {
            Drawable drawable;
            if (success) {
                drawable = AppUtils.getDrawable(getContext(), R.mipmap.ic_prompt_success);
            } else {
                drawable = AppUtils.getDrawable(getContext(), R.mipmap.ic_prompt_failure);
            }

            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // intrinsic width and height.
            drawable.setBounds(0,
                    0,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            messageView.setCompoundDrawables(drawable, null, null, null);
            messageView.setCompoundDrawablePadding(DeviceInfo.dpToPx(7));
        }

        if (success) {
            setBackgroundResource(R.color.purple);
        } else {
            setBackgroundResource(R.color.orange);
        }
    }


    /**
     * The bar is full width, 50dp high and always orange, and is stacked over the activity's
     * content; finishActivity is passed through to the removal listener.
     */
    public static PromptView showInActivity(Activity activity, CharSequence message, int duration, int delay, boolean finishActivity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);

        int height = DeviceInfo.dpToPx(50);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        PromptView barView = new PromptView(activity);
        barView.setPromptText(message);
        barView.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.orange));

        content.addView(barView, params);
        animateShow(content, height, barView, duration, delay, finishActivity);
        return barView;
    }


    /**
     * The toast is as wide as the screen in pixels, sits top-left with no margin and uses the long
     * duration. The slide animation runs on the bar inside it, separately from the toast's own
     * timing.
     */
    public static PromptView showToast(Activity activity, CharSequence message, int duration, int delay, boolean showIcon, boolean success,
                                       final OnPromptClickListener promptClickListener) {
        int height = DeviceInfo.dpToPx(50);
        int width = activity.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        final PromptView barView = new PromptView(activity);
        barView.setPromptText(message);
        barView.setLayoutParams(params);
        barView.setStyle(showIcon, success);

        // The bar is wrapped in a clickable container; this container becomes the toast's view and
        // receives the click listener.
        FrameLayout lastToastContainer = new FrameLayout(activity);
        lastToastContainer.setLayoutParams(params);
        lastToastContainer.setClickable(true);
        lastToastContainer.addView(barView);

        Toast lastToast = new Toast(activity);
        lastToast.setGravity(Gravity.TOP | Gravity.START, 0, 0);
        lastToast.setMargin(0, 0);
        lastToast.setDuration(Toast.LENGTH_LONG);
        lastToast.setView(lastToastContainer);
        lastToast.getView().setClickable(true);
        // The listener may be null; it is handed to ForwardingClickListener as given.
        lastToast.getView().setOnClickListener(new ForwardingClickListener(promptClickListener));
        lastToast.show();
        Animator animator = createAnimator(height, barView, duration, delay);
        animator.addListener(new ToastCancelListener(lastToast));
        animator.start();
        return barView;
    }

    /**
     * Reaches the toast's private mTN object by reflection, sets the default window animation on
     * the mParams window params, and replaces their flags with keep-screen-on and
     * touchable-when-waking; a missing field or denied access is only logged.
     */
    private static void fixToastWindow(Toast toast) {
        Class<?> clazz = toast.getClass();
        try {
            Field field = clazz.getDeclaredField("mTN");
            field.setAccessible(true);
            Object object = field.get(toast);

            Field[] fields = field.getDeclaringClass().getDeclaredFields();
            for (Field field1 : fields) {
                field1.setAccessible(true);
                if ("mParams".equals(field1.getName())) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) field1.get(object);
                    params.windowAnimations = android.R.style.Animation;
                    params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING;
                    break;
                }
            }
        } catch (NoSuchFieldException e) {
            debug.log.Logger.error(e, "");
        } catch (IllegalAccessException e) {
            debug.log.Logger.error(e, "");
        }
    }

    /**
     * A duration of 0 becomes 1500 ms. Both slides start together: the entry takes 250 ms, and the
     * exit waits duration + 250 ms. With 1500 the bar is fully shown from 250 ms to 1750 ms and
     * gone at 2000 ms, all after the optional set delay.
     */
    private static void animateShow(final ViewGroup parent, int height, final PromptView barView, int duration, int delay, final boolean finishActivity) {
        if (duration == 0) {
            duration = 1500;
        }
        final int finalDuration = duration;
        // The bar starts one bar height above its place, so the entry slide to y = 0 comes in from
        // above the top.
        barView.setTranslationY(-height);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator animatorIn = ObjectAnimator.ofFloat(barView, "y", 0)
                .setDuration(250);
        animatorIn.setInterpolator(new AccelerateInterpolator());

        Animator animator = ObjectAnimator.ofFloat(barView, "y", -height)
                .setDuration(250);
        animator.setStartDelay(finalDuration + 250);
        animator.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(animatorIn, animator);
        if(delay>0) {
            animatorSet.setStartDelay(delay);
        }
        // The listener is attached to the exit animator, not to the set, so it hears about the end
        // of the exit slide.
        animator.addListener(new RemoveViewOnEndListener(animator, parent, barView,finishActivity));
        animatorSet.start();
    }

    /**
     * Same timeline as animateShow, but the default is 2000 ms and the set is returned unstarted
     * for the caller to add a listener and start. With the 2000 passed by the shortcuts, the bar
     * starts sliding out at 2250 ms and is hidden at 2500 ms.
     */
    private static Animator createAnimator(int height, final PromptView barView, int duration, int delay) {
        if (duration == 0) {
            duration = 2000;
        }
        final int finalDuration = duration;
        barView.setTranslationY(-height);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator animatorIn = ObjectAnimator.ofFloat(barView, "y", 0)
                .setDuration(250);
        animatorIn.setInterpolator(new AccelerateInterpolator());

        Animator animator = ObjectAnimator.ofFloat(barView, "y", -height)
                .setDuration(250);
        animator.setStartDelay(finalDuration + 250);
        animator.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(animatorIn, animator);
        if(delay>0) {
            animatorSet.setStartDelay(delay);
        }
        return animatorSet;
    }




    public static PromptView showSuccess(Activity activity, CharSequence message) {
        return showToast(activity, message, 2000, 0, true, true, null);
    }

    public static PromptView showFailure(Activity activity, CharSequence message) {
        return showToast(activity, message, 2000, 0, true, false, null);
    }

    public static PromptView showWithListener(Activity activity, CharSequence message, OnPromptClickListener promptListener) {
        return showToast(activity, message, 2000, 0, true, false, promptListener);
    }

}
