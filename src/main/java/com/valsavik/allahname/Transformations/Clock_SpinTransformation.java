/*
 * Same shrink and fade as the anticlockwise spin, but the rotation sign is flipped so a page turns
 * the other way.
 */
package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages spin clockwise and shrink while sliding. */
public class Clock_SpinTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            float scale = 1f - Math.abs(position) / 2f;
            // At position -0.5 the rotation is +180 degrees; at 1 it is -360.
            page.setRotation(-360f * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(1f - Math.abs(position) / 2f);
        }
    }
}
