package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Leaving page shuts vertically into a line in place, then the incoming page opens from it. */
public class VerticalShutTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setTranslationX(-position * page.getWidth());
            page.setPivotY(page.getHeight() / 2f);
            page.setScaleY(Math.max(0f, 1f - 2f * Math.abs(position)));
            page.setAlpha(1f);
        }
    }
}
