/*
 * Equalizer slider that runs upright. It measures with width and height swapped and reports the
 * swapped size back, so the parent gets a tall view. Size changes reach SeekBar with their sides
 * swapped, so the horizontal SeekBar lays out along the height, and drawing is rotated to match.
 * Touches are handled here, not by SeekBar: each one sets the progress from its height.
 */
package com.master.sound.volume.music.equalizer.herramientas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * Band slider of the equalizer screen: a SeekBar (0..100) drawn and touched vertically. The top
 * of the view is the maximum and the bottom is 0.
 */
public class Vertical_eq extends SeekBar {

    public Vertical_eq(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The SeekBar lays itself out lying down: its length is the view's height.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // super measured the swapped specs; swapping the result back makes the measured width the
        // thin side again.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    // Turns the lying SeekBar upright, its start at the bottom.
    @Override
    protected void onDraw(Canvas c) {
        // After a -90° rotation the drawing's x axis points up, and the translate by the height
        // moves it back into the view, so progress 0 is at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    /**
     * Sets the progress and lays the thumb out again, since the SeekBar places it along the
     * view's width.
     */
    public void setProgressAndThumb(int progress) {
        setProgress(progress);
        // Calling onSizeChanged again with the real size makes super lay the thumb out again for
        // the new progress. The old sizes passed are 0.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    // A touch or drag sets the progress from its height; setProgress tells the listener.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled slider returns false, so the touch is not consumed here.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // With max 100 and a height of 200, y 50 gives 100 - 25 = 75. A y above the view
                // or below it gives a value past 0..100, which setProgress clamps to the range.
                // ACTION_CANCEL leaves the progress as it is.
                setProgressAndThumb(getMax() - (int) (getMax() * event.getY() / getHeight()));
                break;
        }
        return true;
    }
}
