/*
 * A ViewFlipper that cycles through a list of WinRecords using just two NotificationView children,
 * refilling whichever one is about to appear. currentView tracks the child shown, and index tracks
 * the record it shows. showNext advances index with wraparound, switches currentView to the other
 * child, fills it and lets the flipper animate to it. setNotifications must be called before
 * startFlipping, since only it sets currentView, and startFlipping fills the visible child with
 * the record at index.
 */
package com.miribex.uparty.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;

import java.util.List;

public class NotificationFlipperView extends ViewFlipper {

    private NotificationView firstView;
    private NotificationView secondView;
    private NotificationView currentView;
    private List<WinRecord> notifications;
    /**
     * Starts at 0 and survives list replacement.
     */
    private int index;

    public NotificationFlipperView(Context context) {
        super(context);
        init();
    }

    public NotificationFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        firstView = createView();
        secondView = createView();
        addView(firstView);
        addView(secondView);

        // New items slide in from the bottom while the old one slides out the top.
        setInAnimation(getContext(), R.anim.slide_in_bottom);
        setOutAnimation(getContext(), R.anim.slide_out_top);
    }

    private NotificationView createView() {
        NotificationView view = new NotificationView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);

        return view;
    }

    public void setNotifications(List<WinRecord> notifications) {
        this.notifications = notifications;
        // index keeps its old value. A shorter list is handled by the wrap in showNext and the
        // bounds check in startFlipping. The view on screen stays the current one.
        currentView = (NotificationView) getCurrentView();
    }

    @Override
    public void showPrevious() {
        super.showPrevious();
    }

    @Override
    public void showNext() {
        // A null or empty list makes the call do nothing, so auto-flipping keeps showing the same
        // item.
        if (notifications != null && notifications.size() != 0) {
            index++;

            // Wraps around: with 3 records, index 2 becomes 3 and resets to 0.
            if (index >= notifications.size()) {
                index = 0;
            }

            WinRecord winRecord = notifications.get(index);

            // With exactly two children, the child super.showNext reveals is always the other one,
            // so this toggle keeps currentView in step with the screen.
            if (currentView == firstView) {
                currentView = secondView;
            } else if (currentView == secondView) {
                currentView = firstView;
            }

            currentView.setNotification(winRecord);
            super.showNext();
        }
    }

    @Override
    public void startFlipping() {
        super.startFlipping();

        // An empty list fails this check because index is never negative, so the visible child
        // keeps its old content.
        if (notifications != null && index < notifications.size()) {
            WinRecord winRecord = notifications.get(index);
            currentView.setNotification(winRecord);
        }
    }

    @Override
    public void stopFlipping() {
        super.stopFlipping();
    }
}
