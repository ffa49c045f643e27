/*
 * Loads typefaces from the app's asset fonts folder, either from a fixed enum of known font files
 * or from a bare font name. It can then apply a typeface to every text view in a view tree.
 */
package com.garritec.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Manager class for FontTypeface.
 * Get the Font Awesome Typeface and mark the views for markAsIconContainer
 */

public class FontManager {
    /**
     * Each constant pairs a short name with an asset path; getTypeface(Context, FontTypeface)
     * reads only the path.
     */
    public enum FontTypeface {
        FA_LIGHT("fa-light", "fonts/fa-light.ttf"),
        FA_REGULAR("fa-regular", "fonts/fa-regular.ttf"),
        FA_SOLID("fa-solid", "fonts/fa-solid.ttf"),
        FA_BRANDS("fa-brands", "fonts/fa-brands.ttf"),
        ROBOTO_LIGHT("roboto-light", "fonts/roboto-light.ttf"),
        ROBOTO_THIN("roboto-thin", "fonts/roboto-thin.ttf"),
        ROBOTO_REGULAR("roboto-regular", "fonts/roboto-regular.ttf"),
        ROBOTO_LIGHT_ITALIC("roboto-light-italic", "fonts/roboto-light-italic.tff");

        private String typeFace;
        private String typefacePath;

        FontTypeface(String typeFace, String typefacePath) {
            this.typeFace = typeFace;
            this.typefacePath = typefacePath;
        }

        public String getTypeFace() {
            return typeFace;
        }

        public String getTypefacePath() {
            return typefacePath;
        }
    }

    public static Typeface getTypeface(Context context, FontTypeface font) {
        return Typeface.createFromAsset(context.getAssets(), font.getTypefacePath());
    }

    /**
     * The path is built from the name alone, so "roboto-thin" loads "fonts/roboto-thin.ttf". A new
     * Typeface is created from the asset on every call, with no caching.
     */
    public static Typeface getTypeface(Context context, String type) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/"
                + type + ".ttf");
    }

    public static void markAsIconContainer(View v, Typeface typeface) {
        // Walks the tree depth first. Only TextView leaves, including subclasses such as Button,
        // get the typeface; views of any other kind are left unchanged.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                markAsIconContainer(child, typeface);
            }
        } else if (v instanceof TextView) {
            ((TextView) v).setTypeface(typeface);
        }
    }
}
