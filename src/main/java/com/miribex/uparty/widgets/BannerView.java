/*
 * Builds one slide for the daimajia slider. getView inflates a banner layout with an optional
 * "n/count" label and hands the image view to the base class to load and show. bindBannerItem and
 * bindSong choose the picture and register this slide as its own click handler. Which of
 * bannerItem and songBanner is set decides what onSliderClick does, and the bind methods set the
 * image that the bindEventAndShow call in getView then loads.
 */
package com.miribex.uparty.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.miribex.model.entity.RoomBanner;
import com.miribex.model.table.BannerItem;
import com.miribex.uparty.R;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.module.shopping.GoodsSuitListActivity;
import com.miribex.uparty.module.song.SearchSongActivity;

/**
 * Banner slide bound either to an activity item or to a song banner. Both bind methods pass this
 * to setOnSliderClickListener.
 */
public class BannerView extends BaseSliderView implements BaseSliderView.OnSliderClickListener {

    /**
     * Activity banner set by bindBannerItem; when it is non-null it wins over songBanner in
     * onSliderClick.
     */
    private BannerItem bannerItem;

    private RoomBanner songBanner;

    /**
     * Drawable id from the two-argument constructor; 0 means none, so getView leaves the image to
     * whatever a bind method set.
     */
    private int imageRes;

    private int position;

    /**
     * Total slide count for the label; 0, the default from the one- and two-argument constructors,
     * hides the label.
     */
    private int count;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, int resId) {
        super(context);
        imageRes = resId;
    }

    public BannerView(Context context, int position, int count) {
        this(context);
        this.position = position;
        this.count = count;
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_banner_item, null);
        ImageView target = (ImageView) v.findViewById(R.id.bannerItemImage);
        TextView textView = (TextView) v.findViewById(R.id.textCountView);
        // position is zero-based, so position 2 with count 5 shows "3/5".
        if(count>0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText((position + 1) + "/" + count);
        } else{
            textView.setVisibility(View.GONE);
        }
        setScaleType(ScaleType.CenterCrop);
        if(imageRes!=0) {
            image(imageRes);
        }
        error(R.drawable.img_banner_default);
        bindEventAndShow(v,target);
        return v;
    }

    //实现活动
    public void bindBannerItem(BannerItem item) {
        this.bannerItem = item;
        setScaleType(ScaleType.CenterCrop);
        // Ids 1 and 2 use bundled drawables; any other id has the base class load bannerImage.
        if (item.bannerId == 1) {
            image(R.drawable.img_shopping_banner_1);
        } else if (item.bannerId == 2) {
            image(R.drawable.img_shopping_banner_2);
        } else {
            image(bannerItem.bannerImage);
        }
        error(R.drawable.img_banner_default);
        empty(R.drawable.img_banner_default);
        setOnSliderClickListener(this);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // An activity banner takes precedence: one with a link does nothing on a click, and the
        // shopping tab's own banners (no link) open the goods suits.
        if (bannerItem != null) {
            if (StringUtils.isNotEmpty(bannerItem.bannerUrl)) {
                // 活动横幅点击不做处理
            } else {
                GoodsSuitListActivity.start(getContext());
            }
        } else if (songBanner != null && songBanner.parameters != null && StringUtils.isNotEmpty(songBanner.parameters.sex)) {
            SearchSongActivity.startSearch(getContext(), songBanner.parameters.sex);
        }
    }

    //实现小K歌
    public void bindSong(RoomBanner banner) {
        this.songBanner = banner;
        setScaleType(ScaleType.CenterCrop);
        // parameters and sex are dereferenced without a null check, so both must be set; two fixed
        // names map to bundled drawables and any other value loads imageUrl.
        if (banner.parameters.sex.equals("我是歌手")) {
            image(R.drawable.img_song_banner_1);
        } else if(banner.parameters.sex.equals("中国好歌曲")){
            image(R.drawable.img_song_banner_2);
        } else {
            image(songBanner.imageUrl);
        }
        error(R.drawable.img_banner_default);
        empty(R.drawable.img_banner_default);
        setOnSliderClickListener(this);
    }

}
