/*
 * Data-binding adapters for custom XML attributes: a text style and a font typeface on
 * CustomTextView, a horizontal bias inside a ConstraintLayout parent, and animated show/hide. Both
 * visibility adapters use the view's tag as a first-bind marker. The first call sets visibility
 * directly with no animation and stores true in the tag. Later calls cancel any running animation
 * and pass control to one of four slide helpers, chosen by direction. Each helper slides the view
 * by its own width or height and, when hiding, sets it to GONE once the slide ends.
 */
package com.garritec.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Typeface;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.BindingAdapter;

import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.CommonUtils;
import com.garritec.util.FontManager;

public class CustomBindingAdapter {

    @BindingAdapter("textStyles")
    public static void setTextStyle(CustomTextView view, String textStyle) {
        // Matching is case-sensitive, so "Bold" falls through to NORMAL, and a null style throws
        // NullPointerException. Passing the current typeface keeps the font family and changes
        // only the style.
        switch (textStyle) {
            case "bold":
                view.setTypeface(view.getTypeface(), Typeface.BOLD);
                break;
            case "italic":
                view.setTypeface(view.getTypeface(), Typeface.ITALIC);
                break;
            default:
                view.setTypeface(view.getTypeface(), Typeface.NORMAL);
        }
    }

    @BindingAdapter("layout_constraintHorizontal_bias")
    public static void setLayoutConstraintHorizontalBias(View view, float bias) {
        // A view whose parent is not a ConstraintLayout is left untouched.
        if (view.getParent() instanceof ConstraintLayout) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view.getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies every current constraint of the layout, so applyTo changes only this
            // view's bias instead of resetting its siblings.
            constraintSet.clone(constraintLayout);
            constraintSet.setHorizontalBias(view.getId(), bias);
            constraintSet.applyTo(constraintLayout);
        }
    }

    @BindingAdapter("fontTypeface")
    public static void setFontTypeface(CustomTextView customTextView, String assetName) {
        // A null or empty asset name leaves the current typeface in place.
        if (!CommonUtils.isNullOrEmpty(assetName))
            customTextView.setTypeface(FontManager.getTypeface(customTextView.getContext(), assetName));
    }

    @BindingAdapter("animateVisibility")
    public static void setAnimateVisibility(View view, boolean visibility) {
        // Any non-null tag, including one set by other code on the same view, makes this call
        // animate rather than snap.
        if (view.getTag() == null) {
            view.setTag(true);
            view.setVisibility(
                    visibility ? View.VISIBLE : View.GONE);
        } else {
            // Stopping the running slide makes the new relative translation start from wherever
            // the view currently is.
            view.animate().cancel();
            // Without a direction attribute the view slides as in the "left" case.
            moveLeft(view, visibility);
        }
    }

    @BindingAdapter(value = {"animateVisibility", "slideDirection"})
    public static void setAnimateVisibilityWithDirection(View view, boolean visibility, String direction) {
        if (view.getTag() == null) {
            view.setTag(true);
            view.setVisibility(
                    visibility ? View.VISIBLE : View.GONE);
        } else {
            view.animate().cancel();
            // Lower-casing makes the direction case-insensitive. Unknown values fall back to left,
            // and a null direction throws.
            switch (direction.toLowerCase()) {
                case "left":
                    moveLeft(view, visibility);
                    break;
                case "right":
                    moveRight(view, visibility);
                    break;
                case "up":
                    moveUp(view, visibility);
                    break;
                case "down":
                    moveDown(view, visibility);
                    break;
                default:
                    moveLeft(view, visibility);
            }
        }
    }

    /**
     * Translations are relative, so showing and hiding undo each other. For example, with width
     * 200 and translationX 0, hiding moves to -200 and then sets GONE, and showing moves back by
     * +200 to 0. A view that is INVISIBLE passes both state checks, so which branch runs depends
     * only on the visibility flag.
     */
    private static void moveLeft(final View view, boolean visibility) {
        if (visibility && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.animate().translationXBy(view.getWidth()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1.0f);
                }
            });
        } else if (!visibility && view.getVisibility() != View.GONE) {
            view.animate().translationXBy(-view.getWidth()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1.0f);
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Mirror of moveLeft. With width 200, hiding moves translationX to +200 and then sets GONE,
     * and showing moves back by -200.
     */
    private static void moveRight(final View view, boolean visibility) {
        if (visibility && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.animate().translationXBy(-view.getWidth()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1.0f);
                }
            });
        } else if (!visibility && view.getVisibility() != View.GONE) {
            view.animate().translationXBy(view.getWidth()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1.0f);
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Same pattern on the Y axis. With height 100, hiding moves translationY to -100, which is
     * upward, and showing adds 100 back.
     */
    private static void moveUp(final View view, boolean visibility) {
        if (visibility && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.animate().translationYBy(view.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1.0f);
                }
            });
        } else if (!visibility && view.getVisibility() != View.GONE) {
            view.animate().translationYBy(-view.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1.0f);
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Mirror of moveUp. With height 100, hiding moves translationY to +100, which is downward, and
     * showing subtracts 100.
     */
    private static void moveDown(final View view, boolean visibility) {
        if (visibility && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.animate().translationYBy(-view.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1.0f);
                }
            });
        } else if (!visibility && view.getVisibility() != View.GONE) {
            view.animate().translationYBy(view.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1.0f);
                    view.setVisibility(View.GONE);
                }
            });
        }
    }
}
