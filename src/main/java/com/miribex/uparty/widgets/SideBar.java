/*
 * Vertical index strip that draws a fixed list of entries, a two-word first entry followed by A to
 * Z and "#", and reports which entry a finger is over. onDraw splits the height into
 * letters.length + 2 equal rows and draws the selected entry in bold purple. dispatchTouchEvent
 * maps the touch y onto the same rows, updates selectedIndex, tells the listener and shows the
 * entry in an optional overlay TextView until the finger lifts.
 */
package com.miribex.uparty.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.miribex.uparty.R;

public class SideBar extends View {
	// 触摸事件
	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

	private Context context;

	// 索引字母
	public static String[] letters = { " 历史 热门", "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z", "#" };

	/**
	 * -1 means no entry is selected; it is set during a touch and cleared on ACTION_UP.
	 */
	private int selectedIndex = -1;
	private TextPaint textPaint = new TextPaint();
	private TextView mTextView;

	public void setTextView(TextView mTextView) {
		this.mTextView = mTextView;
	}

	public SideBar(Context context) {
		super(context);
		this.context = context;
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int height = getHeight();
		int width = getWidth();
		// Two spare rows are added; with 28 entries and a 600px height, each row is 600 / 30 =
		// 20px.
		int singleHeight = height / (letters.length + 2);

		for (int i = 0; i < letters.length; i++) {
			// The paint is reset after each entry, so colour, typeface, antialias and size are set
			// again on every pass.
			textPaint.setColor(getResources().getColor(R.color.purple_light));
			textPaint.setTypeface(Typeface.DEFAULT);
			textPaint.setAntiAlias(true);
            textPaint.setTextSize(dpToPx(context, 10));

			if (i == selectedIndex) {
				textPaint.setColor(getResources().getColor(R.color.purple));
				textPaint.setFakeBoldText(true);
			}
			float xPos = width / 2 - textPaint.measureText(letters[i]) / 2;
			float yPos = 0;
			// The first entry is placed at one row; entry i ≥ 1 sits at i + 1.5 rows, for example
			// "A" at 20 + 30 = 50px with 20px rows.
			if (i == 0) {
				yPos = singleHeight;
			} else {
				yPos = i * singleHeight + 1.5f  * singleHeight;
			}

			// The multi-word first entry is laid out by StaticLayout at half its measured width,
			// so its words wrap onto two lines; the canvas is shifted down 5dp before it is drawn.
			if (letters[i].length() > 2) {
                StaticLayout layout = new StaticLayout(letters[i], textPaint, (int) (textPaint.measureText(letters[i]) / 2),
                        Layout.Alignment.ALIGN_OPPOSITE, 1.0F, 0.0F, true);
                canvas.translate(0, dpToPx(getContext(), 5));
                layout.draw(canvas, null, textPaint, dpToPx(context, 2.5f));
			} else {
				canvas.drawText(letters[i], xPos, yPos, textPaint);
			}

			textPaint.reset();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int lastIndex = selectedIndex;
		final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
		// Touch rows are the drawn rows: letters.length + 2 of them, the first letter in the second.
		// A y well outside the view yields an index outside 0..length-1, which is ignored below.
		final int index = (int) (y / (getHeight() / (letters.length + 2))) - 1;

		switch (action) {
		// Lifting the finger restores the light background, clears the selection and hides the
		// overlay; the listener is not called.
		case MotionEvent.ACTION_UP:
			setBackgroundResource(R.color.black10);
			selectedIndex = -1;
			invalidate();
			if (mTextView != null) {
				mTextView.setVisibility(INVISIBLE);
			}
			break;

		// Every action other than ACTION_UP darkens the strip, but it reports an entry only when
		// the row changed and falls inside the list.
		default:
			setBackgroundResource(R.color.black50);
			if (lastIndex != index) {
				if (index >= 0 && index < letters.length) {
					if (listener != null) {
						listener.onTouchingLetterChanged(letters[index]);
					}
					if (mTextView != null) {
                        // The first entry shows its two words on separate lines at 14sp; single
                        // letters show at 25sp.
                        if(letters[index].indexOf("历史") > -1){
                            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            mTextView.setText("历史\n热门");
                        } else {
                            mTextView.setText(letters[index]);
                            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                        }
						mTextView.setVisibility(VISIBLE);
					}

					selectedIndex = index;
					invalidate();
				}
			}
			break;
		}
		// Every event is consumed, so the strip receives the rest of the gesture.
		return true;
	}

	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
	}
	
	/**
	 * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
	 */
	public static int dpToPx(Context c, float dp) {
        DisplayMetrics displayMetrics = c
                .getResources().getDisplayMetrics();
        int fpixels = (int) (displayMetrics.density * dp + 0.5f);
        return fpixels;
    }

	/**
	 * 向外公开的接口
	 */
	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

}
