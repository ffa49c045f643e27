/*
 * Shows a tooltip bubble next to an anchor view. on() creates the TooltipView at once, and each
 * builder call writes straight into its fields; toolTipWidth is read only by show(). show() adds
 * the view invisibly to a root view and posts a step that places it from the anchor's on-screen
 * location, reveals it, fades it in and schedules auto-hide. close() clears the showing flag
 * first, then fades out and detaches the view. Padding for the arrow and shadow is set at each
 * measure, and onDraw draws the bubble inside that padding with the arrow aimed at arrowTip.
 */
package com.garritec.customcontrol.tooltips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Builder for a tooltip: a rounded bubble with an arrow, shown beside an anchor view on top of
 * the window's content (or of a given root view). For example:
 * <pre>
 * ViewToolTip.on(anchor).position(Position.BOTTOM).customView(view).color(Color.WHITE)
 *         .clickToHide(true).animation(new FadeTooltipAnimation(500)).show();
 * </pre>
 * show() returns the TooltipView, which can be closed later.
 */
public class ViewToolTip {
    private final View view;
    private final TooltipView tooltipView;
    private ViewGroup decorView;

    private ViewToolTip(View view) {
        this.view = view;
        // The view exists from the start, so builder calls configure it directly; it is created
        // with the anchor's context.
        this.tooltipView = new TooltipView(view.getContext());
    }

    public static ViewToolTip on(View view) {
        return new ViewToolTip(view);
    }

    /**
     * The view the tooltip is added to; without one, the decor view of the anchor's window is
     * used.
     */
    public ViewToolTip decorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public ViewToolTip position(Position position) {
        // Read by updatePadding at measure time, by placeBesideAnchor and by onDraw to pick the
        // arrow's side.
        tooltipView.position = position;
        return this;
    }

    /**
     * Width of the bubble in pixels; 0 or less wraps the content.
     */
    public ViewToolTip toolTipWidth(int width) {
        // Read only in show() for the layout params, so a later call does not resize a tooltip
        // that is already shown.
        tooltipView.toolTipWidth = width;
        return this;
    }

    public ViewToolTip customView(View customView) {
        // Replaces any existing content, including a text view made by an earlier text() call.
        tooltipView.setCustomView(customView);
        return this;
    }

    public ViewToolTip text(CharSequence text) {
        // getTextView makes a new TextView when none is current, which replaces a custom view set
        // earlier; so text() after customView() discards the custom view.
        tooltipView.getTextView().setText(text);
        return this;
    }

    public ViewToolTip textColor(int textColor) {
        tooltipView.getTextView().setTextColor(textColor);
        return this;
    }

    public ViewToolTip color(int color) {
        // The same paint fills both the bubble and the arrow.
        tooltipView.bubblePaint.setColor(color);
        return this;
    }

    /**
     * Corner radius of the bubble in pixels.
     */
    public ViewToolTip corner(int corner) {
        // Also limits where the arrow can sit, since onDraw keeps the arrow base off the rounded
        // corners.
        tooltipView.corner = corner;
        return this;
    }

    /**
     * Offset of the shadow in pixels; the shadow is drawn only with withShadow(true).
     */
    public ViewToolTip shadowDetails(int shadowDx, int shadowDy) {
        tooltipView.shadowDx = shadowDx;
        tooltipView.shadowDy = shadowDy;
        return this;
    }

    public ViewToolTip withShadow(boolean withShadow) {
        tooltipView.withShadow = withShadow;
        return this;
    }

    /**
     * With true, a tap on the tooltip closes it.
     */
    public ViewToolTip clickToHide(boolean clickToHide) {
        tooltipView.clickToHide = clickToHide;
        return this;
    }

    /**
     * With true, the tooltip closes by itself duration milliseconds after it is shown.
     */
    public ViewToolTip autoHide(boolean autoHide, long duration) {
        tooltipView.autoHide = autoHide;
        // The delay is counted from the moment the tooltip is placed and its fade-in starts.
        tooltipView.duration = duration;
        return this;
    }

    public ViewToolTip animation(FadeTooltipAnimation tooltipAnimation) {
        tooltipView.tooltipAnimation = tooltipAnimation;
        return this;
    }

    /**
     * Moves the tooltip by offset.left horizontally and offset.top vertically from where it would
     * otherwise be placed.
     */
    public ViewToolTip offset(Rect offset) {
        tooltipView.offset = offset;
        return this;
    }

