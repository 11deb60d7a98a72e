/*
 * Hides pages more than a page away and shows the rest at their normal slide position.
 */
package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Plain slide with no extra effect. */
public class SimpleTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            // Zero translation leaves the ViewPager's own scrolling as the only movement.
            page.setTranslationX(0f);
            page.setAlpha(1f);
        }
    }
}
