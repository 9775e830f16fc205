/*
 * A vertical compound input that stacks a label TextView above an EditText, both taken from an
 * inflated layout. It styles both from XML attributes and listens to its own EditText, so the
 * label is hidden while the field is empty and shown once it has text. Every constructor funnels
 * into init. Styling, the length filter and the text listener are applied only when an
 * AttributeSet is given, so the one-argument constructor keeps the layout defaults and never
 * toggles the label. The cursor drawable is set through the public setter on Android 10 and later,
 * and otherwise through the resource id saved during init.
 */
package com.miribex.uparty.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miribex.uparty.R;

import java.lang.reflect.Field;

public class LabelInputEdit extends LinearLayout implements TextWatcher {

    private TextView labelView;
    private EditText inputView;
    /**
     * Holds -1 when lie_maxLength is absent; any negative value means no length limit.
     */
    private int maxLength;
    /**
     * Defaults to TYPE_NULL; the multi-line branch below ORs a flag onto this value.
     */
    private int inputType;
    /**
     * Resource id of lie_cursorDrawable, or 0 if absent. It is only read by the reflection path in
     * setCursorDrawable, so it must be assigned before that call.
     */
    private int cursorDrawableRes;

    public LabelInputEdit(Context context) {
        super(context);
        init(context, null);
    }

    public LabelInputEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LabelInputEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public LabelInputEdit(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_label_input_edit, this);
        labelView = (TextView) findViewById(R.id.labelView);
        inputView = (EditText) findViewById(R.id.inputView);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabelInputEdit);
            //InputView 文字颜色
            ColorStateList inputTextColor = ta.getColorStateList(R.styleable.LabelInputEdit_lie_textColor);
            //InputView Hint颜色
            ColorStateList inputTextHintColor = ta.getColorStateList(R.styleable.LabelInputEdit_lie_hintTextColor);
            //input文字大小
            float inputTextSize = ta.getDimensionPixelSize(R.styleable.LabelInputEdit_lie_textSize, 14);
            //输入默认文本
            CharSequence inputText = ta.getText(R.styleable.LabelInputEdit_lie_text);
            //光标样式
            Drawable drawable = ta.getDrawable(R.styleable.LabelInputEdit_lie_cursorDrawable);
            cursorDrawableRes = ta.getResourceId(R.styleable.LabelInputEdit_lie_cursorDrawable, 0);
            //最大输入长度
            maxLength = ta.getInt(R.styleable.LabelInputEdit_lie_maxLength, -1);
            // 0 (the default) or less selects the multi-line branch below instead of a line cap.
            int maxLines = ta.getInt(R.styleable.LabelInputEdit_lie_maxLines, 0);
            //label文字颜色
            ColorStateList labelTextColor = ta.getColorStateList(R.styleable.LabelInputEdit_lie_labelTextColor);
            //label文字大小
            int labelTextSize = ta.getDimensionPixelSize(R.styleable.LabelInputEdit_lie_labelTextSize, 8);
            //label文字
            CharSequence label = ta.getText(R.styleable.LabelInputEdit_lie_label);
            //输入类型
            inputType = ta.getInt(R.styleable.LabelInputEdit_lie_inputType, InputType.TYPE_NULL);
            ta.recycle();

            //设置input Style
            if (inputTextColor != null) {
                inputView.setTextColor(inputTextColor);
            }

            inputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, inputTextSize);

            if (!TextUtils.isEmpty(inputText)) {
                inputView.setText(inputText);
            }

            if (inputTextHintColor != null) {
                inputView.setHintTextColor(inputTextHintColor);
            }

            if (drawable != null) {
                setCursorDrawable(inputView, drawable);
            }

            // A limit of 0 still installs a LengthFilter(0), which rejects all typing. The empty
            // array in the else branch removes any filters the inflated layout had set.
            if (maxLength >= 0) {
                inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            } else {
                inputView.setFilters(new InputFilter[0]);
            }

            inputView.setInputType(inputType);

            if (maxLines > 0) {
                inputView.setMaxLines(maxLines);
            } else {
                //去除单行限制
                inputView.setSingleLine(false);
                // Re-applied after single-line mode is cleared. With the default TYPE_NULL, the
                // result is the multi-line flag alone.
                inputView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | inputType);
            }

            // Registered after the initial setText above, so the starting text does not pass
            // through onTextChanged. The label keeps its layout visibility until the first edit.
            inputView.addTextChangedListener(this);

            //设置Label Style
            if (labelTextColor != null) {
                labelView.setTextColor(labelTextColor);
            }

            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);

            if (!TextUtils.isEmpty(label)) {
                // The label doubles as the hint, with a leading space, so an empty field still
                // shows the label text while labelView is hidden.
                inputView.setHint(" " + label);
                labelView.setText(label);
            }
        }
    }

    /**
     * 设置输入框光标样式
     */
    private void setCursorDrawable(EditText editText, Drawable drawable) {
        // The private field holds a resource id, so from Android 10 the public setter takes the
        // drawable instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(drawable);
            return;
        }
        try {
            // Before Android 10, the resource id is written into TextView's private field. Any
            // failure, such as the field being absent, is swallowed and the default cursor stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.setInt(editText, cursorDrawableRes);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the label's space, so the input does not shift when the
        // first character is typed or the last is deleted.
        if (TextUtils.isEmpty(s)) {
            labelView.setVisibility(INVISIBLE);
        } else {
            labelView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Returns the EditText itself, so callers can change filters or listeners directly.
     */
    public EditText getInputText() {
        return inputView;
    }

    public CharSequence getText() {
        return inputView.getText();
    }

    public void setText(CharSequence text) {
        // Goes through the registered watcher, so the label visibility follows the new text when
        // attrs were supplied.
        inputView.setText(text);
    }
}
