/*
 * Every image setter turns its image into a bitmap and calls updateShader. That method wraps the
 * bitmap in a clamped BitmapShader, sets up the fill and stroke paints, and builds a centre-crop
 * matrix that fits the bitmap into the view bounds, inset by the border width unless overlay is
 * on. onDraw skips ImageView's own drawing and paints the view as a rounded rectangle with that
 * shader, then strokes the border. The scale type is fixed at centre crop and adjustViewBounds
 * cannot be enabled. Updates requested before construction ends are deferred until initView.
 */
package com.miribex.uparty.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.miribex.uparty.R;

/**
 * An ImageView that draws its bitmap inside a rounded rectangle, with an optional border.
 */
public class RoundedImageView extends ImageView {
    /**
     * Zero default for border width, corner radius and the styleable defStyleRes.
     */
    private static final int DEFAULT_INT_VALUE = 0;

    /**
     * The Constant SCALE_TYPE.
     */
    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;

    /**
     * The Constant BITMAP_CONFIG.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * The Constant DEFAULT_BORDER_OVERLAY.
     */
    private static final boolean DEFAULT_BORDER_OVERLAY = false;

    /**
     * The border width attribute index.
     */
    private static final int BORDER_WIDTH_ATTR_INDEX = 0;

    /**
     * The radius attribute index.
     */
    private static final int RADIUS_ATTR_INDEX = 2;

    /**
     * The Constant DEFAULT_BORDER_COLOR.
     */
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;

    /**
     * The Bitmap shader.
     */
    private BitmapShader shader;

    /**
     * The Bitmap of ImageView.
     */
    private Bitmap bitmap;

    /**
     * The bounds of the view.
     */
    private final RectF imageRect = new RectF();

    /**
     * The bounds the bitmap is scaled into.
     */
    private final RectF borderRect = new RectF();

    /**
     * The Shader transform matrix.
     */
    private final Matrix shaderMatrix = new Matrix();

    /**
     * The Color filter for the image.
     */
    private ColorFilter colorFilter;

    /**
     * The Paint for image.
     */
    private final Paint imagePaint = new Paint();

    /**
     * The Paint for border.
     */
    private final Paint borderPaint = new Paint();

    /**
     * The Border color.
     */
    private int borderColor = DEFAULT_BORDER_COLOR;

    /**
     * The Border width.
     */
    private int borderWidth = DEFAULT_INT_VALUE;

    /**
     * The corner radius.
     */
    private float cornerRadius;

    /**
     * The bitmap size.
     */
    private int bitmapHeight, bitmapWidth;

    /**
     * The radius of the border;
     */
    private float borderRadius;

    /**
     * The border overlay flag.
     */
    private boolean borderOverlay = DEFAULT_BORDER_OVERLAY;

    /**
     * Image setters can run from ImageView's constructor before this class's field initializers
     * have created the rects, matrix and paints. Until initView marks the view initialized,
     * updateShader therefore only sets pendingUpdate, and initView then replays the update.
     * Neither flag has an initializer, so values written during the super constructor survive.
     */
    private boolean initialized;
    private boolean pendingUpdate;


    public RoundedImageView(Context context) {
        super(context);
        initView();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_INT_VALUE);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read before initView, so a deferred update already sees the XML border
        // width, colour, radius and overlay.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundedImageView, defStyle, DEFAULT_INT_VALUE);

        borderWidth = typedArray.getDimensionPixelSize(BORDER_WIDTH_ATTR_INDEX,
                DEFAULT_INT_VALUE);
        borderColor = typedArray.getColor(R.styleable.RoundedImageView_riv_borderColor, DEFAULT_BORDER_COLOR);
        cornerRadius = typedArray.getDimensionPixelSize(RADIUS_ATTR_INDEX,
                DEFAULT_INT_VALUE);
        borderOverlay = typedArray.getBoolean(R.styleable.RoundedImageView_riv_borderOverlay, DEFAULT_BORDER_OVERLAY);

