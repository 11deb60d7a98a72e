/*
 * Outer cube turn, with rotationY at +90 times the position about the edge facing the center page,
 * plus uniform shrinking.
 */
package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Outer cube rotation with pages shrinking as they turn away. */
public class CubeOutScalingTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            // At position -0.5 the scale is 0.85 and rotationY is -45; at ±1 the page is at 70
            // percent.
            float scale = 1f - 0.3f * Math.abs(position);
            page.setAlpha(1f);
            page.setPivotX(position < 0 ? page.getWidth() : 0f);
            page.setPivotY(page.getHeight() / 2f);
            page.setRotationY(90f * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
