/*
 * Turns each page about its vertical axis on the edge facing the center page, reaching 90 degrees
 * a full page away.
 */
package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages turn like the inner faces of a rotating cube. */
public class CubeInRotationTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            // Restores the full opacity that a hidden page may have lost.
            page.setAlpha(1f);
            page.setPivotX(position > 0 ? 0f : page.getWidth());
            page.setPivotY(page.getHeight() / 2f);
            page.setRotationY(-90f * position);
        }
    }
}
