/*
 * A horizontal price display made of a label, an integer part and a fractional part, each in its
 * own TextView bound through ButterKnife. XML attributes set text, colors and sizes once at init,
 * with sizes read as pixels. setSum stores the amount and updateText formats it: below 1000 it
 * keeps two decimals, and from 1000 up it keeps none. The formatted string is split at the decimal
 * point. The integer part goes through the goods_price string, and the fraction, including its
 * point, goes to digitView, which is hidden when there is no fraction. The runtime size setters
 * take sp, while the XML path works in px.
 */
package com.miribex.uparty.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.uparty.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LabelPriceView extends LinearLayout {

    @Bind(R.id.labelView)
    TextView labelView;
    @Bind(R.id.integerView)
    TextView integerView;
    @Bind(R.id.digitView)
    TextView digitView;
    /**
     * Last amount passed to setSum; updateText may rewrite negative zero here.
     */
    private double sum;

    public LabelPriceView(Context context) {
        super(context);
        init(null);
    }

    public LabelPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LabelPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LabelPriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_balance_sum, this);
        // Must follow inflate, since binding looks up the inflated children by id.
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LabelPriceView);
            CharSequence labelText = ta.getText(R.styleable.LabelPriceView_lpv_labelText);
            // getDimension returns pixels, so the 14sp fallback is converted to pixels to match
            // the COMPLEX_UNIT_PX calls below.
            float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, getResources().getDisplayMetrics());
            float labelTextSize = ta.getDimension(R.styleable.LabelPriceView_lpv_labelTextSize, defaultTextSize);
            ColorStateList labelTextColor = ta.getColorStateList(R.styleable.LabelPriceView_lpv_labelTextColor);
            float integerTextSize = ta.getDimension(R.styleable.LabelPriceView_lpv_integerTextSize, defaultTextSize);
            ColorStateList integerTextColor = ta.getColorStateList(R.styleable.LabelPriceView_lpv_integerTextColor);
            float digitTextSize = ta.getDimension(R.styleable.LabelPriceView_lpv_digitTextSize, defaultTextSize);
            ColorStateList digitTextColor = ta.getColorStateList(R.styleable.LabelPriceView_lpv_digitTextColor);
            ta.recycle();

            if (!TextUtils.isEmpty(labelText)) {
                labelView.setText(labelText);
            }

            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
            if (labelTextColor != null) {
                labelView.setTextColor(labelTextColor);
            }

            integerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, integerTextSize);
            if (integerTextColor != null) {
                integerView.setTextColor(integerTextColor);
            }

            digitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize);
            if (digitTextColor != null) {
                digitView.setTextColor(digitTextColor);
            }
        }
    }

    public void setLabelText(CharSequence labelText) {
        labelView.setText(labelText);
    }

    public void setLabelText(int resId) {
        labelView.setText(resId);
    }

    /**
     * Takes a color resource id, not a color int; ContextCompat resolves it against the current
     * theme.
     */
    public void setLabelTextColor(int colorResId) {
        labelView.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    /**
     * Interprets size as sp, unlike the pixel sizes read from XML in init.
     */
    public void setLabelTextSize(float size) {
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setIntegerTextColor(int colorResId) {
        integerView.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public void setIntegerTextSize(float size) {
        integerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setDigitTextColor(int colorResId) {
        digitView.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public void setDigitTextSize(float size) {
        digitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置总额
     */
    public void setSum(double sum) {
        this.sum = sum;
        updateText();
    }

    private void updateText() {
        //把 -0.0 归为 0.0，避免显示负号
        if (sum == 0.00) sum = 0.0;
        String priceStr;
        // The threshold is tested before rounding, so 999.999 takes the lower branch and becomes
        // "1000.00": the integer part is "1000" and the digits are ".00". 1234.56 becomes "1235"
        // under DecimalFormat's default half-even rounding, so digitView is hidden.
        if (sum >= 1000.0) {
            priceStr = new DecimalFormat("######").format(sum);
        } else {
            // Locale.US fixes the separator to '.', which the indexOf split below relies on. For
            // example, 12.5 becomes "12.50", and 0.004 becomes "0.00".
            priceStr = new DecimalFormat("#####0.00", new DecimalFormatSymbols(Locale.US)).format(sum);
        }

        if (priceStr.indexOf(".") > -1) {
            digitView.setVisibility(VISIBLE);
            // With "12.50", the integer view receives goods_price formatted with "12", and
            // digitView receives ".50".
            integerView.setText(getContext().getString(R.string.goods_price, priceStr.substring(0, priceStr.indexOf("."))));
            digitView.setText(priceStr.substring(priceStr.indexOf(".")));
        } else {
            digitView.setVisibility(GONE);
            integerView.setText(getContext().getString(R.string.goods_price, priceStr));
        }
    }
}
