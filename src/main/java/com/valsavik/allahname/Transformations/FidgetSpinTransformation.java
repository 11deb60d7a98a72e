package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages spin fast in place and slow to a stop as they settle, like a fidget spinner. */
public class FidgetSpinTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            float scale = 1f - Math.abs(position);
            page.setTranslationX(-position * page.getWidth());
            page.setRotation(1080f * position * Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(1f - Math.abs(position));
        }
    }
}
