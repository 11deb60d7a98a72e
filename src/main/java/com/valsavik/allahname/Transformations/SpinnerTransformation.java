/*
 * Turns each page a full revolution about its vertical axis per page of offset and shrinks it
 * toward 60 percent.
 */
package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages spin around their vertical axis and shrink while sliding. */
public class SpinnerTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            // At ±0.5 the scale is 0.8 and the page has turned half a revolution.
            float scale = 1f - 0.4f * Math.abs(position);
            page.setRotationY(-360f * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(1f);
        }
    }
}
