// Stand-in for the ZXing client's ViewfinderView (com.google.zxing.client.android): shades the
// screen around the camera's framing rectangle.
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.client.android.camera.CameraManager;

public class ViewfinderView extends View {
    private final Paint shade = new Paint();
    private CameraManager cameraManager;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x60000000);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    /** The stand-in draws no tip text. */
    public void setHasTip(boolean hasTip) {
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        // Draws only the shade; ZXing's view also draws a scanning laser and result points, and
        // skips a null framing rectangle.
        Rect frame = cameraManager.getFramingRect();
        int width = getWidth();
        canvas.drawRect(0, 0, width, frame.top, shade);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, shade);
        canvas.drawRect(0, frame.bottom, width, getHeight(), shade);
    }
}
