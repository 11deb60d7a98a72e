package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Inner cube rotation with pages fading into the distance as they turn away. */
public class CubeInDepthTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f - 0.6f * Math.abs(position));
            page.setPivotX(position > 0 ? 0f : page.getWidth());
            page.setPivotY(page.getHeight() / 2f);
            page.setRotationY(-90f * position);
        }
    }
}
