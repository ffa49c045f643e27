package com.garritec.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Detects only downward vertical flings; upward flings are consumed but not reported.
 */
public class DetectSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Despite its name, this is compared with the distance swiped, not with the fling velocity.
     */
    private final int SWIPE_THRESHOLD_VELOCITY = 200;
    private static int MIN_SWIPE_DISTANCE_X = 150;
    private static int MAX_SWIPE_DISTANCE_X = 400;
    private static int MIN_SWIPE_DISTANCE_Y = 150; // <~~~~~~ can be set
    private static int MAX_SWIPE_DISTANCE_Y = 400; // <~~~~~~ can be set
    private SwipeGesture swipeGestureInteface;

    public SwipeGesture getSwipeGestureInteface() {
        return swipeGestureInteface;
    }

    public void setSwipeGestureInteface(SwipeGesture swipeGestureInteface) {
        this.swipeGestureInteface = swipeGestureInteface;
    }

    public DetectSwipeGestureListener(SwipeGesture swipeGestureInteface) {
        super();
        this.swipeGestureInteface = swipeGestureInteface;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        /* double tap */
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        /* single tap */
        return true;
    }

    /**
     * Returns true whenever both events are present, so the fling is consumed even when no swipe
     * is reported.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 != null && e2 != null) {
            // Start minus end, so a positive dY means the finger moved up.
            float dX = e1.getX() - e2.getX();
            float dY = e1.getY() - e2.getY();

            float swipDX = Math.abs(dX);
            float swipDY = Math.abs(dY);
            // -------------------------INFO-----------------------------
            // dX and dY are also be used to determine
            // Swipe coordinates
            // dX > 0 --> Swipe to Left
            // dX < 0 --> Swipe to Right
            // dY > 0 --> Swipe to Top
            // dY < 0 --> Swipe to Bottom
            if ((swipDY >= MIN_SWIPE_DISTANCE_Y && swipDY >= SWIPE_THRESHOLD_VELOCITY)
                            || (swipDY >= MAX_SWIPE_DISTANCE_Y)) {
                // Upward swipes are deliberately ignored; only dY < 0 with a listener set reports
                // swipeDown.
                if (dY > 0) { /* TOP */
                } else if (swipeGestureInteface != null) {
                    /* down SWIPE */
                    swipeGestureInteface.swipeDown();
                }
            }
            return true;
        }

        return false;
    }

    /**
     * The interface Swipe gesture.
     */
    public interface SwipeGesture {
        void swipeDown();
    }
}
