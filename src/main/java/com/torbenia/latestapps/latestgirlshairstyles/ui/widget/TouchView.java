/*
 * Keeps one drawable and a drag offset. reRenderView fits the drawable into its bounds whenever
 * the size or drawable changes, onTouchEvent adds finger movement to the offset, and onDraw
 * applies the offset as a canvas translation, so refitting only needs the offset set to zero.
 */
package com.torbenia.latestapps.latestgirlshairstyles.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows one drawable fitted inside the view; a one-finger drag moves it.
 */
public class TouchView extends View {
    private Drawable mIcon = null;
    /**
     * mPosX and mPosY are the drag offset in pixels; mLastTouchX and mLastTouchY are the previous
     * touch point the next move is measured from.
     */
    private float mPosX, mPosY, mLastTouchX, mLastTouchY;

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmIcon(Context context, int drawableId) {
        mIcon = context.getDrawable(drawableId);
        reRenderView();
    }

    public Drawable getmIcon() {
        return mIcon;
    }

    /**
     * Fits the drawable inside the view again, centred, and drops any drag offset.
     */
    public void reRenderView() {
        mPosX = 0;
        mPosY = 0;
        // Before layout the width and height are zero, so only the offset is reset; onSizeChanged
        // runs the fit once a size is known.
        if (mIcon != null && getWidth() > 0 && getHeight() > 0) {
            // The smaller ratio keeps the whole drawable inside. Example: a 400x600 view and a
            // 200x100 drawable give ratios 2 and 6, so 2; the drawable becomes 400x200 at left 0,
            // top 200.
            float scale = Math.min((float) getWidth() / mIcon.getIntrinsicWidth(), (float) getHeight() / mIcon.getIntrinsicHeight());
            int width = Math.round(mIcon.getIntrinsicWidth() * scale);
            int height = Math.round(mIcon.getIntrinsicHeight() * scale);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            mIcon.setBounds(left, top, left + width, top + height);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reRenderView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIcon != null) {
            canvas.save();
            canvas.translate(mPosX, mPosY);
            mIcon.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                // Returning true claims the gesture, so the later move events come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves with two or more fingers change nothing.
                if (event.getPointerCount() == 1) {
                    mPosX += event.getX() - mLastTouchX;
                    mPosY += event.getY() - mLastTouchY;
                    mLastTouchX = event.getX();
                    mLastTouchY = event.getY();
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
