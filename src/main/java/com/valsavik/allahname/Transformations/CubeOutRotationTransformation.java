/*
 * Same edge pivots as the inner cube, but rotationY is +90 times the position, so pages turn the
 * opposite way.
 */
package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages turn like the outer faces of a rotating cube. */
public class CubeOutRotationTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f);
            // Position exactly 0 takes the left-edge pivot, where the rotation is 0 anyway.
            page.setPivotX(position < 0 ? page.getWidth() : 0f);
            page.setPivotY(page.getHeight() / 2f);
            page.setRotationY(90f * position);
        }
    }
}
