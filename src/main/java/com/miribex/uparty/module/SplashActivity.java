/*
 * Shows a splash image and, once the screen has stayed in front for WAIT_DURATION milliseconds,
 * hands off to SplashNavigator. onResume posts the navigator and onPause removes every pending
 * callback, so leaving early cancels the hand-off and coming back restarts the full wait.
 */
package com.miribex.uparty.module;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseActivity;
import com.miribex.uparty.util.ImageHelper;

/**
 * 闪屏页面
 */

public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds for postDelayed, here 1500 ms.
     */
    private static final int WAIT_DURATION = 1500;

    private final Handler mHandler = new Handler();

    @Bind(R.id.splashImage)
    ImageView splashImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        ImageHelper.loadDefaultResource(this,
                splashImage,
                R.drawable.img_splash);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean shouldAdjustTitleBar() {
        return false;
    }

    /**
     * The Handler uses the main thread's looper, so SplashNavigator runs on the main thread.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //进行页面跳转
        mHandler.postDelayed(new SplashNavigator(this), WAIT_DURATION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes all pending callbacks and messages on this Handler, including the
        // posted SplashNavigator.
        mHandler.removeCallbacksAndMessages(null);
    }
}