    /**
     * Adds the tooltip to the root view and places it beside the anchor once both are laid out.
     */
    public TooltipView show() {
        // Root choice: the explicit decorView, else the decor view of the Activity found by
        // unwrapping the anchor's context, else the anchor's root view when it is a ViewGroup.
        ViewGroup root = decorView;
        if (root == null) {
            Activity activity = getActivity(view.getContext());
            if (activity != null) {
                root = (ViewGroup) activity.getWindow().getDecorView();
            } else if (view.getRootView() instanceof ViewGroup) {
                root = (ViewGroup) view.getRootView();
            }
        }
        // With no root the view is returned unattached and showing stays false, so close() returns
        // at once.
        if (root != null) {
            final ViewGroup container = root;
            container.addView(tooltipView, new FrameLayout.LayoutParams(
                    tooltipView.toolTipWidth > 0 ? tooltipView.toolTipWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Set before posting: a close() that runs before the posted step clears it, and the
            // step then returns without showing anything.
            tooltipView.showing = true;
            tooltipView.anchor = view;
            // Kept invisible so it can be laid out without being seen at its default position
            // before placeBesideAnchor moves it.
            tooltipView.setVisibility(View.INVISIBLE);
            // placeBesideAnchor needs this view's width and height, which stay 0 until layout, so
            // placement is posted instead of run here.
            tooltipView.post(new Runnable() {
                @Override
                public void run() {
                    if (!tooltipView.showing) {
                        return;
                    }
                    tooltipView.placeBesideAnchor();
                    tooltipView.setVisibility(View.VISIBLE);
                    tooltipView.tooltipAnimation.animateEnter(tooltipView, null);
                    if (tooltipView.autoHide) {
                        // If a tap has already closed the tooltip, this close() returns at once
                        // because showing is false.
                        tooltipView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tooltipView.close();
                            }
                        }, tooltipView.duration);
                    }
                }
            });
        }
        return tooltipView;
    }

    private static Activity getActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity is found; reaching a context that is not
        // a wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public enum Position {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    /**
     * How the bubble lines up with the anchor along the side it is shown on.
     */
    public enum ALIGN {
        /**
         * Set only through TooltipView.setAlign; the default is CENTER.
         */
        START,
        CENTER,
        END
    }

    public static class FadeTooltipAnimation {
        private final long fadeDuration;

        public FadeTooltipAnimation(long fadeDuration) {
            this.fadeDuration = fadeDuration;
        }

        public void animateEnter(View view, Animator.AnimatorListener animatorListener) {
            // Starting from alpha 0 makes the fade visible even though the view has just been made
            // VISIBLE at full alpha.
            view.setAlpha(0);
            view.animate().alpha(1).setDuration(fadeDuration).setListener(animatorListener);
        }

        public void animateExit(View view, Animator.AnimatorListener animatorListener) {
            view.animate().alpha(0).setDuration(fadeDuration).setListener(animatorListener);
        }
    }

    /**
     * The tooltip itself: a bubble drawn behind its content, with an arrow pointing at the anchor.
     */
    public static class TooltipView extends FrameLayout {
        /**
         * The two dp sizes are scaled by the display density in the constructor; SHADOW_RADIUS is
         * used as pixels.
         */
        private static final int ARROW_HEIGHT_DP = 8;
        private static final int CONTENT_PADDING_DP = 8;
        private static final float SHADOW_RADIUS = 6f;

        private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path bubblePath = new Path();
        private final int arrowHeight;
        private final int contentPadding;

        private View anchor;
        private View childView;
        private TextView textView;
        private Position position = Position.BOTTOM;
        private ALIGN align = ALIGN.CENTER;
        private int toolTipWidth;
        private int corner;
        private int shadowDx;
        private int shadowDy;
        private boolean withShadow;
        private boolean clickToHide;
        private boolean autoHide;
        private long duration;
        private Rect offset;
        private boolean showing;
        /**
         * A 400 ms fade is used unless animation() sets another.
         */
        private FadeTooltipAnimation tooltipAnimation = new FadeTooltipAnimation(400);
        /**
         * Where the arrow tip points, along the bubble's edge, in this view's coordinates.
         */
        private float arrowTip;

        public TooltipView(Context context) {
            super(context);
            // FrameLayout skips its own onDraw by default; without this only the content would be
            // drawn, not the bubble.
            setWillNotDraw(false);
            float density = context.getResources().getDisplayMetrics().density;
            arrowHeight = (int) (ARROW_HEIGHT_DP * density);
            contentPadding = (int) (CONTENT_PADDING_DP * density);
            bubblePaint.setColor(Color.WHITE);
            bubblePaint.setStyle(Paint.Style.FILL);
            // The listener is set whatever clickToHide is, which makes the view clickable, so taps
            // on the bubble are taken by it even when they do not close it.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickToHide) {
                        close();
                    }
                }
            });
        }

        private void setCustomView(View customView) {
            removeAllViews();
            childView = customView;
            textView = null;
            // MATCH_PARENT makes the content span the bubble's width inside the padding.
            addView(customView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private TextView getTextView() {
            if (textView == null) {
                TextView newTextView = new TextView(getContext());
                newTextView.setGravity(Gravity.START);
                setCustomView(newTextView);
                textView = newTextView;
            }
            return textView;
        }

        public boolean isShowing() {
            return showing;
        }

        public void setAlign(ALIGN align) {
            this.align = align;
            // Before the first placement the view is INVISIBLE; the posted step then applies the
            // new align itself.
            if (showing && getVisibility() == View.VISIBLE) {
                placeBesideAnchor();
            }
        }

        /**
         * Hides the tooltip with its exit animation and removes it from the root view.
         */
        public void close() {
            if (!showing) {
                return;
            }
            // Cleared before the fade so repeated close() calls, the auto-hide runnable and a
            // still-pending show step all do nothing.
            showing = false;
            tooltipAnimation.animateExit(this, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The parent is checked because the view may already have been removed when
                    // the fade ends.
                    if (getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(TooltipView.this);
                    }
                }
            });
        }

        /**
         * Room is kept on the arrow's side for the arrow, and on every side for the shadow.
         */
        private void updatePadding() {
            // For example, with shadow on, dx 2 and dy 4 give 6 + 4 = 10 px on every side; at
            // density 2, contentPadding and arrowHeight are 16, so BOTTOM gets top padding 16 + 10
            // + 16 = 42 and 26 on the other sides.
            int shadow = withShadow ? (int) SHADOW_RADIUS + Math.max(Math.abs(shadowDx), Math.abs(shadowDy)) : 0;
            int left = contentPadding + shadow;
            int top = contentPadding + shadow;
            int right = contentPadding + shadow;
            int bottom = contentPadding + shadow;
            switch (position) {
                case TOP:
                    bottom += arrowHeight;
                    break;
                case BOTTOM:
                    top += arrowHeight;
                    break;
                case LEFT:
                    right += arrowHeight;
                    break;
                case RIGHT:
                    left += arrowHeight;
                    break;
            }
            setPadding(left, top, right, bottom);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Recomputed before each measure so changes to position or shadow settings reach the
            // children's measured size.
            updatePadding();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        private void placeBesideAnchor() {
            // Without an anchor or a View parent, for example after removal, the tooltip stays
            // where it is.
            if (anchor == null || !(getParent() instanceof View)) {
                return;
            }
            View parent = (View) getParent();
            int[] anchorLocation = new int[2];
            int[] parentLocation = new int[2];
            // Both locations are on screen, so their difference gives the anchor's place in the
            // parent's coordinates however deeply it is nested.
            anchor.getLocationOnScreen(anchorLocation);
            parent.getLocationOnScreen(parentLocation);
            float anchorLeft = anchorLocation[0] - parentLocation[0];
            float anchorTop = anchorLocation[1] - parentLocation[1];
            float anchorRight = anchorLeft + anchor.getWidth();
            float anchorBottom = anchorTop + anchor.getHeight();
            int width = getWidth();
            int height = getHeight();

            float x;
            float y;
            if (position == Position.TOP || position == Position.BOTTOM) {
                // TOP puts the bubble's bottom edge on the anchor's top; BOTTOM puts its top edge
                // on the anchor's bottom.
                y = position == Position.TOP ? anchorTop - height : anchorBottom;
                switch (align) {
                    case START:
                        x = anchorLeft;
                        break;
                    case END:
                        x = anchorRight - width;
                        break;
                    default:
                        // Centred: an anchor 100 wide at left 50 with a tooltip 160 wide gives x =
                        // 50 + (100 - 160) / 2 = 20.
                        x = anchorLeft + (anchor.getWidth() - width) / 2f;
                }
            } else {
                x = position == Position.LEFT ? anchorLeft - width : anchorRight;
                switch (align) {
                    case START:
                        y = anchorTop;
                        break;
                    case END:
                        y = anchorBottom - height;
                        break;
                    default:
                        y = anchorTop + (anchor.getHeight() - height) / 2f;
                }
            }
            if (offset != null) {
                x += offset.left;
                y += offset.top;
            }
            // The bubble is kept inside the root view; the arrow still points at the anchor.
            x = Math.max(0, Math.min(x, parent.getWidth() - width));
            // When the tooltip is larger than the parent, min gives a negative value and max then
            // puts it at 0.
            y = Math.max(0, Math.min(y, parent.getHeight() - height));
            setX(x);
            setY(y);
            // Anchor centre in this view's coordinates: with the anchor centred at 100 and x = 20,
            // arrowTip is 80; onDraw then clamps it to the bubble.
            arrowTip = position == Position.TOP || position == Position.BOTTOM
                    ? (anchorLeft + anchorRight) / 2f - x
                    : (anchorTop + anchorBottom) / 2f - y;
            // onDraw reads arrowTip, so the arrow needs a redraw after each placement.
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Same shadow margin as updatePadding, so the bubble's outline stays inside the
            // padding kept for the shadow.
            int shadow = withShadow ? (int) SHADOW_RADIUS + Math.max(Math.abs(shadowDx), Math.abs(shadowDy)) : 0;
            RectF bubble = new RectF(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
            switch (position) {
                case TOP:
                    bubble.bottom -= arrowHeight;
                    break;
                case BOTTOM:
                    bubble.top += arrowHeight;
                    break;
                case LEFT:
                    bubble.right -= arrowHeight;
                    break;
                case RIGHT:
                    bubble.left += arrowHeight;
                    break;
            }
            bubblePath.reset();
            bubblePath.addRoundRect(bubble, corner, corner, Path.Direction.CW);
            // corner limited to half the bubble's shorter side, used to keep the arrow base clear
            // of the rounded corners.
            float radius = Math.min(corner, Math.min(bubble.width(), bubble.height()) / 2f);
            if (position == Position.TOP || position == Position.BOTTOM) {
                // The tip stays at least radius plus arrowHeight from each end: left 10, right
                // 150, radius 8 and arrowHeight 16 allow 34 to 126, so arrowTip 200 gives 126; on
                // a bubble too narrow for that range the lower limit wins.
                float tip = Math.max(bubble.left + radius + arrowHeight, Math.min(arrowTip, bubble.right - radius - arrowHeight));
                float edge = position == Position.TOP ? bubble.bottom : bubble.top;
                float point = position == Position.TOP ? bubble.bottom + arrowHeight : bubble.top - arrowHeight;
                // A triangle with base 2 * arrowHeight on the bubble's edge and its point
                // arrowHeight outside it, in the space updatePadding kept on that side.
                bubblePath.moveTo(tip - arrowHeight, edge);
                bubblePath.lineTo(tip, point);
                bubblePath.lineTo(tip + arrowHeight, edge);
            } else {
                float tip = Math.max(bubble.top + radius + arrowHeight, Math.min(arrowTip, bubble.bottom - radius - arrowHeight));
                float edge = position == Position.LEFT ? bubble.right : bubble.left;
                float point = position == Position.LEFT ? bubble.right + arrowHeight : bubble.left - arrowHeight;
                bubblePath.moveTo(edge, tip - arrowHeight);
                bubblePath.lineTo(point, tip);
                bubblePath.lineTo(edge, tip + arrowHeight);
            }
            // The round rect and the triangle are separate contours of one path and are filled
            // together in a single draw.
            bubblePath.close();
            if (withShadow) {
                // Black at alpha 60 out of 255, offset by shadowDx and shadowDy.
                bubblePaint.setShadowLayer(SHADOW_RADIUS, shadowDx, shadowDy, Color.argb(60, 0, 0, 0));
            } else {
                // Cleared when withShadow is false so a shadow set on an earlier draw does not
                // remain on the paint.
                bubblePaint.clearShadowLayer();
            }
            canvas.drawPath(bubblePath, bubblePaint);
        }
    }
}
