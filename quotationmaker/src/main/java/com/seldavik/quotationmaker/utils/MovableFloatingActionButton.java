package com.seldavik.quotationmaker.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating button the user can drag anywhere inside its parent. A touch that hardly moves is a
 * click.
 */
public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    private static final float CLICK_DRAG_TOLERANCE = 10;

    private float downRawX, downRawY;
    private float dX, dY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            dX = view.getX() - downRawX;
            dY = view.getY() - downRawY;
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            View parent = (View) view.getParent();
            float newX = Math.max(0, Math.min(parent.getWidth() - view.getWidth(), event.getRawX() + dX));
            float newY = Math.max(0, Math.min(parent.getHeight() - view.getHeight(), event.getRawY() + dY));
            view.animate().x(newX).y(newY).setDuration(0).start();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (Math.abs(event.getRawX() - downRawX) < CLICK_DRAG_TOLERANCE
                    && Math.abs(event.getRawY() - downRawY) < CLICK_DRAG_TOLERANCE) {
                return performClick();
            }
            return true;
        }
        return false;
    }
}
