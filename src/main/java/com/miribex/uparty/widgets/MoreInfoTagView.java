/*
 * A header row showing a tag name with an optional "more" text and an arrow, built from an
 * inflated layout bound through ButterKnife. init reads the mit_tagName attribute and keeps the
 * layout's text when it is empty. showMore and hideMore toggle the text and arrow together. A
 * click on the more text, routed by the generated binder, is forwarded to an optional listener
 * with this whole view as the argument, so one listener can serve several tags and tell them
 * apart.
 */
package com.miribex.uparty.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.uparty.R;

public class MoreInfoTagView extends FrameLayout {

    @Bind(R.id.arrowView)
    ImageView arrowView;
    @Bind(R.id.tagNameView)
    TextView tagNameView;
    @Bind(R.id.moreView)
    TextView moreView;

    /**
     * Null until set, and clicks are ignored while it is null.
     */
    private OnMoreClickListener onMoreClickListener;

    public MoreInfoTagView(Context context) {
        super(context);
        init(context, null);
    }

    public MoreInfoTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MoreInfoTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MoreInfoTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_more_info_tag, this);
        ButterKnife.bind(this);

        // Read unconditionally, including from the one-argument constructor, where attrs is null.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MoreInfoTag);
        CharSequence tagName = ta.getText(R.styleable.MoreInfoTag_mit_tagName);
        ta.recycle();

        if (!TextUtils.isEmpty(tagName)) {
            tagNameView.setText(tagName);
        }
    }

    /**
     * 隐藏更多
     */
    public void hideMore() {
        // GONE removes both from layout, and a hidden moreView cannot be clicked.
        moreView.setVisibility(GONE);
        arrowView.setVisibility(GONE);
    }

    /**
     * 显示更多
     */
    public void showMore() {
        moreView.setVisibility(VISIBLE);
        arrowView.setVisibility(VISIBLE);
    }

    @OnClick(R.id.moreView)
    public void onMoreViewClick(View v) {
        if (onMoreClickListener != null) {
            onMoreClickListener.onMoreTagClick(this);
        }
    }

    public OnMoreClickListener getOnMoreClickListener() {
        return onMoreClickListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface OnMoreClickListener {
        void onMoreTagClick(View tagView);
    }

    /**
     * String resource id overload; the String overload below sets literal text.
     */
    public void setTagName(int resId) {
        tagNameView.setText(resId);
    }

    public void setTagName(String text) {
        tagNameView.setText(text);
    }
}
