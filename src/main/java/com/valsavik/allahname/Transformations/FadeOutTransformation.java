/*
 * Cancels the page's slide with an opposite translation and fades it by its distance from center.
 */
package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages stay in place and cross-fade. */
public class FadeOutTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setTranslationX(-position * page.getWidth());
            // At ±0.5 both neighbours are half opaque.
            page.setAlpha(1f - Math.abs(position));
        }
    }
}
