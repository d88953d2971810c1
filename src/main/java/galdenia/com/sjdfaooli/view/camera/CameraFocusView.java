/*
 * Draws the focus square where the preview was touched, until the focus finishes.
 */
package galdenia.com.sjdfaooli.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps one touch point and a flag; startFocus and finishFocus change them and ask for a redraw,
 * and onDraw reads them.
 */
public class CameraFocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float focusX;
    private float focusY;
    private boolean focusing;

    public CameraFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.GREEN);
    }

    /**
     * The point is in this view's own pixel coordinates. A second call before finishFocus moves
     * the square to the new point.
     */
    public void startFocus(float x, float y) {
        focusX = x;
        focusY = y;
        focusing = true;
        invalidate();
    }

    /**
     * The last point is kept but no longer drawn.
     */
    public void finishFocus() {
        focusing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusing) {
            // The square is 160 pixels a side, centred on the touch point, in raw pixels rather
            // than dp. A tap at (200, 300) draws from (120, 220) to (280, 380).
            canvas.drawRect(focusX - 80, focusY - 80, focusX + 80, focusY + 80, paint);
        }
    }
}
