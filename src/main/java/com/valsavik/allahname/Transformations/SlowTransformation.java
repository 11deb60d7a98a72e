/*
 * Hides pages beyond one width and otherwise offsets and fades each by its position.
 */
package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Slides pages at half speed while cross-fading them. */
public class SlowTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            // At position 1 the page is pulled back half a width, so it sits half a width right of
            // center.
            page.setTranslationX(-position * page.getWidth() / 2f);
            page.setAlpha(1f - Math.abs(position));
        }
    }
}
