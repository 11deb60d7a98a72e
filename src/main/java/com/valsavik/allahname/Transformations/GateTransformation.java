package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages swing open in place on their outer edges, like the two halves of a gate. */
public class GateTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setTranslationX(-position * page.getWidth());
            page.setAlpha(1f);
            page.setPivotX(position < 0 ? 0f : page.getWidth());
            page.setPivotY(page.getHeight() / 2f);
            page.setRotationY(90f * position);
        }
    }
}
