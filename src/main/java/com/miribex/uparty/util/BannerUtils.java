/*
 * Fills daimajia SliderLayout carousels with slides built from BannerItem, RoomBanner or WinRecord
 * lists; every slide is a BannerView or a LotteryBannerView. Most fill methods share one rule:
 * when StringUtils.isEmpty reports the list empty, they add a single fallback slide. Otherwise
 * they add one slide per element. createSliderIn is the entry point that builds a fresh
 * SliderLayout inside a container and then hands it to fillSlider.
 */
package com.miribex.uparty.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.miribex.model.entity.RoomBanner;
import com.miribex.model.entity.WinRecord;
import com.miribex.model.table.BannerItem;
import com.miribex.uparty.R;
import com.miribex.uparty.widgets.BannerView;
import com.miribex.uparty.widgets.LotteryBannerView;

import java.util.List;

public class BannerUtils {

    /**
     * Each BannerItem becomes its own BannerView through createBannerSlide. Existing slides are
     * not removed first, so calling this twice on one slider appends a second set.
     */
    public static void showBannerItems(Context context, SliderLayout slider, List<BannerItem> items) {
        if (StringUtils.isEmpty(items)) {
            addDefaultSlide(context, slider);
        } else {
            for (BannerItem item : items) {
                slider.addSlider(createBannerSlide(context, item));
            }
        }
    }

    private static void addDefaultSlide(Context context, SliderLayout slider) {
        slider.addSlider(new BannerView(context));
    }

    private static void addPlaceholderSlide(Context context, SliderLayout slider, boolean showIndicator) {
        if (showIndicator) {
            slider.addSlider(new BannerView(context, 0, 1));
        } else {
            slider.addSlider(new BannerView(context));
        }
    }

    private static BaseSliderView createBannerSlide(Context context, BannerItem item) {
        BannerView slide = new BannerView(context);
        slide.bindBannerItem(item);
        return slide;
    }

    public static void loadBanners(Context context, SliderLayout slider) {
        showBannerItems(context, slider, BannerItem.createSampleList());
    }

    /**
     * When showIndicator is true, each slide also gets its position and the list size. In the
     * non-empty case, the slides already in the slider are cleared first. The empty case only adds
     * the resource slide and keeps whatever is already there.
     */
    public static void showSlides(Context context, SliderLayout slider, List<RoomBanner> slides, boolean showIndicator) {
        if (StringUtils.isEmpty(slides)) {
            addResourceSlide(context, slider, showIndicator);
        } else {
            slider.removeAllSliders();
            // The position count starts at 1. For three banners, createIndexedSlide receives (1,
            // 3), (2, 3) and (3, 3).
            int index = 1;
            for (RoomBanner song : slides) {
                if (showIndicator) {
                    slider.addSlider(createIndexedSlide(context, song, index, slides.size()));
                } else {
                    slider.addSlider(createSlide(context, song));
                }
                ++index;
            }
        }
    }

    /**
     * Always uses the fixed drawable, whatever showIndicator is.
     */
    private static void addResourceSlide(Context context, SliderLayout slider, boolean showIndicator) {
        slider.addSlider(new BannerView(context, R.drawable.img_ktv_store_2));
    }

    private static BaseSliderView createSlide(Context context, RoomBanner song) {
        BannerView slide = new BannerView(context);
        slide.bindSong(song);
        return slide;
    }

    private static BaseSliderView createIndexedSlide(Context context, RoomBanner song, int index, int total) {
        BannerView slide = new BannerView(context, index, total);
        slide.bindSong(song);
        return slide;
    }

    /**
     * Any SliderLayout already in the container has its auto-cycle stopped before removal, so a
     * removed slideshow does not keep advancing.
     */
    public static SliderLayout createSliderIn(Context context, ViewGroup container, List<RoomBanner> slides) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view instanceof SliderLayout) {
                ((SliderLayout) view).stopAutoCycle();
            }
        }
        container.removeAllViews();
        SliderLayout slideshow = new SliderLayout(context);
        slideshow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Auto-cycle advances every 4000 ms, and each page transition runs for 800 ms with
        // ease-in/ease-out timing.
        slideshow.setDuration(4000);
        slideshow.setSliderTransformDuration(800, new AccelerateDecelerateInterpolator());
        slideshow.setDrawingCacheEnabled(false);
        container.addView(slideshow);
        fillSlider(context, slideshow, slides);
        return slideshow;
    }

    /**
     * Works like showSlides without indicators, except that an empty list adds the plain default
     * BannerView.
     */
    public static void fillSlider(Context context, SliderLayout slides, List<RoomBanner> songs) {
        if (StringUtils.isEmpty(songs)) {
            addDefaultSlide(context, slides);
        } else {
            slides.removeAllSliders();
            for (RoomBanner song : songs) {
                slides.addSlider(createSlide(context, song));
            }
        }
    }

    /**
     * Adds one LotteryBannerView per record. There is no clearing and no empty fallback, so a null
     * list throws.
     */
    public static void addEntitySlides(Context context, SliderLayout slides, List<WinRecord> records) {
        for (WinRecord record : records) {
            slides.addSlider(new LotteryBannerView(context, record));
        }
    }
}
