/*
 * First-run guide built in code: a ViewPager whose adapter makes one centered orange text page per
 * entry of PAGES. Only the last page gets a click listener, which calls finishGuide to clear the
 * need-guide setting, start MainActivity and finish this activity. Pages are added and removed by
 * the pager as it needs them, and the page view itself serves as the page key.
 */
package com.miribex.uparty.module.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseActivity;
import com.miribex.uparty.cache.GuideSettings;
import com.miribex.uparty.module.MainActivity;

/**
 * 首次启动引导: one page per part of the app. A tap on the last page opens the main screen, and the
 * guide is not shown again.
 */
public class GuideActivity extends BaseActivity {

    /**
     * The page count follows this array, and its last entry becomes the page with the start text
     * and the click.
     */
    private static final int[] PAGES = {R.string.guide_page_1, R.string.guide_page_2, R.string.guide_page_3};

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, GuideActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        // A pager made in code has no id unless one is set here, and view state saving relies on
        // the id.
        pager.setId(R.id.viewPager);
        pager.setAdapter(new GuidePageAdapter());
        setContentView(pager);
    }

    @Override
    protected boolean shouldAdjustTitleBar() {
        return false;
    }

    final void finishGuide() {
        GuideSettings.getInstance().setNeedGuide(false);
        MainActivity.start(this);
        // Finishing takes the guide off the back stack, so Back from the main screen does not
        // return to it.
        finish();
    }

    class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = GuideOverlays.createHint(container.getContext(), PAGES[position]);
            page.setGravity(Gravity.CENTER);
            page.setBackgroundResource(R.color.orange);
            // With three entries only index 2 matches; the earlier pages are passed by swiping.
            if (position == PAGES.length - 1) {
                // The start text goes after the hint, and the two newlines leave a blank line
                // between them.
                page.append("\n\n" + getString(R.string.guide_start));
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishGuide();
                    }
                });
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, which isViewFromObject then
            // matches by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
