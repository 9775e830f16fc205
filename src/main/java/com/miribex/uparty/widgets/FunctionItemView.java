/*
 * Horizontal row that adds its own description TextView after the children inflated from layout;
 * setFunctionDesc sets that TextView's text.
 */
package com.miribex.uparty.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 功能条目：布局里给的子视图（如功能名）之后，靠右显示一行说明
 */
public class FunctionItemView extends LinearLayout {

    private final TextView descView;

    public FunctionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        descView = new TextView(context);
        descView.setGravity(Gravity.END);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added in onFinishInflate so it comes after the XML children; width 0 with weight 1 makes
        // it take the remaining space, and the END gravity set earlier pushes its text to the
        // right.
        addView(descView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setFunctionDesc(CharSequence desc) {
        descView.setText(desc);
    }
}