        typedArray.recycle();
        initView();
    }

    private void initView() {
        // Calls ImageView's setter directly, because this class's override accepts centre crop but
        // does nothing with it.
        super.setScaleType(SCALE_TYPE);
        this.initialized = true;
        if (this.pendingUpdate) {
            updateShader();
            this.pendingUpdate = false;
        }
    }

    /**
     * Gets the scale type.
     *
     * @return the scale type
     */
    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    /**
     * Sets the scale type.
     *
     * @param scaleType the new scale type of the ImageView.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any other scale type throws; centre crop itself is accepted and ignored, since it is
        // already fixed.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    /**
     * Sets the adjust view bounds.
     */
    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The whole view rectangle is filled through the bitmap shader, rounded by cornerRadius,
        // and a nonzero border is then stroked over the same rectangle.
        if (getDrawable() != null) {
            final Rect r = new Rect(0, 0, getWidth(), getHeight());
            final RectF rectF = new RectF(r);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, imagePaint);
            if (borderWidth != 0) {
                canvas.drawRoundRect(rectF, borderRadius, borderRadius, borderPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // imageRect and the crop matrix depend on the view size, so they are rebuilt whenever it
        // changes.
        updateShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        // Only the stroke colour changes, so a redraw is enough without rebuilding the shader.
        if (borderColor != this.borderColor) {
            this.borderColor = borderColor;
            borderPaint.setColor(this.borderColor);
            invalidate();
        }
    }

    public void setBorderColorResource(@ColorRes int borderColorRes) {
        setBorderColor(getContext().getResources().getColor(borderColorRes));
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        // Width affects both the stroke and the bitmap inset, so the whole shader setup is
        // rebuilt.
        if (borderWidth != this.borderWidth) {
            this.borderWidth = borderWidth;
            updateShader();
        }
    }

    public boolean isBorderOverlay() {
        return borderOverlay;
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay != this.borderOverlay) {
            this.borderOverlay = borderOverlay;
            updateShader();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The shader works on a Bitmap, so each setter keeps one alongside ImageView's drawable
        // before rebuilding.
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = getBitmapFromDrawable(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        bitmap = getBitmapFromDrawable(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = getBitmapFromDrawable(getDrawable());
        updateShader();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // The filter goes on imagePaint because onDraw never runs ImageView's drawing, where a
        // filter set through the superclass would be applied.
        if (cf != this.colorFilter) {
            this.colorFilter = cf;
            imagePaint.setColorFilter(this.colorFilter);
            invalidate();
        }
    }

    /**
     * Returns null for a null drawable or when the bitmap cannot be allocated. A BitmapDrawable's
     * own bitmap is reused, and other drawables are drawn into a new ARGB_8888 bitmap at their
     * intrinsic size, or at 2x2 when they have none.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0
                    || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            final Canvas canvas = new Canvas(bitmap);
            // The drawable is stretched over the new bitmap's full size, so the 2x2 fallback holds
            // it scaled down to four pixels.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // A failed allocation yields null, which makes updateShader return without changing
            // the paints.
            return null;
        }
    }

    private void updateShader() {
        if (!initialized) {
            pendingUpdate = true;
            return;
        }
        if (bitmap == null) {
            return;
        }
        // With a non-overlay border the bitmap is fitted inside the inset rect, and CLAMP fills
        // the strip between that rect and the view edge with the bitmap's edge pixels.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        imageRect.set(0, 0, getWidth(), getHeight());

        this.borderRadius = cornerRadius;
        this.borderRect.set(imageRect);
        // Without overlay, the bitmap area shrinks by the border width on each side: a 100x100
        // view with a 4px border gives a borderRect from 4 to 96, 92 pixels square.
        if (!borderOverlay) {
            borderRect.inset(borderWidth, borderWidth);
        }
        updateShaderMatrix();
        invalidate();
    }


    /**
     * Update shader matrix.
     */
    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        // Reset to identity so that scale and translation don't pile onto the previous matrix.
        shaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying. A bitmap relatively wider than the target
        // is scaled to the target height and centred horizontally; otherwise it is scaled to the
        // width and centred vertically.
        if (bitmapWidth * borderRect.height() > borderRect.width() * bitmapHeight) {
            scale = borderRect.height() / (float) bitmapHeight;
            dx = (borderRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = borderRect.width() / (float) bitmapWidth;
            dy = (borderRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Adding 0.5 and casting to int turns the offsets into whole pixels. For a 200x100 bitmap
        // in the 92x92 rect at (4,4), the scale is 0.92 and the scaled width 184, so dx is -46;
        // (int)(-45.5) gives -45, and the shift is (-41, 4).
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderRect.left, (int) (dy + 0.5f) + borderRect.top);

        shader.setLocalMatrix(shaderMatrix);
    }
}
