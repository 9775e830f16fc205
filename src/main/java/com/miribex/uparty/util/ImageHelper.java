package com.miribex.uparty.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.miribex.uparty.R;

/**
 * 图片加载Helper类
 */
public class ImageHelper {

    //===============goods==============================
    public static void loadGoodsImage(Fragment fragment, ImageView imageView, String url) {
        if (url != null && url.indexOf("/default.png") > -1) {
            loadGoodsResource(fragment, imageView, R.drawable.img_goods_default);
        } else {
            ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderManager.getGoodsOptions());
        }
    }

    /**
     * Same rule as the Fragment overload; the first parameter is a Context despite its name.
     */
    public static void loadGoodsImage(Context fragment, ImageView imageView, String url) {
        if (url != null && url.indexOf("/default.png") > -1) {
            loadGoodsResource(fragment, imageView, R.drawable.img_goods_default);
        } else {
            ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderManager.getGoodsOptions());
        }

    }

    public static void loadGoodsImageDirect(com.bumptech.glide.RequestManager glide, ImageView imageView, String url) {
        // Always goes through UIL with the goods options, with no default.png substitution; a null
        // URL still shows img_goods_default.
        ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderManager.getGoodsOptions());
    }

    public static void loadGoodsResource(Fragment fragment, ImageView imageView, @DrawableRes int resId) {
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(resId)), imageView, ImageLoaderManager.getGoodsOptions());
    }

    public static void loadGoodsResource(Context context, ImageView imageView, @DrawableRes int resId) {
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(resId)), imageView, ImageLoaderManager.getGoodsOptions());
    }

    //===============avatar2==============================
    public static void loadAvatarImageFromActivity2(Activity context, ImageView imageView, String url) {
        // The application context is passed on rather than the Activity itself.
        if (url != null && url.indexOf("/default.png") > -1) {
            loadAvatarResource2(context.getApplicationContext(), imageView, R.mipmap.img_avatar_default);
        } else {
            // Both Activity variants use createAvatarOptions2 for remote URLs and differ only in
            // which resource helper handles the default case.
            ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderManager.createAvatarOptions2());
        }
    }

    public static void loadAvatarImageFromActivity(Activity context, ImageView imageView, String url) {
        if (url != null && url.indexOf("/default.png") > -1) {
            loadAvatarResource(context.getApplicationContext(), imageView, R.mipmap.img_avatar_default);
        } else {
            ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderManager.createAvatarOptions2());
        }
    }

    //===============avatar==============================
    public static void loadAvatarImage(Fragment fragment, ImageView imageView, String url) {
        if (url != null && url.indexOf("/default.png") > -1) {
            // fragment.getContext() is null when the fragment is not attached.
            loadAvatarResource(fragment.getContext(), imageView, R.mipmap.img_avatar_default);
        } else {
            ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderManager.createAvatarOptions2());
        }
    }

    public static void loadAvatarImage(Context context, ImageView imageView, String url) {
        if (url != null && url.indexOf("/default.png") > -1) {
            loadAvatarResource(context, imageView, R.mipmap.img_avatar_default);
        } else {
            ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderManager.createAvatarOptions2());
        }
    }

    public static void loadAvatarResource(Context context, ImageView imageView, @DrawableRes int resId) {
        // loadAvatarResource and loadAvatarResource2 build identical requests, both with
        // createAvatarOptions2.
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(resId)), imageView, ImageLoaderManager.createAvatarOptions2());
    }

    public static void loadAvatarImageWithBackup(Context context, ImageView imageView, String url) {
        if (url != null && url.indexOf("/default.png") > -1) {
            loadAvatarResource2(context, imageView, R.mipmap.img_avatar_default);
        } else {
            // The only avatar path that uses createAvatarOptions. ImageLoaderManager builds it
            // from the same three avatar ids as createAvatarOptions2, so the result looks the
            // same.
            ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderManager.createAvatarOptions());
        }
    }

    public static void loadAvatarResource2(Context context, ImageView imageView, @DrawableRes int resId) {
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(resId)), imageView, ImageLoaderManager.createAvatarOptions2());
    }

    //===============banner==============================
    public static void loadBannerImage(Context context, ImageView imageView, String url) {
        // No default.png check; a null or empty URL shows img_banner_default through the banner
        // options.
        ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderManager.getBannerOptions());
    }

    public static void loadBannerResource(Context context, ImageView imageView, @DrawableRes int resId) {
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(resId)), imageView, ImageLoaderManager.getBannerOptions());
    }


    //===============common==============================
    public static void loadDefaultResource(Fragment fragment, ImageView imageView, @DrawableRes int resId) {
        // Default options show no loading placeholder and no fade; on failure or an empty URI they
        // show img_default.
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(resId)), imageView, ImageLoaderManager.createDefaultOptions());
    }

    public static void loadDefaultResource(Activity context, ImageView imageView, @DrawableRes int resId) {
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(resId)), imageView, ImageLoaderManager.createDefaultOptions());
    }

    public static void loadDefaultResource(Context context, ImageView imageView, @DrawableRes int resId) {
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(resId)), imageView, ImageLoaderManager.createDefaultOptions());
    }

    /**
     * The resource path needs only the view, so this overload takes no context.
     */
    public static void loadDefaultResource(ImageView imageView, @DrawableRes int resId) {
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(resId)), imageView, ImageLoaderManager.createDefaultOptions());
    }

    public static void loadNormalMemberCard(ImageView view, String url) {
        // Glide ties the request to the lifecycle behind view.getContext(). DiskCacheStrategy.ALL
        // keeps both the original and the center-cropped result on disk. The tier's bundled card
        // background appears if loading fails.
        com.bumptech.glide.Glide.with(view.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .error(R.drawable.bg_membership_card_normal)
                .into(view);
    }

    /**
     * Same request as the normal card; only the fallback drawable differs.
     */
    public static void loadSilverMemberCard(ImageView view, String url) {
        com.bumptech.glide.Glide.with(view.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .error(R.drawable.bg_membership_card_silver)
                .into(view);
    }

    /**
     * Same request again, with the golden fallback drawable.
     */
    public static void loadGoldenMemberCard(ImageView view, String url) {
        com.bumptech.glide.Glide.with(view.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .error(R.drawable.bg_membership_card_golden)
                .into(view);
    }

    public static void loadImageWithPlaceholder(ImageView imageView, String url, @DrawableRes int placeholderRes) {
        // One drawable serves as loading, failure and empty-URI image. Unlike the goods and banner
        // options, these options are built fresh on each call.
        ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderManager.createOptions(placeholderRes, placeholderRes, placeholderRes));
    }
}
