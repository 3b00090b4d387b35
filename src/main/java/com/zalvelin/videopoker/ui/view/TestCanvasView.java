/*
 * Draws the ic_club bitmap into a rectangle that starts at the view's measured size and loses one
 * pixel of width and height on each frame. onMeasure sets width, height and rect from the measure
 * specs. onDraw draws the bitmap, shrinks the rectangle and calls invalidate, so drawing repeats
 * for as long as the view is shown.
 */
package com.zalvelin.videopoker.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalvelin.videopoker.R;

public class TestCanvasView extends View {

    Camera camera = new Camera();

    private Bitmap bitmap;
    private int height;
    private int width;
    private Paint paint;
    private Matrix matrix;
    private Rect rect;

    public TestCanvasView(Context context) {
        super(context);
        init();
    }

    public TestCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TestCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Decoded once per instance and drawn in every frame.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_club);
        paint = new Paint();
        matrix = new Matrix();
        rect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The sizes come from the specs passed in, so they are the sizes the parent offers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        rect.set(0, 0, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The same rect serves as both source and destination, so the bitmap's top-left region of
        // that size is drawn unscaled at the view's origin. For example, a 200×200 rect copies the
        // bitmap's first 200×200 pixels.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        // Shrink the drawn area by one pixel each frame and redraw
        width--;
        height--;
        rect.set(0, 0, width, height);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
