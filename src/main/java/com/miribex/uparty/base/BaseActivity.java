package com.miribex.uparty.base;

import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.miribex.uparty.R;

/**
 * Base of the screens without a presenter. Once the content is set it finds the title bar, fixes
 * its height below KitKat and makes the back and close buttons act like the back key.
 */
public class BaseActivity extends AppCompatActivity {

    protected View titleBar;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        titleBar = findViewById(R.id.titleBar);
        if (titleBar != null && shouldAdjustTitleBar() && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            titleBar.post(new TitleBarPaddingTask(this));
        }
        View backButton = findViewById(R.id.backButton);
        if (backButton != null) {
            backButton.setOnClickListener(new BackPressListener(this));
        }
        View closeButton = findViewById(R.id.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(new BackPressAltListener(this));
        }
    }

    protected boolean shouldAdjustTitleBar() {
        return true;
    }
}
