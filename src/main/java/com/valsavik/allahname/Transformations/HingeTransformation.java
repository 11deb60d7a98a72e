/*
 * Holds pages in place and pivots them on the top-left corner; only pages at or left of center
 * turn and fade.
 */
package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Leaving page swings down from its top-left corner like a hinge, uncovering the next page. */
public class HingeTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setTranslationX(-position * page.getWidth());
            page.setPivotX(0f);
            page.setPivotY(0f);
            if (position <= 0) {
                // At position -0.5 the page is turned 45 degrees with alpha 0.5; at -1 it is at 90
                // degrees and invisible.
                page.setRotation(-90f * position);
                page.setAlpha(1f + position);
            } else {
                page.setRotation(0f);
                page.setAlpha(1f);
            }
        }
    }
}
