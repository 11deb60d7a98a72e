/*
 * Holds each page in place and rotates it about its bottom center, up to 90 degrees a full page
 * away, while fading it to half opacity.
 */
package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages fan out in place around their bottom center. */
public class FanTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setTranslationX(-position * page.getWidth());
            page.setPivotX(page.getWidth() / 2f);
            page.setPivotY(page.getHeight());
            // Negative positions turn the page anticlockwise.
            page.setRotation(90f * position);
            page.setAlpha(1f - Math.abs(position) / 2f);
        }
    }
}
