package com.miribex.uparty.module.guide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miribex.uparty.R;
import com.miribex.uparty.cache.GuideSettings;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.widgets.FixedViewPager;

import java.lang.ref.WeakReference;

/**
 * The in-screen user guides: hint pages laid over the whole content of the activity. A tap on a
 * page goes on, and the pages also turn by themselves; the last one takes the guide away.
 */
public class GuideOverlays {

    private static final int GUIDE_BACKGROUND = 0xB3000000;

    /**
     * The lottery guide, two pages. It is marked as seen once shown.
     */
    public static void showLotteryGuide(FragmentActivity activity) {
        GuideSettings.getInstance().setNeedLotteryUserGuide(false);
        ViewGroup group = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new LotteryGuidePagerAdapter(pager, group));
        pager.addOnPageChangeListener(new GuidePageChangeListener(pager, group, pager));
        addOverlay(group, pager);
    }

    /**
     * The song guide, three pages, each with its hint at one of the three points (window
     * coordinates). It is marked as seen when it ends.
     */
    public static void showSongGuide(Activity activity, Point[] points) {
        ViewGroup group = (ViewGroup) activity.findViewById(android.R.id.content);
        FixedViewPager pager = new FixedViewPager(activity, null);
        pager.setAdapter(new PointGuidePagerAdapter(pager, group, points));
        pager.addOnPageChangeListener(new SongGuidePageChangeListener(pager, group, pager));
        addOverlay(group, pager);
    }

    /**
     * The shopping guide, one page: a tap or five seconds take it away. It is marked as seen once
     * shown.
     */
    public static void showShoppingGuide(Activity activity) {
        GuideSettings.getInstance().setNeedShoppingUserGuide(false);
        ViewGroup group = (ViewGroup) activity.findViewById(android.R.id.content);
        TextView view = createHint(activity, R.string.guide_shopping);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new GuideRemoveClickListener(group, view));
        view.postDelayed(new GuideRemoveTask(group, view), 5000);
        addOverlay(group, view);
    }

    private static void addOverlay(ViewGroup group, View view) {
        view.setId(R.id.viewPager);
        view.setBackgroundColor(GUIDE_BACKGROUND);
        group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    static TextView createHint(android.content.Context context, int textRes) {
        TextView hint = new TextView(context);
        hint.setText(textRes);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(18);
        int padding = DeviceInfo.dpToPx(20f);
        hint.setPadding(padding, padding, padding, padding);
        return hint;
    }

    /**
     * Pages of a guide pager; the references let the page clicks reach the pager and take the
     * guide away without holding the activity.
     */
    abstract static class GuidePagerAdapter extends PagerAdapter {
        final WeakReference<View> viewRef;
        final WeakReference<ViewGroup> groupRef;

        GuidePagerAdapter(View view, ViewGroup group) {
            viewRef = new WeakReference<>(view);
            groupRef = new WeakReference<>(group);
        }

        abstract View createPage(ViewGroup container, int position);

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = createPage(container, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    static class LotteryGuidePagerAdapter extends GuidePagerAdapter {
        private static final int[] HINTS = {R.string.guide_lottery_1, R.string.guide_lottery_2};

        LotteryGuidePagerAdapter(View view, ViewGroup group) {
            super(view, group);
        }

        @Override
        public int getCount() {
            return HINTS.length;
        }

        @Override
        View createPage(ViewGroup container, int position) {
            TextView page = createHint(container.getContext(), HINTS[position]);
            page.setGravity(Gravity.CENTER);
            page.setOnClickListener(new LotteryGuideClickListener(this, position));
            return page;
        }
    }

    static class PointGuidePagerAdapter extends GuidePagerAdapter {
        private static final int[] HINTS = {R.string.guide_song_1, R.string.guide_song_2, R.string.guide_song_3};
        private final Point[] points;

        PointGuidePagerAdapter(View view, ViewGroup group, Point[] points) {
            super(view, group);
            this.points = points;
        }

        @Override
        public int getCount() {
            return HINTS.length;
        }

        /**
         * The hint sits below its point, on the right half when the point is there.
         */
        @Override
        View createPage(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            TextView hint = createHint(container.getContext(), HINTS[position]);
            Point point = points[position];
            boolean right = point.x > DeviceInfo.getScreenWidth() / 2;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | (right ? Gravity.RIGHT : Gravity.LEFT));
            params.topMargin = point.y;
            page.addView(hint, params);
            page.setOnClickListener(new SongGuideClickListener(this, position));
            return page;
        }
    }
}
