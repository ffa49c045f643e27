package com.garritec.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.garritec.util.CommonUtils;

/**
 * Base activity of the windows that open over a screen (labs, calculator, notes, lecture,
 * notebook, ...). On tablets they are shown as a panel that the user can drag with {@link #otl}.
 */
public class PopupWindowActivity extends ParentActivity {

    protected boolean isTablet;
    /**
     * Set when the user leaves the app while the window is open; the window then closes when it
     * comes back.
     */
    protected boolean isActivtyExited;

    /**
     * Moves the panel it is set on with the user's finger.
     */
    protected final View.OnTouchListener otl = new View.OnTouchListener() {
        private float offsetX, offsetY;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    offsetX = view.getX() - event.getRawX();
                    offsetY = view.getY() - event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    view.setX(event.getRawX() + offsetX);
                    view.setY(event.getRawY() + offsetY);
                    return true;
                default:
                    return false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTablet = CommonUtils.isTablet(this);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        isActivtyExited = true;
    }
}
